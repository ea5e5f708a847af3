/*
 * The instant-payment flow a screen is opened for (the CURRENT_ACTIVE_IPP_TYPE extra): the values
 * the instant-payment screens switch on.
 */
package com.bridenix.personalbanking.instantpayment.utils

enum class IPPType {
    SEND_MONEY,
    REQUEST_MONEY,
    SCAN_TO_PAY,
    REQUESTED_PAYMENT,
    SEND_AGAIN,
    UNENROLL,
    UPDATE_MOBILE,
    UPDATE_MISMATCHED_MOBILE,
    COMING_SOON
}
