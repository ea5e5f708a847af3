/*
 * The kinds of data a collection gathers: call status, mobile device data and mobile location.
 */
package com.lannono.sdk.authentication.domain.model.transactioncontext;

public enum CollectorType {
    CALL_STATUS,
    MOBILE_DEVICE,
    MOBILE_LOCATION
}
