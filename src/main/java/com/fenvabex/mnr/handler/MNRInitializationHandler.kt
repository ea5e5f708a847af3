/*
 * The host's listener for NFC reader initialization: progress on or off, then completion with a
 * success flag and message.
 */
package com.fenvabex.mnr.handler

import androidx.annotation.Keep

@Keep
interface MNRInitializationHandler {
    fun progressStatus(show: Boolean)
    fun onInitialisationCompleted(isSuccess: Boolean, message: String)
}
