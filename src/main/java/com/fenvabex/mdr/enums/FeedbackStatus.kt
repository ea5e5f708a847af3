/*
 * How a document scan ended, as handed to DocumentReaderCompletionHandler.onCompleted.
 */
package com.fenvabex.mdr.enums

import androidx.annotation.Keep

@Keep
enum class FeedbackStatus {
    COMPLETE, CANCEL, ERROR, TIMEOUT
}
