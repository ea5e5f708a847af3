/*
 * The kind of telephony transaction context. The values the server sends are not named anywhere in the sources, so none is listed.
 */
package com.lannono.sdk.authentication.domain.model.transactioncontext.telephony;

public enum TelephonySubType {
}
