/*
 * The face process's result: the best-face result, the per-check liveness results and the last
 * warning messages. resetValues clears it for a new process.
 */
package com.fenvabex.mfl.face

import androidx.annotation.Keep
import com.fenvabex.mfl.face.bestface.BestFaceResult
import com.fenvabex.mfl.face.liveness.LivenessResult
import com.fenvabex.mfl.face.model.FeedbackMessage

@Keep
class Result {
    @JvmField
    val bestFaceResult = BestFaceResult()
    @JvmField
    val livenessResult = LivenessResult()
    @JvmField
    var lastWarningMessage: Array<FeedbackMessage> = arrayOf(FeedbackMessage.OK)

    fun resetValues() {
        bestFaceResult.reset()
        livenessResult.livenessCheckResult.clear()
        lastWarningMessage = arrayOf(FeedbackMessage.OK)
    }

    override fun toString(): String =
        "Result(status=${bestFaceResult.status}, lastWarningMessage=${lastWarningMessage.contentToString()}, " +
            "faces=${bestFaceResult.faceImgList?.size ?: 0}, portraits=${bestFaceResult.portraits.size}, " +
            "checks=${livenessResult.livenessCheckResult})"
}
