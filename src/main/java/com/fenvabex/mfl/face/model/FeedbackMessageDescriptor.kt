/*
 * A feedback message with its code, as SDK.getAvailableFeedbackMessages lists them.
 */
package com.fenvabex.mfl.face.model

import androidx.annotation.Keep

@Keep
data class FeedbackMessageDescriptor(val message: FeedbackMessage, val code: Int) {
    companion object {
        @JvmStatic
        fun getFeedbackMessageDescriptor(): Array<FeedbackMessageDescriptor> =
            FeedbackMessage.values().map { FeedbackMessageDescriptor(it, it.value) }.toTypedArray()
    }
}
