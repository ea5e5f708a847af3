/*
 * Runs one face-liveness challenge from start to end. processFrame turns each face analysis result
 * into a list of position and quality statuses and shows hints. It moves the state from PREPARING
 * to STARTED once the face has matched for over 800 ms, then to COMPLETED when the subclass's
 * checkFace accepts a frame. onFaceFixed starts the timed phase and schedules the companion's
 * checkActionResult, which turns COMPLETED into SUCCESS or a stalled action into TIMEOUT and then
 * calls finish. Each milestone is queued to LogDispatcher as an ActionEvent tagged with the
 * listener's scenario session id and this action's session id.
 */
package liveness3

import android.graphics.Bitmap
import android.graphics.RectF
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.SystemClock
import android.util.Size
import android.util.SizeF
import app.logging.ActionEvent
import app.logging.ActionEvent.ActionRecord
import app.logging.ActionEvent.ActionRecord.FaceInfo
import app.logging.ActionEvent.ActionRecord.VideoInfo
import app.logging.LogDispatcher
import app.util.FileUtils
import app.util2.computeMd5
import app.util2.gson
import app.util2.runAfterDelay
import app.util2.runInBackground
import app.util2.toHex
import com.calnevia.live.core.model.PureLiveMediaTag as ChallengeType
import challenges.FaceAction
import customization.Icon
import customization.Icons
import core.AppContext
import head.HeadDownChallenge
import head.HeadLeftChallenge
import head.HeadRightChallenge
import head.HeadUpChallenge
import imagecapture.ImageCaptureSession
import liveness.AnalysisCallback.AnalysisResult
import liveness2.LivenessSdk
import com.bridenix.personalbanking.R
import zoom.ZoomInChallenge
import zoom.ZoomOutChallenge
import java.io.File
import java.util.UUID
import kotlin.math.abs

/**
 * Subclasses supply checkFace, instruction and actionKind. They may override the thresholds,
 * matchesStatuses, getCustomHint and onFaceFixed, and must keep calling the base processFrame so
 * statuses, state and timestamps stay current.
 */
abstract class LivenessAction(
    protected val listener: ActionListener,
    parameters: ActionParameters
) {
    val sessionId: String = parameters.sessionId
    /**
     * Base of the video file name; getVideoFileName appends ".mp4". It is copied into
     * ActionParameters so a follow-up action can reuse the same file.
     */
    private val fileBaseName = parameters.fileName
    protected val isRecordingEnabled = parameters.recordingEnabled

    /**
     * Time in microseconds passed to getFrame. It is set to -1 by onFaceFixed, then updated from
     * each frame's timestampNanos while the state is STARTED.
     */
    private var frameTimestamp: Long = 0

    /**
     * Set by onFaceFixed to the elapsedRealtime clock. checkActionResult measures both the success
     * window and the timeout from it.
     */
    protected var startTime: Long = 0
        private set

    /**
     * Stays null until the face is fixed. processFrame shows face messages only once this is
     * non-null.
     */
    private var faceRect: RectF? = null
    private var lastFaceData: AnalysisResult? = null
    /**
     * Raw analysis result of the most recent frame, stored next to lastFaceData, which is the
     * result the statuses are computed from.
     */
    var pureFaceData: AnalysisResult? = null
        private set

    /**
     * Set by onFaceFixed. finishRecording does nothing until it is true.
     */
    private var faceFixed = false
    /**
     * Makes finishRecording log at most once.
     */
    private var recordFinished = false
    /**
     * Makes finish run at most once.
     */
    private var finished = false
    /**
     * Set by stop(); checkActionResult then returns without finishing or rescheduling.
     */
    private var stopped = false

    protected val icons: Icons = LivenessSdk.getConfig().customization.faceFrameCustomization.visualization.icons

    /**
     * Target ratio for the scaled face width (0.79 × box width / frame width). tooClose and tooFar
     * fire when the ratio is more than scaleFactor × 0.07 above or below it.
     */
    open val zoomThreshold = 0.55f

    open val scaleFactor = 1f

    /**
     * Statuses become Sunglasses when rightEyeScore exceeds this value, and FaceCovered when
     * noseScore exceeds lowerLimit.
     */
    open val accessoriesThreshold = 0.95f

    open val lowerLimit = 0.98f

    /**
     * Long.MAX_VALUE means no matching streak is in progress. Otherwise it holds the
     * elapsedRealtime of the first frame in the current run of frames that pass matchesStatuses.
     */
    private var stableSince: Long = Long.MAX_VALUE

    /**
     * actionType here comes from the companion's subclass mapping. Actions without a mapping log
     * an empty type name.
     */
    init {
        val actionRecord = ActionRecord(
            statuses = listener.actionData.statuses,
            actionType = actionType?.name.orEmpty(),
            actionId = listener.actionTypeId
        )
        val actionEvent = ActionEvent.Builder(ActionEvent.Type.ACTION_START)
            .setScenarioSessionId(listener.scenarioSessionId)
            .setSessionId(sessionId)
            .record(actionRecord)
            .build()
        LogDispatcher.enqueueEntry(actionEvent)
        LogDispatcher.logMessage("PureLiveLivenessSDK", "${this::class.java.simpleName}: started")
        // Sends the initial centre-face hint after a 10 ms delay rather than from inside the
        // constructor.
        runAfterDelay(10) {
            listener.showHint(Hint(R.string.hint_center_face, null))
        }
        // The listener hears PREPARING here directly. The state property below starts as PREPARING
        // through its initializer, which does not run the setter, so no second notification is
        // sent.
        listener.onStateChanged(ActionState.PREPARING)
    }

    var state: ActionState = ActionState.PREPARING
        /**
         * Notifies the listener and logs before storing the field, so code reading state during
         * onStateChanged still sees the old value.
         */
        protected set(value) {
            listener.onStateChanged(value)
            LogDispatcher.logMessage(
                "PureLiveLivenessSDK",
                "${this::class.java.simpleName}: mode changed to: $value"
            )
            field = value
        }

    fun reportRecordSaved() {
        val actionRecord = ActionRecord(
            statuses = listener.actionData.statuses,
            actionType = actionType?.name.orEmpty(),
            actionId = listener.actionTypeId
        )
        val actionEvent = ActionEvent.Builder(ActionEvent.Type.ACTION_RECORD_SAVED)
            .setScenarioSessionId(listener.scenarioSessionId)
            .setSessionId(sessionId)
            .record(actionRecord)
            .build()
        LogDispatcher.enqueueEntry(actionEvent)
    }

    /**
     * When true, checkActionResult reports a COMPLETED action as SUCCESS at once and allows 10 s
     * instead of 5 s before timing out.
     */
    open fun usesLongTimeout() = false

    /**
     * When true, the success hint uses the long-action text and checkActionResult uses longTimeout
     * (700 if null) with no success delay.
     */
    open val isLongAction = false

    fun stop() {
        stopped = true
    }

    /**
     * Opens the recorded video and returns the frame at frameTimestamp. The result is null if the
     * retriever finds no frame.
     */
    fun getFrame(): Bitmap? = MediaMetadataRetriever().run {
        try {
            setDataSource(FileUtils.createVideoFile(context, getVideoFileName()).absolutePath)
            getFrameAtTime(frameTimestamp)
        } finally {
            release()
        }
    }

    fun getFaceData() = lastFaceData

    /**
     * Returns at once if recording was already finished or no face was ever fixed. faceInfo is
     * built from faceData alone, passed as both arguments of toFacePair, and is omitted when
     * faceData is null.
     */
    fun finishRecording(faceData: AnalysisResult? = null, message: String) {
        if (recordFinished || !faceFixed) return

        val actionRecord = ActionRecord(
            statuses = listener.actionData.statuses,
            actionType = actionType?.name.orEmpty(),
            actionId = listener.actionTypeId,
            message = message,
            faceInfo = faceData?.let { toFacePair(it, faceData).first }
        )
        val actionEvent = ActionEvent.Builder(ActionEvent.Type.ACTION_RECORD_FINISH)
            .setScenarioSessionId(listener.scenarioSessionId)
            .setSessionId(sessionId)
            .record(actionRecord)
            .build()
        LogDispatcher.enqueueEntry(actionEvent)
        recordFinished = true
    }

    abstract val actionKind: ChallengeType

    open fun processFrame(
        analyzedSize: Size,
        faceData: AnalysisResult,
        pureFaceData: AnalysisResult,
        statusesFromDescedants: List<ActionStatus> = emptyList()
    ) {
        // Every ratio below compares the face box with the analyzed frame size, so the thresholds
        // hold at any resolution.
        val rect = faceData.boundingBox
        // Face messages are sent only after onFaceFixed has stored faceRect, and not once the
        // action has timed out or overflowed its hints.
        if (state != ActionState.TIMEOUT &&
            state != ActionState.HINTS_OVERFLOW &&
            faceRect != null
        ) {
            val actionType = this.actionType
            // Looser centring test than the head-direction one below. Example: width 640 and box
            // centre x 400 gives |400 − 320| / 640 = 0.125 < 0.15, so the face still counts as
            // centred.
            val centeredRelaxed =
                abs(rect.centerX() - analyzedSize.width / 2) / analyzedSize.width < 0.15f &&
                        abs(rect.centerY() - analyzedSize.height / 2) / analyzedSize.height < 0.15f
            // Head-turn challenges skip the frontal test, since turning the head is what they ask
            // for.
            val frontalHintNotNeeded =
                if (actionType !in listOf(FaceAction.HeadDown, FaceAction.HeadUp, FaceAction.HeadRight, FaceAction.HeadLeft)) {
                    abs(faceData.smoothedDistance ?: 0f) < 25.5f &&
                            faceData.rollAngle < 1.536f &&
                            1f / faceData.rollAngle < 1.092f
                } else true
            // With the defaults (0.55, scale 1) this fires when 0.79 × w / W − 0.55 > 0.119.
            // Example: 560 / 640 → 0.691 − 0.55 = 0.141, so "too_close" is reported. Zoom
            // challenges are exempt because changing distance is their task.
            val closeToBoundsHint = actionType !in listOf(FaceAction.ZoomIn, FaceAction.ZoomOut)
                    && ((rect.width() * 0.79f) / analyzedSize.width - zoomThreshold) > (scaleFactor * 0.07f * 1.7f)
            // Example: a 180 px box in a 640 px frame gives 0.79 × 180 / 640 ≈ 0.222 < 0.25, so
            // "too_far" is reported.
            val farFromBoundsHint = actionType !in listOf(FaceAction.ZoomIn, FaceAction.ZoomOut)
                    && (rect.width() * 0.79f) / analyzedSize.width < 0.25f
            if (!centeredRelaxed
                || farFromBoundsHint
                || closeToBoundsHint
                || !frontalHintNotNeeded
            ) {
                val hints = listOfNotNull(
                    if (farFromBoundsHint) "too_far" else null,
                    if (closeToBoundsHint) "too_close" else null,
                    if (!frontalHintNotNeeded) "not_frontal" else null,
                    if (!centeredRelaxed) "not_centered" else null
                )
                // The list is never empty inside this branch, because one of the four flags caused
                // the entry. The message is the comma-joined flag names.
                val hintsMessage = hints.takeIf { it.isNotEmpty() }?.joinToString()
                listener.onFaceMessage(faceData, hintsMessage)
            }
        }
        // A box centre more than 7.5% of the width to the right of the middle gives HeadLeft, and
        // more than 7.5% to the left gives HeadRight. Example: 380 in a 640 frame → 60 / 640 ≈
        // 0.094, so HeadLeft. The vertical pair works the same way.
        val headLeft = (rect.centerX() - analyzedSize.width / 2) / analyzedSize.width > 0.075f
        val headRight = (rect.centerX() - analyzedSize.width / 2) / analyzedSize.width < -0.075f
        val headUp = (rect.centerY() - analyzedSize.height / 2) / analyzedSize.height > 0.075f
        val headDown = (rect.centerY() - analyzedSize.height / 2) / analyzedSize.height < -0.075f
        val centered = !headLeft && !headRight && !headUp && !headDown
        // Fills confidence and croppedSize only when confidence is still null, so a result
        // processed twice keeps its first values. toFacePair later copies these fields into the
        // log record.
        if (faceData.confidence == null) {
            faceData.confidence = 0.075f
            faceData.croppedSize = SizeF(
                abs(rect.centerX() - analyzedSize.width / 2) / analyzedSize.width,
                abs(rect.centerY() - analyzedSize.height / 2) / analyzedSize.height
            )
        }
        // With the defaults, tooClose means ratio > 0.62 and tooFar means ratio < 0.48. Example:
        // 400 px in 640 gives 0.494, which is neither.
        val tooClose = (rect.width() * 0.79f) / analyzedSize.width - zoomThreshold  > scaleFactor * 0.07f
        val tooFar = zoomThreshold - (rect.width() * 0.79f) / analyzedSize.width > scaleFactor * 0.07f
        // Stores the tolerance and the measured width ratio once per result, for toFacePair to
        // log.
        if (faceData.tertiaryScore == null) {
            faceData.tertiaryScore = scaleFactor * 0.07f
            faceData.secondaryScore = (rect.width() * 0.79f) / analyzedSize.width
        }
        lastFaceData = faceData
        this.pureFaceData = pureFaceData
        // Either scale below 0.15 yields Blink, which blocks readiness and triggers the open-eyes
        // hint.
        val pluckedEye = faceData.scaleX < 0.15f || faceData.scaleY < 0.15f
        // A null smoothedDistance counts as 0. The face must also pass one of the two rollAngle
        // tests.
        val frontal =  abs(faceData.smoothedDistance ?: 0f) < 15 && (1f / faceData.rollAngle > 0.96
                    || faceData.rollAngle > 0.84)
        // Subclass statuses come first. The defaults used for null scores (0, 0, 1, 250) make sure
        // a missing score never produces Sunglasses, FaceCovered, LightOn or Idle.
        val statuses = statusesFromDescedants.filterNotNull() + listOfNotNull(
            if (centered) Centered else null,
            if (headUp) HeadUp else null,
            if (headDown) HeadDown else null,
            if (headLeft) HeadLeft else null,
            if (headRight) HeadRight else null,
            if (tooClose) TooClose else null,
            if (tooFar) TooFar else null,
            if (frontal) Frontal else null,
            if (pluckedEye) Blink else null,
            if ((faceData.rightEyeScore ?: 0f) > accessoriesThreshold) Sunglasses else null,
            if ((faceData.noseScore ?: 0f) > lowerLimit) FaceCovered else null,
            if ((faceData.browScore ?: 1f) < 0.3f) LightOn else null,
            if ((faceData.chinScore ?: 250f) < 150f) Idle else null
        )

        when (state) {
            ActionState.PREPARING -> {
                listener.showHint(pickHint(statuses))
                when {
                    // The face must match on every frame: a single failing frame resets the
                    // streak. The face is fixed on the first matching frame more than 800 ms after
                    // the streak began. onFaceFixed then sets the state to STARTED, so this branch
                    // is not entered again.
                    matchesStatuses(statuses) -> {
                        if (stableSince == Long.MAX_VALUE) {
                            stableSince = SystemClock.elapsedRealtime()
                        } else if (SystemClock.elapsedRealtime() - stableSince > 800) {
                            onFaceFixed(faceData, pureFaceData)
                        }
                    }

                    else -> stableSince = Long.MAX_VALUE
                }
            }
            ActionState.STARTED -> {
                // The state can reach COMPLETED in this same call. In that case the timestamp
                // update below is skipped for this frame.
                if (checkFace(faceData, statuses)) {
                    state = ActionState.COMPLETED
                    listener.showHint(
                        Hint(
                            if (isLongAction) R.string.hint_long_action_done else R.string.hint_action_done,
                            null
                        )
                    )
                }
                when {
                    // Only subclasses can add ZoomOutHint or ZoomInHint. When one is present,
                    // pickHint with an empty list shows the plain centre-face hint.
                    statuses.contains<ActionStatus>(ZoomOutHint) || statuses.contains<ActionStatus>(
                        ZoomInHint
                    ) -> {
                        listener.showHint(pickHint(emptyList()))
                    }
                }
            }
            else -> {}

        }
        // Only frames seen while STARTED move frameTimestamp, so getFrame returns a frame from the
        // active phase.
        if (state == ActionState.STARTED) {
            faceData.timestampNanos?.let {
                frameTimestamp = it / 1000
            }
        }
        // Runs on every call, whatever the state, including frames that only updated the stored
        // face data.
        listener.onStatuses(statuses)
    }

    /**
     * Uses non-short-circuit and, so every check is evaluated. It passes only when Centered and
     * Frontal are present and none of the blocking statuses is. Any head-direction status already
     * excludes Centered.
     */
    protected open fun matchesStatuses(statuses: List<ActionStatus?>): Boolean {
        return statuses.isNotEmpty() and
                statuses.contains(Centered) and
                !statuses.contains(TooFar) and
                !statuses.contains(Sunglasses) and
                !statuses.contains(FaceCovered) and
                !statuses.contains(LightOn) and
                !statuses.contains(Idle) and
                !statuses.contains(TooClose) and
                !statuses.contains(Blink) and
                statuses.contains(Frontal)
    }

    protected abstract fun checkFace(data: AnalysisResult, statuses: List<ActionStatus?>): Boolean

    /**
     * The order matters. faceRect enables face messages in processFrame, state STARTED starts the
     * checkFace phase, and faceFixed lets finishRecording log. startTime sets the clock for the
     * first checkActionResult, which runs 500 ms later.
     */
    protected open fun onFaceFixed(faceData: AnalysisResult, pureFaceData: AnalysisResult) {
        faceRect = faceData.boundingBox
        state = ActionState.STARTED
        val (pureFace, _) = toFacePair(faceData, pureFaceData)
        val actionRecord = ActionRecord(
            statuses = listener.actionData.statuses,
            actionType = actionType?.name.orEmpty(),
            actionId = listener.actionTypeId,
            faceInfo = pureFace
        )
        val actionEvent = ActionEvent.Builder(ActionEvent.Type.ACTION_FACE_FIXED)
            .setScenarioSessionId(listener.scenarioSessionId)
            .setSessionId(sessionId)
            .record(actionRecord)
            .build()
        LogDispatcher.enqueueEntry(actionEvent)
        faceFixed = true
        val recordRecord = ActionRecord(
            statuses = listener.actionData.statuses,
            actionType = actionType?.name.orEmpty(),
            actionId = listener.actionTypeId,
        )
        val recordEvent = ActionEvent.Builder(ActionEvent.Type.ACTION_RECORD_START)
            .setScenarioSessionId(listener.scenarioSessionId)
            .setSessionId(sessionId)
            .record(recordRecord)
            .build()
        LogDispatcher.enqueueEntry(recordEvent)
        listener.showHint(instruction)
        startTime = SystemClock.elapsedRealtime()
        frameTimestamp = -1
        runAfterDelay(500) { checkActionResult(this) }
    }

    /**
     * True once past PREPARING. During PREPARING it is true only when the given statuses would
     * currently pass matchesStatuses.
     */
    fun isReady(statuses: List<ActionStatus?>) = state == ActionState.PREPARING && matchesStatuses(statuses) || state != ActionState.PREPARING

    fun restart(message: String, retryAttempt: Int?) {
        val actionRecord = ActionRecord(
            statuses = listener.actionData.statuses,
            actionType = actionType?.name.orEmpty(),
            actionId = listener.actionTypeId,
            message = message,
            retryAttempt = retryAttempt
        )
        val actionEvent = ActionEvent.Builder(ActionEvent.Type.ACTION_RESTART)
            .setScenarioSessionId(listener.scenarioSessionId)
            .setSessionId(sessionId)
            .record(actionRecord)
            .build()
        LogDispatcher.enqueueEntry(actionEvent)
    }

    /**
     * Returns at once on a repeat call. finished is set right after the background task is queued,
     * not when it completes, so a second call cannot start another hash.
     */
    fun finish(message: String, checkMd5: Boolean) {
        if (finished) return

        // Passing null logs the record-finish event without face info. It still logs only if a
        // face was fixed and recording was not already finished.
        finishRecording(null, message)

        val videoFile = FileUtils.createVideoFile(context, getVideoFileName())
        // Written by the background task and read in the callback. It stays null when checkMd5 is
        // false or hashing fails.
        var md5Hash: String? = null

        runInBackground(
            block = {
                if (checkMd5) {
                    // A hashing failure is reported and the finish event is still sent, just
                    // without md5.
                    try {
                        val hash = videoFile.computeMd5()
                        md5Hash = hash.toHex()
                    } catch (e: Exception) {
                        LogDispatcher.reportError(
                            "Failed to calculate MD5: $e",
                            listener.scenarioSessionId,
                            sessionId
                        )
                    }
                }
            },
            onComplete = { _ ->
                val videoInfo = readVideoInfo(videoFile)
                val actionRecord = ActionRecord(
                    statuses = listener.actionData.statuses,
                    actionType = actionType?.name.orEmpty(),
                    actionId = listener.actionTypeId,
                    message = message,
                    videoInfo = videoInfo?.let { gson.toJsonTree(it).asJsonObject },
                    md5 = md5Hash
                )
                val actionEvent = ActionEvent.Builder(ActionEvent.Type.ACTION_FINISH)
                    .setScenarioSessionId(listener.scenarioSessionId)
                    .setSessionId(sessionId)
                    .record(actionRecord)
                    .build()
                LogDispatcher.enqueueEntry(actionEvent)
            })

        finished = true
    }

    /**
     * Only consulted by pickHint when no built-in status picked a hint. Returning null falls back
     * to the default hint.
     */
    protected open fun getCustomHint(statuses: List<ActionStatus?>): Hint? = null
    abstract val instruction: Hint
    /**
     * Shows the centre-face hint unless the action has timed out or overflowed its hints.
     */
    fun reportHints() {
        if (state != ActionState.TIMEOUT &&
            state != ActionState.HINTS_OVERFLOW
        ) {
            listener.showHint(pickHint(emptyList()))
        }
    }

    /**
     * Checked from top to bottom, and the first match wins. Head direction beats Idle, and an
     * empty list gives the centre-face hint. Example: [Centered] without Frontal gives the
     * not-frontal hint, while [Centered, Frontal] reaches getCustomHint.
     */
    private fun pickHint(statuses: List<ActionStatus?>): Hint = when {
        statuses.contains(HeadUp) -> Hint(R.string.hint_center_face, icons.fadeUp)
        statuses.contains(HeadDown) -> Hint(R.string.hint_center_face, icons.fadeDown)
        statuses.contains(HeadLeft) -> Hint(R.string.hint_center_face, icons.fadeLeft)
        statuses.contains(HeadRight) -> Hint(R.string.hint_center_face, icons.fadeRight)
        statuses.contains(Idle) -> Hint(R.string.hint_idle, null)
        statuses.isEmpty() -> Hint(R.string.hint_center_face, null)
        statuses.contains(LightOn) -> Hint(R.string.hint_light_on, icons.lightOn)
        statuses.contains(Sunglasses) -> Hint(R.string.hint_remove_accessories, icons.accessories)
        statuses.contains(FaceCovered) -> Hint(R.string.hint_remove_accessories, icons.accessories)
        statuses.contains(ZoomOutHint) -> Hint(R.string.hint_zoom_out, icons.zoomOut)
        statuses.contains(ZoomInHint) -> Hint(R.string.hint_zoom_in, icons.zoomIn)
        statuses.contains(TooFar) -> Hint(R.string.hint_too_far, icons.zoomIn)
        statuses.contains(TooClose) -> Hint(R.string.hint_too_close, icons.zoomOut)
        !statuses.contains(Frontal) -> Hint(R.string.hint_not_frontal, null)
        // Reached only when Frontal is present.
        statuses.contains(Blink) -> Hint(R.string.hint_open_eyes, icons.openEyeWide)
        else -> getCustomHint(statuses) ?: Hint(R.string.hint_default, null)
    }

    fun getVideoFileName() = fileBaseName.plus(".mp4")

    /**
     * Receives state changes, hints, face messages and statuses from the action. It also supplies
     * the session id, client info and record data used in every logged event.
     */
    interface ActionListener {

        fun onProgress(progress: Float)

        fun onFinished()

        fun showHint(hint: Hint?)

        fun onFaceMessage(currentFace: AnalysisResult, message: String?)

        fun onStateChanged(newState: ActionState)

        val scenarioSessionId: String

        val actionTypeId: ActionRecord.RetryInfo

        fun onStatuses(statuses: List<ActionStatus>)

        val actionData: ActionRecord
    }

    data class Hint(val stringRes: Int?, val icon: Icon? = null)

    /**
     * Flags derived for one frame. ZoomOutHint and ZoomInHint are never produced by the base
     * processFrame, only passed in by subclasses.
     */
    sealed interface ActionStatus

    object Idle : ActionStatus
    object Centered : ActionStatus
    object TooClose : ActionStatus
    object TooFar : ActionStatus
    object ZoomOutHint : ActionStatus
    object ZoomInHint : ActionStatus
    object HeadUp : ActionStatus
    object HeadLeft : ActionStatus
    object HeadRight : ActionStatus
    object HeadDown : ActionStatus
    object Blink : ActionStatus
    object Frontal : ActionStatus
    object FaceCovered : ActionStatus
    object LightOn : ActionStatus
    object Sunglasses : ActionStatus


    /**
     * Transitions in this code: PREPARING to STARTED in onFaceFixed, STARTED to COMPLETED in
     * processFrame, and then SUCCESS or TIMEOUT in checkActionResult. TIMEOUT and HINTS_OVERFLOW
     * both suppress face messages and reportHints.
     */
    enum class ActionState {
        PREPARING,
        STARTED,
        COMPLETED,
        SUCCESS,
        TIMEOUT,
        HINTS_OVERFLOW
    }

    class ActionParameters private constructor(
        val sessionId: String,
        val fileName: String,
        val recordingEnabled: Boolean
    ) {

        /**
         * Copies the session id, file name and recording flag, so the new action logs under the
         * same session and names the same video file.
         */
        constructor(action: LivenessAction) : this(
            action.sessionId,
            action.fileBaseName,
            action.isRecordingEnabled
        )

        /**
         * Draws the session id and the file base name from two separate random UUIDs.
         */
        constructor(recordingEnabled: Boolean) : this(
            (UUID.randomUUID().toString()),
            (UUID.randomUUID().toString()),
            recordingEnabled
        )
    }

    companion object {

        /**
         * Both getters read AppContext on every access.
         */
        private val context get() = AppContext.getContext()

        private val longTimeout get() = AppContext.longTimeoutMs

        /**
         * Maps the runtime subclass to its FaceAction. Any other subclass gets null and is logged
         * with an empty action type.
         */
        private val LivenessAction.actionType
            get() = when (this) {
                is SmileChallenge -> FaceAction.Smile
                is ZoomInChallenge -> FaceAction.ZoomIn
                is ZoomOutChallenge -> FaceAction.ZoomOut
                is CloseEyeChallenge -> FaceAction.EyeBlink
                is HeadUpChallenge -> FaceAction.HeadUp
                is HeadDownChallenge -> FaceAction.HeadDown
                is HeadLeftChallenge -> FaceAction.HeadLeft
                is HeadRightChallenge -> FaceAction.HeadRight
                is ScanChallenge -> FaceAction.Scan
                is BlankFaceChallenge -> FaceAction.Blank
                is OneShotChallenge -> FaceAction.OneShot
                else -> null
            }

        /**
         * runCatching turns any failure, such as an unreadable file or a missing profile or level,
         * into null, and the finish event then omits videoInfo.
         */
        private fun readVideoInfo(videoFile: File) = kotlin.runCatching {
            val metadata = MediaMetadataRetriever()
            metadata.setDataSource(videoFile.absolutePath)
            // Duration falls back to 0 when missing. Frame count is read only on API 28 and above
            // and is 0 otherwise.
            val duration = metadata.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
            val videoBitrate = metadata.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)
            val videoFrameCount = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                metadata.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT)?.toIntOrNull() ?: 0
            } else 0
            val videoSize = videoFile.length()
            metadata.release()

            val mediaExtractor = MediaExtractor().apply {
                setDataSource(videoFile.absolutePath)
            }

            // Profile and level come from the first track of the file.
            val trackFormat = mediaExtractor.getTrackFormat(0)
            val profile = trackFormat.getInteger(MediaFormat.KEY_PROFILE)
            val level = trackFormat.getInteger(MediaFormat.KEY_LEVEL)

            mediaExtractor.release()
            VideoInfo(
                videoBitrate,
                "$duration ms",
                ImageCaptureSession.SessionState.getCurrentEncoderName(),
                videoFrameCount,
                profile,
                level,
                videoSize
            )
        }.getOrNull()

        /**
         * Both records mix the two results. The first takes geometry and scores from pureFaceData
         * but the four values processFrame computes (croppedSize, confidence, secondaryScore,
         * tertiaryScore) from faceData. The second takes the first ten fields from faceData but
         * nose, right-eye, pitch and smoothedDistance from pureFaceData.
         */
        fun toFacePair(
            faceData: AnalysisResult,
            pureFaceData: AnalysisResult
        ): Pair<FaceInfo, FaceInfo> {

            val pureFaceInfo = FaceInfo(
                pureFaceData.boundingBox,
                pureFaceData.rollAngle,
                pureFaceData.yawAngle,
                pureFaceData.scaleX,
                pureFaceData.rawDistance,
                pureFaceData.leftEyeScore,
                pureFaceData.mouthScore,
                pureFaceData.browScore,
                pureFaceData.blinkScore,
                pureFaceData.chinScore,
                faceData.croppedSize,
                faceData.confidence,
                faceData.secondaryScore,
                faceData.tertiaryScore,
                pureFaceData.noseScore,
                pureFaceData.rightEyeScore,
                pureFaceData.pitchAngle,
                pureFaceData.smoothedDistance,
            )


            val croppedFaceInfo = FaceInfo(
                faceData.boundingBox,
                faceData.rollAngle,
                faceData.yawAngle,
                faceData.scaleX,
                faceData.rawDistance,
                faceData.leftEyeScore,
                faceData.mouthScore,
                faceData.browScore,
                faceData.blinkScore,
                faceData.chinScore,
                faceData.croppedSize,
                faceData.confidence,
                faceData.secondaryScore,
                faceData.tertiaryScore,
                pureFaceData.noseScore,
                pureFaceData.rightEyeScore,
                pureFaceData.pitchAngle,
                pureFaceData.smoothedDistance,
            )

            return pureFaceInfo to croppedFaceInfo
        }

        // Polls the action until it succeeds or times out, then finishes it.
        fun checkActionResult(action: LivenessAction) {
            if (action.stopped)
                return
            // Each pair holds the timeout used for estimation and how close to that timeout
            // success may be declared. The regular case gives 5000 ms and 2000 ms.
            val (actionTimeout, approxDuration) = when {
                action.isLongAction -> (longTimeout ?: 700) to 0
                action.usesLongTimeout() -> 10 to 0
                else -> 5_000 to 2_000
            }
            // Milliseconds left before actionTimeout. Example: with the regular pair, 3500 ms
            // after start it is 5000 − 3500 = 1500, which is below 2000, so a COMPLETED action
            // succeeds. A regular action therefore never reports success before 3000 ms.
            val estimation =
                action.startTime + actionTimeout - SystemClock.elapsedRealtime()
            val elapsed = SystemClock.elapsedRealtime() - action.startTime
            val finishText: String
            val trueFinish: Boolean
            when {
                // For long-timeout actions, success is reported as soon as the state is COMPLETED,
                // without waiting.
                action.usesLongTimeout() && action.state == ActionState.COMPLETED -> {
                    finishText = "Action success"
                    action.state = ActionState.SUCCESS
                    trueFinish = true
                }
                !action.usesLongTimeout() && action.state == ActionState.COMPLETED && estimation < approxDuration -> {
                    finishText = "Action success"
                    action.state = ActionState.SUCCESS
                    trueFinish = true
                }
                // The limits are fixed here at 10 s or 5 s, separate from actionTimeout. The hint
                // is cleared before the state changes to TIMEOUT.
                action.usesLongTimeout() && elapsed > 10_000 || !action.usesLongTimeout() && elapsed > 5_000 -> {
                    action.listener.showHint(null)
                    finishText = "Action timeout"
                    action.state = ActionState.TIMEOUT
                    trueFinish = false
                }
                else -> {
                    // Nothing is decided yet: after 50 ms the action is handed to
                    // ChallengeStopAction, and this call returns without finishing.
                    runAfterDelay(50, ChallengeStopAction(action))
                    return
                }
            }
            // trueFinish also serves as checkMd5, so only successful actions get their video
            // hashed.
            action.finish(finishText, trueFinish)
        }
    }
}
