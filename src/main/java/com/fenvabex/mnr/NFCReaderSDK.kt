/*
 * Holds the NFC reader's process-wide state as a singleton: the Emirates ID toolkit's resource
 * path and validation gateway, the ready flag that initialization sets, and the client
 * notifications every chip read (passport or Emirates ID) ends in, handed to the completion
 * handler the host sets.
 */
package com.fenvabex.mnr

import androidx.annotation.Keep
import com.fenvabex.mnr.enums.MNRFeedbackStatus
import com.fenvabex.mnr.handler.MNRCompletionHandler
import logging.LogConfig

@Keep
object NFCReaderSDK {

    /** Config and log directory given to the Emirates ID toolkit. */
    var mnrToolKitPath: String = ""

    /** Validation gateway written into the toolkit's config: this machine unless the host sets it. */
    var validationGatewayUrl: String = "http://127.0.0.1/ValidationGatewayService"

    /** Receives the outcome of every chip read. */
    var completionHandler: MNRCompletionHandler? = null

    /**
     * Becomes true only when the toolkit initialized; a failed initialization clears it.
     */
    private var nfcReaderIsInitialized: Boolean = false

    fun getNFCReaderIsReady() = nfcReaderIsInitialized

    internal fun setNFCReaderIsReady(isReady: Boolean) {
        nfcReaderIsInitialized = isReady
    }

    internal fun notifyClient(status: MNRFeedbackStatus, message: String) {
        notifyClient2(status, null, message)
    }

    internal fun notifyClient2(status: MNRFeedbackStatus, chipData: DocumentChipData?, message: String) {
        LogConfig.debug("$status: $message")
        completionHandler?.onCompleted(status, chipData, message)
    }
}
