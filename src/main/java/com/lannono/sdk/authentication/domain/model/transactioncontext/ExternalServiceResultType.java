/*
 * The outcome of an external service call in a transaction result. The values the server sends are not named anywhere in the sources, so none is listed.
 */
package com.lannono.sdk.authentication.domain.model.transactioncontext;

public enum ExternalServiceResultType {
}
