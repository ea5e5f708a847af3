/*
 * The outcome of a compliance check. The values the server sends are not named anywhere in the sources, so none is listed.
 */
package com.lannono.sdk.authentication.domain.model.transactioncontext.compliance;

public enum ComplianceResultType {
}
