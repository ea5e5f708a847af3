/*
 * Runs a queue of named face-liveness actions one at a time and turns their events into
 * SessionCallback calls and log entries. start() logs the check start and polls the first name off
 * the queue. Each action is built by FaceAction with sessionListener as its listener, and camera
 * frames reach it through onFaceDetected. State changes decide what follows: SUCCESS uploads the
 * recording, TIMEOUT counts toward the retry and timeout limits, and a face leaving the frame
 * aborts and rebuilds the same action. Face hints are deduplicated and spaced out on the main
 * thread before they reach the callback.
 */
package app.camera

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import app.action.AppLanguage
import challenges.FaceAction
import com.calnevia.live.core.model.PureLiveUploadResult as UploadResult
import core.AppContext
import app.logging.LogTags
import app.logging.ActionEvent
import app.logging.LogDispatcher
import customization.Resources as Resources2
import errors.FailureResult
import app.util.FileUtils
import app.util2.runInBackground
import app.util2.withLocale
import liveness.AnalysisCallback.AnalysisResult
import liveness2.LicenseCallback
import liveness2.LivenessSdk
import liveness3.LivenessAction
import liveness3.LivenessAction.Hint as FaceHint
import liveness3.OneShotChallenge
import media.Attachment
import java.util.LinkedList
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * startNextAction consumes the actions queue with poll, so the caller's list shrinks as actions
 * run. A null maxRetries or maxTimeouts means that limit is never reached.
 */
class LivenessSession(
    private val actions: LinkedList<String>,
    private val maxRetries: Int?,
    private val maxTimeouts: Int?,
    internal val callback: SessionCallback,
) {
    interface SessionCallback {
        fun getContext(): Context
        fun getLogCameraInfo(): ActionEvent.ActionRecord.LogCameraInfo?
        fun getScenarioSessionId(): String?
        fun setLogCameraInfo(lci: ActionEvent.ActionRecord.LogCameraInfo?)
        fun setStatusOk(ok: Boolean)
        fun setTimeout(timeout: Long)
        fun onProgress(progress: Float)
        fun onRetry()
        fun onTimeoutReset()
        fun onAborted()
        fun onSuccess()
        fun onGiveUp()
        fun onFaceData(data: FaceHint?)
        fun onStatusesUpdated(statuses: List<Attachment>?)
        fun onMessage(msg: String)
        fun onRecordingStart()
    }

    private var debugEnabled: Boolean = false
    /**
     * Counts attempts since the last SUCCESS. Every TIMEOUT increments it together with
     * timeoutCount.
     */
    private var retryCount = 0
    /**
     * Only ever incremented, so timeouts add up over every action of the session.
     */
    private var timeoutCount = 0
    var currentAction: LivenessAction? = null
        private set
    /**
     * Kept apart from currentAction so that retryCurrentAction can rebuild the same action type
     * after its name has left the queue.
     */
    private var currentActionName: String? = null
    /**
     * Last hint accepted from the action listener, used to drop repeats of an identical hint.
     */
    private var lastFace: FaceHint? = null
    private var pendingFace: FaceHint? = null
    private var pendingRunnable: Runnable? = null
    /**
     * Elapsed-realtime of the last delivered hint. It is 0 until the first delivery, which makes
     * the first post run at once.
     */
    private var lastPostTime = 0L
    /**
     * Set once and never cleared, so at most one diagnostic frame is sent per session.
     */
    private var frameSaved = false
    private var timeoutFuture: ScheduledFuture<*>? = null
    /**
     * Makes reportResult log at most once.
     */
    private var resultReported = false
    /**
     * Reset whenever an action is created, so the 10-second frame rule counts from the current
     * attempt.
     */
    private var startTime = SystemClock.elapsedRealtime()

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * English-locale context, so logged recommendation text is resolved in English.
     */
    private val context = AppContext.getContext().withLocale(
        AppLanguage.EN.getLocale()
    )
    internal val pendingStatuses = ArrayList<Attachment>()
    /**
     * Copied before any poll, so it holds the full action list for every action's record.
     */
    private val baseActionData = ActionEvent.ActionRecord(actionList = LinkedList(actions))

    private val sessionListener = object : LivenessAction.ActionListener {
        override fun onFaceMessage(analysisResult: AnalysisResult, msg: String?) {
            handleFaceOutOfFrame(0, message = msg, returnInfo = analysisResult)
        }

        override fun onFinished() {
            callback.setTimeout(3600)
        }

        override val actionData: ActionEvent.ActionRecord get() = baseActionData

        // Remaining counts are null when the matching limit is null. For example, maxRetries 3
        // with retryCount 1 gives 2 remaining.
        override val actionTypeId: ActionEvent.ActionRecord.RetryInfo get() {
            return ActionEvent.ActionRecord.RetryInfo(
                remainingRetriesCount = maxRetries?.minus(retryCount),
                allowedMaxAttemptsCount = maxRetries,
                remainingMaxTimeoutsCount = maxTimeouts?.minus(timeoutCount),
                allowedMaxTimeoutsCount = maxTimeouts,
            )
        }

        override fun onProgress(p: Float) = callback.onProgress(p)

        override fun onStateChanged(mode: LivenessAction.ActionState) {
            when (mode) {
                LivenessAction.ActionState.PREPARING -> {
                    // Cancels any earlier pending start, so only the latest PREPARING can trigger
                    // onRecordingStart.
                    timeoutFuture?.cancel(false)
                    val delay = LivenessSdk.getConfig().faceAlignmentTimeout
                    if (delay != null && delay > 0) {
                        val executor = Executors.newScheduledThreadPool(1)
                        timeoutFuture = executor.schedule(
                            {
                                // Rechecked when the delay ends because the action may have left
                                // PREPARING meanwhile. This runs on the executor thread, not the
                                // main thread.
                                if (currentAction?.state == LivenessAction.ActionState.PREPARING) {
                                    callback.onRecordingStart()
                                }
                            },
                            delay,
                            TimeUnit.MILLISECONDS,
                        )
                        executor.shutdown()
                    }
                }

                LivenessAction.ActionState.SUCCESS -> {
                    // Only retries reset on success; timeoutCount keeps its value.
                    retryCount = 0
                    callback.onSuccess()
                    currentAction?.finishRecording(message = "Success")
                    currentAction?.reportRecordSaved()
                    uploadRecordedVideo()
                }

                LivenessAction.ActionState.STARTED -> callback.onMessage(currentAction?.getVideoFileName() ?: "")
                LivenessAction.ActionState.TIMEOUT -> {
                    // A timeout counts against both limits. For example, with maxTimeouts 2 and
                    // maxRetries null, the first timeout calls onRetry and the second calls
                    // onGiveUp.
                    retryCount++
                    timeoutCount++
                    callback.onTimeoutReset()
                    currentAction?.finishRecording(message = "Timeout")
                    flushFailureVideo()
                    if ((maxTimeouts != null && timeoutCount >= maxTimeouts) ||
                        (maxRetries != null && retryCount >= maxRetries)
                    ) {
                        callback.onGiveUp()
                    } else {
                        callback.onRetry()
                    }
                }
                else -> {
                }
            }
        }

        override fun showHint(hint: FaceHint?) {
            // Repeated hints are dropped. No hint is accepted once the action has reached TIMEOUT
            // or HINTS_OVERFLOW.
            if (hint != lastFace) {
                if (currentAction?.state != LivenessAction.ActionState.TIMEOUT &&
                    currentAction?.state != LivenessAction.ActionState.HINTS_OVERFLOW
                ) {
                    lastFace = hint
                    // Delivery is spaced at least 250 ms after the previous delivered hint.
                    postFaceUpdate(hint, 250L)
                    if (currentAction?.state == LivenessAction.ActionState.PREPARING) {
                        // Only during PREPARING is a new hint also logged as a position
                        // recommendation. A null hint, or one without a string resource, logs
                        // nothing.
                        sendPositionRecommendation(hint?.stringRes ?: null)
                    }
                }
            }
        }

        override fun onStatuses(list: List<LivenessAction.ActionStatus>) {
            // With no current action the status is reported as not OK.
            callback.setStatusOk(currentAction?.isReady(list) ?: false)
        }

        override val scenarioSessionId: String
            get() = callback.getScenarioSessionId().orEmpty()
    }

    fun setDebugEnabled(enabled: Boolean) {
        debugEnabled = enabled
    }

    /**
     * The start is logged before startNextAction polls, so the logged action list is still
     * complete.
     */
    fun start() {
        ActionSender.sendCheckStart(
            scenarioSessionId = callback.getScenarioSessionId(),
            actionList = actions,
            lciRaw = callback.getLogCameraInfo()
        )
        startNextAction()
    }

    fun onFaceDetected(analysisResult: AnalysisResult, analysisOriginal: AnalysisResult, jpeg: ByteArray?) {
        // A single frame is sent when preparation has lasted at least 10 seconds
        if (!frameSaved && jpeg != null) {
            val action = currentAction
            if (action?.state == LivenessAction.ActionState.PREPARING && SystemClock.elapsedRealtime() - startTime >= 10_000L) {
                frameSaved = true
                LogDispatcher.sendZippedImage(jpeg)
            }
        }
        // Any rotation other than 1 skips frame analysis and marks the status not OK. onStatuses
        // with an empty list then asks the action whether it is ready with no statuses.
        if (analysisResult.rotation != 1) {
            callback.setStatusOk(false)
            sessionListener.onStatuses(emptyList())
        } else {
            currentAction?.processFrame(analysisResult.analyzedSize, analysisResult, analysisOriginal)
        }
    }

    /**
     * Stops the action and closes its recording as Cancelled. It uploads the failure video only if
     * the action had left PREPARING, drops any queued hint and logs the finish with status OK.
     */
    fun cancel() {
        currentAction?.let {
            it.stop()
            callback.onTimeoutReset()
            it.finishRecording(null, "Cancelled")
            if (it.state != LivenessAction.ActionState.PREPARING) {
                uploadFailureVideo()
            }
        }
        pendingRunnable?.let(mainHandler::removeCallbacks)
        pendingRunnable = null
        // Ignored if a result was already reported.
        reportResult("OK")
    }

    fun reportResult(status: String) {
        if (!resultReported) {
            ActionSender.sendCheckFinish(callback.getScenarioSessionId(), status, actions)
            resultReported = true
        }
    }

    fun flushFailureVideo() {
        uploadFailureVideo()
    }

    /**
     * Rebuilds the action named by currentActionName. Parameters are copied from the old action,
     * or created fresh if there is none, and the old action gets restart() before the new one
     * replaces it. If no name was ever polled, currentAction becomes null.
     */
    fun retryCurrentAction(failureMessage: String, position: Int?) {
        val name = currentActionName
        currentAction = name?.let {
            val oldParams = currentAction?.let { action -> LivenessAction.ActionParameters(action) }
            val params = oldParams ?: LivenessAction.ActionParameters(debugEnabled)
            LogTags.applyTags(params.sessionId)
            currentAction?.restart(failureMessage, position)
            startTime = SystemClock.elapsedRealtime()
            FaceAction.forName(name).createAction(sessionListener, params)
        }
        // 0.55 is the progress used when there is no action or it gives no zoom threshold.
        callback.onProgress(currentAction?.zoomThreshold ?: 0.55F)
        callback.setStatusOk(false)
    }

    fun showMessage(msg: String) {
        currentAction?.finish(msg, false)
    }

    fun restartNextAction() {
        startNextAction()
    }

    /**
     * The listener's onMessage calls this with position 0 and no JPEG, so on that path only the
     * hint report and the abort branch apply.
     */
    fun handleFaceOutOfFrame(
        position: Int,
        jpeg: ByteArray? = null,
        message: String? = null,
        returnInfo: AnalysisResult? = null,
    ) {
        if (!frameSaved && jpeg != null) {
            val action = currentAction
            if (action?.state == LivenessAction.ActionState.PREPARING && SystemClock.elapsedRealtime() - startTime >= 10_000L) {
                frameSaved = true
                LogDispatcher.sendZippedImage(jpeg)
            }
        }
        if (position == 0) {
            currentAction?.reportHints()
        }
        if (currentAction?.state != LivenessAction.ActionState.TIMEOUT &&
            currentAction?.state != LivenessAction.ActionState.HINTS_OVERFLOW
        ) {
            // Outside PREPARING the attempt is already recording, so leaving the frame ends it.
            // The recording is closed with the analysis result, the failure video is uploaded and
            // the same action is rebuilt through retryCurrentAction. During PREPARING only
            // positions above 1 show a hint, posted with zero delay.
            if (currentAction?.state != LivenessAction.ActionState.PREPARING) {
                currentAction?.finishRecording(
                    faceData = returnInfo,
                    message = "Face is out of frame${message?.let { "($it)" } ?: ""}",
                )
                currentAction?.stop()
                callback.onTimeoutReset()
                uploadFailureVideo()
                callback.onAborted()
                retryCurrentAction("Face is out of frame", position)
            } else if (position > 1) {
                postFaceUpdate(FaceHint(Resources2.LocalizedStrings.faceOutOfFrameHint, null), 0L)
            }
        }
    }

    private fun startNextAction() {
        // With the queue empty the session ends: currentAction is cleared, and onStatusesUpdated
        // gets null rather than an empty list.
        if (actions.isEmpty()) {
            currentAction = null
            callback.onStatusesUpdated(pendingStatuses.takeIf { it.isNotEmpty() })
            return
        }

        // poll removes the name from the caller's queue, and returns null if it is already empty.
        currentActionName = actions.poll()
        val params = LivenessAction.ActionParameters(debugEnabled)
        // Tags use the new parameters' session id and are applied before the action is created.
        LogTags.applyTags(params.sessionId)
        currentAction = currentActionName?.let {
            startTime = SystemClock.elapsedRealtime()
            FaceAction.forName(it).createAction(sessionListener, params)
        }
        callback.onProgress(currentAction?.zoomThreshold ?: 0.55F)
    }

    /**
     * Logs the finished file, then reads the action's frame on a background thread. The result
     * pair is the saved bitmap file and a zip of it; the zip exists only for a OneShotChallenge. A
     * missing frame or any exception yields (null, null). CacheEntryCollector receives that pair.
     */
    private fun uploadRecordedVideo() {
        val action = currentAction ?: return
        val isOneShot = action is OneShotChallenge
        val file = FileUtils.createVideoFile(callback.getContext(), action.getVideoFileName())
        val videoMsg = StringBuilder("Video record success: file ").append(file.name)
            .append(" exists ").append(file.exists())
            .append(", size ").append(file.length() / 1024).append(" KB").toString()
        LogDispatcher.logMessage("PureLiveLivenessSDK", videoMsg)
        runInBackground(
            {
                try {
                    val currentFrame = action.getFrame()
                    if (currentFrame != null) {
                        val capturedFile = FileUtils.saveBitmap(AppContext.getContext(), currentFrame)
                        val zippedFile = if (isOneShot && capturedFile != null) {
                            FileUtils.zipFiles(
                                callback.getContext(),
                                listOf(capturedFile)
                            )
                        } else {
                            null
                        }
                        Pair(capturedFile, zippedFile)
                    } else {
                        Pair(null, null)
                    }
                } catch (e: Exception) {
                    Pair(null, null)
                }
            },
            CacheEntryCollector(isOneShot, this, action, file),
        )
    }

    private fun sendPositionRecommendation(messageRes: Int?) {
        val res = messageRes ?: return
        // A face pair is built only when both face data and pure face data exist, and only its
        // first element is logged.
        val facePair = currentAction
            ?.takeIf { it.getFaceData() != null && it.pureFaceData != null }
            ?.run { LivenessAction.toFacePair(getFaceData()!!, pureFaceData!!) }
        val actionData = ActionEvent.ActionRecord(
            message = context.getString(res),
            oneFacePair = facePair?.first,
        )
        LogDispatcher.enqueueEntry(
            ActionEvent.Builder(ActionEvent.Type.ACTION_FACE_POSITION_RECOMMENDATION)
                .setScenarioSessionId(callback.getScenarioSessionId())
                .setSessionId(currentAction?.sessionId)
                .record(actionData)
                .build(),
        )
    }

    /**
     * A different hint first cancels any hint not yet run. The delay counts from the last delivery. With delay
     * 250 and the previous delivery 100 ms ago, the post waits 150 ms. If more than 250 ms have
     * passed, the delay is negative and the hint runs as soon as the main thread is free.
     */
    private fun postFaceUpdate(hint: FaceHint?, delay: Long) {
        if (hint != pendingFace) {
            pendingRunnable?.let(mainHandler::removeCallbacks)
            pendingRunnable = null
            pendingFace = hint
            val runnable = Runnable { deliverFaceData(hint) }
            pendingRunnable = runnable
            mainHandler.postDelayed(
                runnable,
                delay + lastPostTime - SystemClock.elapsedRealtime(),
            )
        }
    }

    private fun deliverFaceData(hint: FaceHint?) {
        pendingRunnable = null
        // Set before the callback, so the next postFaceUpdate measures its spacing from this
        // delivery.
        lastPostTime = SystemClock.elapsedRealtime()
        callback.onFaceData(hint)
    }

    private fun uploadFailureVideo() {
        // Proceeds only when AppContext.isDebug() and LivenessSdk.hasStoredCredentials() both
        // return true.
        if (!AppContext.isDebug() || !LivenessSdk.hasStoredCredentials()) {
            return
        }
        val action = currentAction ?: return
        val oldFile = FileUtils.createVideoFile(callback.getContext(), action.getVideoFileName())
        // The recording moves to a file named by the current epoch milliseconds, so afterwards the
        // action's own file name no longer holds this video.
        val newFile = FileUtils.createVideoFile(callback.getContext(), System.currentTimeMillis().toString())
        oldFile.renameTo(newFile)
        newFile.deleteOnExit()
        // An empty or missing file (length 0) is neither logged nor uploaded.
        if (newFile.length() > 0) {
            val failureMsg = StringBuilder("Action failed: video recorded ").append(newFile.name)
                .append(", exists ").append(newFile.exists())
                .append(", size ").append(newFile.length() / 1024).append(" KB").toString()
            LogDispatcher.logMessage("PureLiveLivenessSDK", failureMsg)
            LivenessSdk.submitMedia(
                listOf(Attachment.VideoAttachment(
                    action.actionKind,
                    newFile.absolutePath,
                    null,
                    null,
                )),
                object : LicenseCallback<UploadResult> {
                    // The folder returned by the upload becomes the ACTION_FAILED log record. An
                    // upload error is only written to the local log.
                    override fun onSuccess(result: UploadResult) {
                        val successMsg = StringBuilder("Action failed: video uploaded success ").append(newFile.name)
                            .append(" to folder ").append(result.folderId).toString()
                        LogDispatcher.logMessage("PureLiveLivenessSDK", successMsg)
                        ActionSender.sendFailure(callback.getScenarioSessionId(), result.folderId)
                    }

                    override fun onError(throwable: FailureResult) {
                        val errorMsg = StringBuilder("Action failed: upload error ").append(newFile.name)
                            .append(": ").append(throwable).toString()
                        LogDispatcher.logMessage("PureLiveLivenessSDK", errorMsg)
                    }
                },
                mapOf("debug_type" to ActionEvent.Type.ACTION_FAILED.value),
            )
        }
    }
}
