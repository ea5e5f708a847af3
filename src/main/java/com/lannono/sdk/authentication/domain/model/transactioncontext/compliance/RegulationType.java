/*
 * The regulation a compliance requirement or result falls under. The values the server sends are not named anywhere in the sources, so none is listed.
 */
package com.lannono.sdk.authentication.domain.model.transactioncontext.compliance;

public enum RegulationType {
}
