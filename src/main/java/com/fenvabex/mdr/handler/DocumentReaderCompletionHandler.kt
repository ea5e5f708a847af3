/*
 * Receives the end of a scan: its status, the captured pages (COMPLETE only) and a message.
 */
package com.fenvabex.mdr.handler

import androidx.annotation.Keep
import com.fenvabex.mdr.MDROutput
import com.fenvabex.mdr.enums.FeedbackStatus

@Keep
interface DocumentReaderCompletionHandler {
    fun onCompleted(status: FeedbackStatus, mdrOutput: MDROutput?, message: String)
}
