/*
 * The kind of a user's device. The values the server sends are not named anywhere in the sources, so none is listed.
 */
package com.lannono.sdk.authentication.domain.model.transactioncontext.device;

public enum DeviceType {
}
