/*
 * The channel a device or an authenticator is reached or bound on. The values the server sends are not named anywhere in the sources, so none is listed.
 */
package com.lannono.sdk.authentication.domain.model.transactioncontext.authenticator;

public enum DeviceChannel {
}
