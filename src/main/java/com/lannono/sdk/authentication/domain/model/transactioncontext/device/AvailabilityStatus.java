/*
 * Whether a user's device is available. The values the server sends are not named anywhere in the sources, so none is listed.
 */
package com.lannono.sdk.authentication.domain.model.transactioncontext.device;

public enum AvailabilityStatus {
}
