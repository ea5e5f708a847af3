/*
 * The host's listener for chip reads: each read ends in one call with its status, the chip data
 * (only with COMPLETE) and a message.
 */
package com.fenvabex.mnr.handler

import androidx.annotation.Keep
import com.fenvabex.mnr.DocumentChipData
import com.fenvabex.mnr.enums.MNRFeedbackStatus

@Keep
interface MNRCompletionHandler {
    fun onCompleted(status: MNRFeedbackStatus, chipData: DocumentChipData?, message: String)
}
