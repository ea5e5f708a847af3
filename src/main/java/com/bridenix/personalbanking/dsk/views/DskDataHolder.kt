/*
 * Values the signed-in home and its journeys share for the life of the process: whether the app
 * came from the splash screen, whether pending notifications were already asked for, and the
 * reference of the transaction being authorised.
 */
package com.bridenix.personalbanking.dsk.views

object DskDataHolder {
    @JvmField
    var isFromSplashScreen: Boolean = false

    @JvmField
    var isFetchPendingRequestCalled: Boolean = false

    @JvmField
    var txnRef: String? = null
}
