package com.lannono.sdk

/** Provides CallsignError information.  */
fun interface OnErrorCallback {
    /**
     * Error callback method
     *
     * @param errorCode        error that occurred
     * @param developerMessage message describing the error for developers
     */
    fun onError(errorCode: CallsignError, developerMessage: String?)
}
