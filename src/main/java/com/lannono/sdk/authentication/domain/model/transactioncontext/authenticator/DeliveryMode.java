/*
 * How an authenticator's challenge is delivered. The values the server sends are not named anywhere in the sources, so none is listed.
 */
package com.lannono.sdk.authentication.domain.model.transactioncontext.authenticator;

public enum DeliveryMode {
}
