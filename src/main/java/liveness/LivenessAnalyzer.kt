/*
 * Runs a TensorFlow Lite face model on frames one at a time and turns its raw outputs into two
 * AnalysisResult views, which are posted to a listener on the main thread. ModelLoader loads one
 * shared interpreter in the background, and frames submitted before it exists are ignored.
 * submitFrame hands a frame to a single worker thread only when no other frame is in flight.
 * runAnalysis calls analyze and routes either its results or its status error to the callback.
 * analyze keeps smoothing and wink-timing state across frames, and reset restarts wink timing from
 * the last analyzed frame.
 */
package liveness

import android.graphics.RectF
import android.util.Size
import com.calnevia.live.core.NativeLibWrapper
import imaging.TensorBufferSnapshot
import liveness.AnalysisCallback.AnalysisResult
import app.logging.LogDispatcher
import org.tensorflow.lite.Interpreter
import app.util2.runOnMainThread
import java.nio.ByteBuffer
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

class LivenessAnalyzer(listener: AnalysisCallback) {

    private val callback: AnalysisCallback = listener
    /**
     * A single worker thread means analyze never overlaps itself, so the state carried from frame
     * to frame needs no locking between frames.
     */
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * Private and never reassigned, so the wink cutoff stays at 0.5.
     */
    private var scoreThreshold = 0.5f
    /**
     * Set when a frame is accepted and cleared in runAnalysis's finally block; frames that arrive
     * while it is set are dropped, not queued.
     */
    private val inProgress = AtomicBoolean(false)
    /**
     * -1 means no wink has been measured; otherwise this holds the nanoseconds from startTimestamp
     * to the best-scoring frame.
     */
    private var winkDuration : Long? = -1L
    /**
     * Best primary score since the last reset; a later frame replaces it only with a higher score.
     */
    private var winkScore = -1f

    /**
     * Previous smoothed values; 0 means no history, so the next frame uses its raw value.
     */
    private var prevLeftY = 0f
    private var prevRightY = 0f
    private var prevCenterY = 0f

    private var prevCenterX = 0f

    /**
     * lastTimestamp feeds the smoothing weight; reset copies it into startTimestamp, which must be
     * above 0 before any wink duration is recorded.
     */
    private var lastTimestamp = 0L
    private var startTimestamp = 0L

    abstract class ModelLoader {

        companion object {
            fun getInputSize(): Size {
                return inputSize
            }

            /**
             * Returns at once; every call creates a new single-thread executor to run the blocking
             * load.
             */
            fun loadModel() {
                val modelLoader = Executors.newSingleThreadExecutor()
                modelLoader.execute { loadModelBlocking() }
            }

            /**
             * On failure, the message and stack trace are logged and interpreter is left as it
             * was, so a null interpreter keeps submitFrame ignoring frames.
             */
            private fun loadModelBlocking() {
                runCatching {
                    interpreter =
                        NativeLibWrapper.loadInterpreter(
                            "podium_lite_0008_model.tflite.enc"
                        )
                }.onFailure { failure ->
                    LogDispatcher.logMessage(
                        "PureLiveLivenessSDK",
                        failure.message.orEmpty() + "\n" + failure.stackTrace.joinToString("\n")
                    )
                }
            }
        }
    }

    /**
     * rotation is compared with and used as the image width; a size other than 240×320 makes
     * require throw IllegalArgumentException, which runAnalysis does not catch.
     */
    private fun analyze(inputImage: ByteBuffer,
                        rotation: Int,
                        height: Int,
                        timestampNanos: Long): Pair<AnalysisResult, AnalysisResult> {

        require(inputSize.width == rotation && inputSize.height == height) { "Required image ${inputSize.width}\u00D7${inputSize.height}, got $rotation\u00D7$height" }

        // Fresh output arrays on every call keep one frame's values from carrying into the next.
        val boundingBox = FloatArray(4)
        val boundingBoxArray = arrayOf(boundingBox)

        val classificationOutput = intArrayOf(0)

        val rawDistanceOutput = FloatArray(1)
        val scaleOutput = FloatArray(1)

        val rightEyeOutput = FloatArray(1)
        val leftEyeOutput = FloatArray(1)
        val smileValueOutput = FloatArray(1)
        val eyebrowLiftOutput = FloatArray(1)
        val chinOutput = FloatArray(1)
        val smoothedDistanceOutput = FloatArray(1)
        val rollOutput = FloatArray(1)
        val scorePrimaryOutput = FloatArray(1)

        // Keys are output tensor indices, and each array must match the shape of its tensor.
        val outputs = mapOf(
                0 to boundingBoxArray,
                1 to arrayOf(Array(6) { floatArrayOf(0f, 0f) }),
                2 to classificationOutput,
                3 to rawDistanceOutput,
                4 to scaleOutput,
                5 to rightEyeOutput,
                6 to leftEyeOutput,
                7 to smileValueOutput,
                8 to eyebrowLiftOutput,
                9 to chinOutput,
                10 to smoothedDistanceOutput,
                11 to rollOutput,
                12 to scorePrimaryOutput)

        // With a null interpreter nothing runs, the status stays 0, and InferenceException(0)
        // follows.
        interpreter?.runForMultipleInputsOutputs(arrayOf(inputImage), outputs)

        // any status other than 1 is reported as an error
        if (classificationOutput[0] != 1) {
            // runAnalysis catches this and reports the status through onError.
            throw InferenceException(classificationOutput[0])
        }

        // Box corners are scaled to pixels; for example, x from 0.25 to 0.75 at width 240 gives w
        // = 120.
        val w = Math.abs(boundingBox[2] - boundingBox[0]) * rotation
        val h = Math.abs(boundingBox[3] - boundingBox[1]) * height

        // A negative smile output falls back to the eyebrow value, so -1 with eyebrow 0.3 yields
        // 0.3.
        val smileScore = smileValueOutput[0].takeIf { it >= 0f } ?: eyebrowLiftOutput[0]
        val distance = smoothedDistanceOutput[0] * 80f
        val leftEye = leftEyeOutput[0]
        val rightEye = rightEyeOutput[0]
        val rawDistance = rawDistanceOutput[0]

        // exponential smoothing, weighted by the time elapsed since the previous frame
        val previousTimestamp = lastTimestamp
        lastTimestamp = timestampNanos
        // Weight is elapsed nanoseconds / 1E6 × 2, capped at 1. For example, 250,000 ns gives 0.5,
        // an even blend, and 500,000 ns or more keeps only the new value.
        val weight = Math.min((timestampNanos - previousTimestamp) / 1E6f * 2, 1f)
        // A stored 0 counts as no history, so a smoothed result of exactly 0 restarts smoothing on
        // the next frame.
        val smoothedLeftEye = if (prevLeftY == 0f) leftEye else leftEye * weight + (1 - weight) * prevLeftY
        val smoothedRightEye = if (prevRightY == 0f) rightEye else rightEye * weight + (1 - weight) * prevRightY
        val smoothedRawDistance = if (prevCenterY == 0f) rawDistance else rawDistance * weight + (1 - weight) * prevCenterY
        val smoothedDistance = if (prevCenterX == 0f) distance else weight * distance + (1 - weight) * prevCenterX
        prevLeftY = smoothedLeftEye
        prevRightY = smoothedRightEye
        prevCenterY = smoothedRawDistance
        prevCenterX = smoothedDistance

        val primaryScore = scorePrimaryOutput[0]
        // Before any reset, start is 0, so neither winkScore nor winkDuration changes.
        if (primaryScore > winkScore && primaryScore > scoreThreshold) {
            val start = startTimestamp
            if (start > 0L) {
                winkScore = primaryScore
                winkDuration = timestampNanos - start
            }
        }

        // Pixel-space view. The box widens by 7.5% of w on each side (60..180 becomes 51..189),
        // its top moves up by 0.2h and its bottom by 0.15h. Scale is 1 minus the model output,
        // roll gains 1.2, and only a wink duration strictly between 0 and 5,000,000 ns survives.
        val f1 = AnalysisResult(
                analyzedSize = Size(rotation, height),
                rotation = classificationOutput[0],
                boundingBox = RectF(
                        boundingBox[0] * rotation - 0.075f * w,
                        boundingBox[1] * height - 0.2f * h,
                        boundingBox[2] * rotation + 0.075f * w,
                        boundingBox[3] * height - 0.15f * h),
                scaleX = 1f - scaleOutput[0],
                scaleY = 1f - scaleOutput[0],
                rawDistance = distance,
                smoothedDistance = smoothedDistance,
                pitchAngle = smoothedRawDistance,
                yawAngle = rawDistance,
                rollAngle = rollOutput[0] + 1.2f,
                leftEyeScore = rightEye,
                rightEyeScore = smoothedRightEye,
                mouthScore = leftEye,
                noseScore = smoothedLeftEye,
                browScore = eyebrowLiftOutput[0],
                chinScore = chinOutput[0],
                smileScore = smileScore,
                blinkScore = scorePrimaryOutput[0],
                timestampNanos = winkDuration?.takeIf { it > 0L && it < 5000000L }
        )
        // Model-space view: the box, scale, unscaled distance and roll pass through unchanged. Its
        // filter keeps any duration below 5000, so the initial -1 is passed on as -1.
        val f2 = AnalysisResult(
                analyzedSize = Size(rotation, height),
                rotation = classificationOutput[0],
                boundingBox = RectF(
                        boundingBox[0],
                        boundingBox[1],
                        boundingBox[2],
                        boundingBox[3]),
                scaleX = scaleOutput[0],
                scaleY = scaleOutput[0],
                rawDistance = smoothedDistanceOutput[0],
                smoothedDistance = smoothedDistance,
                pitchAngle = smoothedRawDistance,
                yawAngle = rawDistance,
                rollAngle = rollOutput[0],
                leftEyeScore = rightEye,
                rightEyeScore = smoothedRightEye,
                mouthScore = leftEye,
                noseScore = smoothedLeftEye,
                browScore = eyebrowLiftOutput[0],
                chinScore = chinOutput[0],
                smileScore = smileScore,
                blinkScore = scorePrimaryOutput[0],
                timestampNanos = winkDuration?.takeIf { it < 5000 })
        return Pair(f1, f2)
    }

    /**
     * frameIndex reaches analyze as the nanosecond timestamp used for smoothing and wink timing.
     */
    private fun runAnalysis(snapshot: TensorBufferSnapshot, frameIndex: Long) {
        try {
            val expectedCount = snapshot.tensorBuffer.buffer
            val pair = analyze(expectedCount,
                    snapshot.width, snapshot.height, frameIndex)
            val first = pair.first
            val second = pair.second
            runOnMainThread { callback.onResult(first, second, null) }
        } catch (exception: InferenceException) {
            runOnMainThread { callback.onError(exception.statusCode, null) }
        } finally {
            // Runs even when analyze throws, so a failed frame does not block later ones.
            inProgress.set(false)
        }
    }

    private class InferenceException(val statusCode: Int) : Exception()

    /**
     * getAndSet checks and claims the slot in one atomic step, so two concurrent callers cannot
     * both start a frame.
     */
    fun submitFrame(data: Pair<TensorBufferSnapshot, Long>) {
        if (interpreter == null) return
        if (!inProgress.getAndSet(true)) {
            val result = data.first
            val frameIndex = data.second
            executor.execute { runAnalysis(result, frameIndex) }
        }
    }

    /**
     * Opens a new wink window at the last analyzed timestamp and clears the best score and
     * duration; smoothing history is kept.
     */
    fun reset() {
        executor.execute {
            startTimestamp = lastTimestamp
            winkDuration = -1L
            winkScore = -1f
        }
    }

    companion object {
        const val MODEL_VERSION = 0
        /**
         * Shared by every analyzer instance and written on ModelLoader's loader thread.
         */
        @Volatile
        private var interpreter: Interpreter? = null
        /**
         * Fixed model input size (width 240, height 320), checked by analyze and returned by
         * getInputSize.
         */
        private val inputSize = Size(240, 320)
    }
}
