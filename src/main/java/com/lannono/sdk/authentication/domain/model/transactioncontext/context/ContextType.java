/*
 * The kind of a transaction context entry. The values the server sends are not named anywhere in the sources, so none is listed.
 */
package com.lannono.sdk.authentication.domain.model.transactioncontext.context;

public enum ContextType {
}
