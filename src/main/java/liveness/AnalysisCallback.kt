/*
 * Defines how liveness analysis hands back its output for each frame: a result type that carries
 * face geometry, distances, angles and feature scores, plus callbacks for success and for errors.
 * Most result fields are fixed when the result is built. Only the cropped size and three extra
 * scores can be filled in later.
 */
package liveness

import android.graphics.RectF
import android.util.Size
import android.util.SizeF

interface AnalysisCallback {

    /**
     * Holds one frame's measurements. A nullable field means the value may be absent. The last
     * four fields are mutable so a consumer can attach them after construction.
     */
    class AnalysisResult(
            val analyzedSize: Size,
            val rotation: Int,
            val boundingBox: RectF,
            val scaleX: Float,
            val scaleY: Float,
            val rawDistance: Float,
            val smoothedDistance: Float?,
            val yawAngle: Float,
            val pitchAngle: Float?,
            val rollAngle: Float,
            val leftEyeScore: Float?,
            val rightEyeScore: Float?,
            val mouthScore: Float?,
            val noseScore: Float?,
            val browScore: Float?,
            val chinScore: Float?,
            val blinkScore: Float?,
            val smileScore: Float?,
            val timestampNanos: Long?,
            var croppedSize: SizeF?,
            var confidence: Float?,
            var secondaryScore: Float?,
            var tertiaryScore: Float?,
    ) {
        /**
         * Always 0 and never taken from a constructor argument.
         */
        val padding: Float = 0f

        /**
         * Shorter form used when the cropped size, confidence, secondary and tertiary scores are
         * not known yet; all four start as null.
         */
        constructor(
                analyzedSize: Size,
                rotation: Int,
                boundingBox: RectF,
                scaleX: Float,
                scaleY: Float,
                rawDistance: Float,
                smoothedDistance: Float?,
                yawAngle: Float,
                pitchAngle: Float?,
                rollAngle: Float,
                leftEyeScore: Float?,
                rightEyeScore: Float?,
                mouthScore: Float?,
                noseScore: Float?,
                browScore: Float?,
                chinScore: Float?,
                blinkScore: Float?,
                smileScore: Float?,
                timestampNanos: Long?,
        ) : this(analyzedSize, rotation, boundingBox, scaleX, scaleY, rawDistance, smoothedDistance, yawAngle,
                pitchAngle, rollAngle, leftEyeScore, rightEyeScore, mouthScore, noseScore, browScore, chinScore,
                blinkScore, smileScore, timestampNanos, null, null, null, null)
    }

    /**
     * Receives two results computed from one frame; frame is null when no raw image comes with
     * them.
     */
    fun onResult(front: AnalysisResult, back: AnalysisResult, frame: ByteArray?)
    /**
     * Reports a status code in place of a result.
     */
    fun onError(errorCode: Int, frame: ByteArray?)
}
