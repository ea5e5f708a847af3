/*
 * One journal entry of the liveness SDK: its type, when it happened, the scenario and action
 * session it belongs to, a tag and message, and an ActionRecord with the details of the event.
 * The timestamp is taken from SystemClock.elapsedRealtime when the entry is built; the log sender
 * shifts it to wall-clock time (Detector.now) before upload.
 */
package app.logging

import android.graphics.RectF
import android.os.SystemClock
import android.util.SizeF
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class ActionEvent(
    @SerializedName("event_type")
    val eventType: String,
    @SerializedName("timestamp")
    val timestamp: Long,
    @SerializedName("tag")
    val tag: String? = null,
    @SerializedName("sub_tag")
    val subTag: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("scenario_session_id")
    val scenarioSessionId: String? = null,
    @SerializedName("session_id")
    val sessionId: String? = null,
    @SerializedName("record")
    val record: ActionRecord? = null
) {
    /**
     * Returns the raw event_type string, not a Type; to test it, compare with a constant's value,
     * e.g. getType() == Type.ERROR.value, which is "error".
     */
    fun getType(): String = eventType

    /**
     * Each constant's value is the string stored in eventType and sent as event_type; the constant
     * name itself is never serialized, so renaming a constant stays local, but changing its value
     * changes what the server receives.
     */
    enum class Type(val value: String) {
        SESSION_INIT("session_init"),
        LOG("log"),
        ERROR("error"),
        REQUEST("request"),
        RESPONSE("response"),
        BRIGHTNESS_CHANGED("brightness_changed"),
        CHECK_START("check_start"),
        CHECK_FINISH("check_finish"),
        CAMERA_RESOLUTIONS("camera_resolutions"),
        ACTION_START("action_start"),
        ACTION_FACE_FIXED("action_face_fixed"),
        ACTION_FACE_POSITION_RECOMMENDATION("action_face_position_recommendation"),
        ACTION_RECORD_START("action_record_start"),
        ACTION_RECORD_FINISH("action_record_finish"),
        ACTION_RECORD_SAVED("action_record_saved"),
        ACTION_RESTART("action_restart"),
        ACTION_PREPARING_TIMEOUT("action_preparing_timeout"),
        ACTION_FAILED("action_failed"),
        ACTION_FINISH("action_finish"),
    }

    /**
     * The event type is fixed when the builder is created; every other field starts null and stays
     * null unless its setter is called before build.
     */
    class Builder(private val type: Type) {
        private var tag: String? = null
        private var subTag: String? = null
        private var message: String? = null
        private var scenarioSessionId: String? = null
        private var sessionId: String? = null
        private var record: ActionRecord? = null

        /**
         * Each setter stores its argument and returns this builder through apply, so calls chain;
         * passing null clears a value set earlier.
         */
        fun tag(tag: String?) = apply { this.tag = tag }
        fun subTag(subTag: String?) = apply { this.subTag = subTag }
        fun message(message: String?) = apply { this.message = message }
        fun setScenarioSessionId(id: String?) = apply { scenarioSessionId = id }
        fun setSessionId(id: String?) = apply { sessionId = id }
        fun record(record: ActionRecord?) = apply { this.record = record }

        /**
         * The timestamp is read when build is called, not when the builder was created, so
         * building the same builder twice gives two events with the same fields but each with its
         * own time.
         */
        fun build() = ActionEvent(
            type.value, SystemClock.elapsedRealtime(), tag, subTag, message, scenarioSessionId, sessionId, record
        )
    }

    data class ActionRecord(
        val message: String? = null,
        val errorMessage: String? = null,
        val errorDetails: ErrorDetails? = null,
        val zippedImage: String? = null,
        val url: String? = null,
        val method: String? = null,
        val deviceTraceID: String? = null,
        val bodyRaw: String? = null,
        val brightnessChanged: Boolean? = null,
        val brightnessLevel: Float? = null,
        val uploadFolder: String? = null,
        val actionList: List<String>? = null,
        val cameraResolutions: List<String>? = null,
        val platform: String? = null,
        val kvmVersion: List<String>? = null,
        val logCameraInfo: LogCameraInfo? = null,
        val statuses: List<String>? = null,
        val actionType: String? = null,
        val actionId: RetryInfo? = null,
        val faceInfo: FaceInfo? = null,
        val oneFacePair: FaceInfo? = null,
        val retryAttempt: Int? = null,
        val retryInfo: RetryInfo? = null,
        val videoInfo: JsonObject? = null,
        val md5: String? = null,
    ) {
        /**
         * device_trace_id keeps its snake_case spelling as the JSON key, while serverError is
         * written in camelCase.
         */
        data class ErrorDetails(
            val device_trace_id: String? = null,
            val serverError: Int? = null,
        )

        /**
         * Retry and timeout budgets, each given as a remaining count and an allowed count; every
         * count is optional and defaults to null.
         */
        data class RetryInfo(
            val remainingRetriesCount: Int? = null,
            val allowedMaxAttemptsCount: Int? = null,
            val remainingMaxTimeoutsCount: Int? = null,
            val allowedMaxTimeoutsCount: Int? = null,
        )

        /** Camera in use, as LivenessCameraController describes it. */
        data class LogCameraInfo(
            val screenSize: SizeInfo,
            val videoSize: SizeInfo,
            val previewSize: SizeInfo,
            val maxAngle: AngleInfo?,
            val focalLengths: List<Float>,
            val fovs: List<AngleInfo>?,
            val capabilities: List<String>,
        ) {
            /**
             * Width and height, each optional, used for the screen, video and preview sizes.
             */
            data class SizeInfo(val width: Int? = null, val height: Int? = null)
            /**
             * Horizontal and vertical angle, each optional, used for the maximum angle and each
             * entry of fovs.
             */
            data class AngleInfo(val horizontal: Float? = null, val vertical: Float? = null)
        }

        /** Face measurements of one analysed frame (see AnalysisCallback.AnalysisResult). */
        data class FaceInfo(
            val boundingBox: RectF?,
            val rollAngle: Float?,
            val yawAngle: Float?,
            val scale: Float?,
            val distance: Float?,
            val leftEyeScore: Float?,
            val mouthScore: Float?,
            val browScore: Float?,
            val blinkScore: Float?,
            val chinScore: Float?,
            val croppedSize: SizeF? = null,
            val confidence: Float? = null,
            val secondaryScore: Float? = null,
            val tertiaryScore: Float? = null,
            val noseScore: Float? = null,
            val rightEyeScore: Float? = null,
            val pitchAngle: Float? = null,
            val smoothedDistance: Float? = null,
        )

        /** The recorded video: bitrate, duration, encoder, frame count, profile, level, size. */
        data class VideoInfo(
            val bitrate: String?,
            val duration: String,
            val encoder: String,
            val frameCount: Int,
            val profile: Int,
            val level: Int,
            val size: Long,
        )
    }

}
