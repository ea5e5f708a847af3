/*
 * Names of the app's settings values: the API gateways the app can be set to talk to; the
 * targets a stored deep link may name; the argument that opens OTP registration.
 */
package com.bridenix.personalbanking.common.helpers

object AppConstants {
    const val STAGING = "STAGING"
    const val PRODUCTION = "PRODUCTION"
    const val ManageCreditCardServiceRequestActivity = "ManageCreditCardServiceRequestActivity"
    const val STUBCARDURL = "STUBCARDURL"
    const val OPEN_OTP_REGISTER = "OPEN_OTP_REGISTER"
}
