/*
 * How an authenticator's input is validated. The values the server sends are not named anywhere in the sources, so none is listed.
 */
package com.lannono.sdk.authentication.domain.model.transactioncontext.authenticator;

public enum ValidationMode {
}
