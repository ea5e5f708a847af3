/*
 * The keys of an external service result's debug information. The values the server sends are not named anywhere in the sources, so none is listed.
 */
package com.lannono.sdk.authentication.domain.model.transactioncontext;

public enum ExternalServiceDebugType {
}
