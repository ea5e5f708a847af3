/*
 * Runs the camera side of a liveness check with Camera2: it picks the front or back camera, sizes
 * the video and preview streams, opens a capture session and feeds throttled frames to a face
 * analyzer whose results go to the view and the session's actions. The order of calls is start,
 * which configures sizes and the background thread, then openCamera once a preview texture exists,
 * then startRecording and stopRecording, then stop and onDestroy. Frames reach the camera either
 * through an ImageReader-style capture session or through a persistent MediaCodec surface, chosen
 * once per instance by useImageReader. Every caught failure goes through onError, which logs,
 * reports and sets an error status on the view.
 */
package app.liveness.camera

import android.content.Context
import android.graphics.ImageFormat
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.media.ImageReader
import android.media.MediaCodec
import android.media.MediaRecorder
import android.os.Handler
import android.os.HandlerThread
import android.os.SystemClock
import android.util.Range
import android.util.Size
import android.util.SizeF
import android.view.Surface
import android.view.WindowManager
import app.camera.ActionSender
import app.camera.CameraSizeSelector
import app.camera.LivenessSession
import core.AppContext
import app.logging.ActionEvent.ActionRecord.LogCameraInfo as CameraInfo
import app.logging.LogDispatcher
import app.logging.LogTags
import app.util.FileUtils
import app.util.PreferenceStore
import imagecapture.BitmapProcessor
import imagecapture.BitmapProcessor.Orientation
import imagecapture.CapturedImage
import imagecapture.ImageCaptureSession
import imagecapture.ImageCaptureSession.Recorder
import license.LicenseManager
import liveness.AnalysisCallback
import liveness.AnalysisCallback.AnalysisResult
import liveness.LivenessAnalyzer
import liveness2.CancelCallback
import liveness2.ErrorHandler
import liveness2.LivenessSdk
import liveness3.LivenessAction
import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.UUID
import kotlin.math.PI
import kotlin.math.atan

private const val LOG_TAG = "PureLiveLivenessSDK"

class LivenessCameraController(private val livenessView: LivenessView) : ErrorHandler, PreviewController {
    /**
     * Volatile so that a value written on one thread is seen by openCamera on another.
     */
    @Volatile
    override var isShutDowned = false
        set(value) {
            field = value
        }

    private lateinit var orientation: Orientation
    private lateinit var customFaceAnalyzer: LivenessAnalyzer
    private lateinit var cameraManager: CameraManager
    private var cameraDevice: CameraDevice? = null
    private var cameraId: String? = null
    private var fpsRange: Range<Int>? = null
    private var backgroundThread: HandlerThread? = null
    private var backgroundHandler: Handler? = null
    override var actionsDelegate: LivenessSession? = null
    private var captureSession: CameraCaptureSession? = null
    private lateinit var previewSurface: Surface
    /**
     * Fixed at construction, so it is read once per controller, and it decides which recording
     * path, frame size and surface list the whole instance uses.
     */
    private val useImageReader = AppContext.isTestDevice() || PreferenceStore.isFatalDevice()
    private var mediaRecorder: MediaRecorder? = null
    private var recording: Recorder? = null
    /**
     * A persistent input surface can outlive any one recorder. A recorder is prepared on it once
     * against a discard path and released, so the surface is tied to the video size before the
     * capture session gets it. This needs videoSize and orientation to be set already, and it
     * throws when useImageReader is true, so it must only be read on the MediaCodec path.
     */
    private val recordingSurface = lazy {
        if (useImageReader) throw IllegalStateException()
        MediaCodec.createPersistentInputSurface()
            .also {
                createRecorder(it, "/dev/null").apply {
                    prepare()
                    release()
                }
            }
    }
    /**
     * When frames also feed the recorder, the reader gets the full video size; otherwise it gets
     * the model-sized frame from computeVideoSize. It reads videoSize, so configureCamera must run
     * first.
     */
    private val frameReader = lazy {
        (if (useImageReader) videoSize else computeVideoSize()).let { ImageCaptureSession(it.width, it.height, frameListener) }
    }
    private val bitmapProcessor = BitmapProcessor()
    override var previewSize: Size? = null
    private lateinit var videoSize: Size
    private var lastAnalyzedAt = 0L
    var cameraStartedAt = 0L
    override val scenarioSessionId: String = UUID.randomUUID().toString().apply { LogTags.scenarioSessionId = this }
    /**
     * Minimum gap between analyzed frames, in milliseconds.
     */
    private val analysisIntervalMs = 33 /* 30 FPS */

    /**
     * A frame is analyzed only when more than 33 ms have passed since the last analyzed one. For
     * example, if the last was at 1000, a frame at 1030 is dropped and one at 1034 is taken.
     * lastAnalyzedAt only moves after processing succeeds, so a failed frame does not delay the
     * next one.
     */
    private val frameListener: (CapturedImage) -> Unit = { frame ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastAnalyzedAt > analysisIntervalMs) {
            (try {
                bitmapProcessor.process(frame, computeVideoSize(), orientation)
            } catch (e: Exception) {
                onError(e)
                null
            })?.let {
                lastAnalyzedAt = now
                customFaceAnalyzer.submitFrame(Pair(it, frame.getTimestamp()))
            }
        }
    }

    /**
     * Receives analyzer output: it shows the values on the debug overlay, may update progress, and
     * passes the result to the session actions.
     */
    private val faceCallback = object : AnalysisCallback {
        override fun onResult(faceData: AnalysisResult, pureFaceData: AnalysisResult, mask: ByteArray?) {
            livenessView.log("analyzedSize ${faceData.analyzedSize}\nboundingBox ${faceData.boundingBox}\n" +
                    "leftEyeOpenProbability ${"%.2f".format(faceData.scaleX)}\n" +
                    "rightEyeOpenProbability ${"%.2f".format(faceData.scaleY)}\n" +
                    "headEulerAngleY ${"%.2f".format(faceData.rawDistance)}\n" +
                    "headEulerAngleZ ${"%.2f".format(faceData.padding)}\n" +
                    "smilingProbability ${"%.2f".format(faceData.yawAngle)}\n" +
                    "upDown ${"%.2f".format(faceData.rollAngle)}\n" +
                    "maskProbability ${"%.2f".format(faceData.leftEyeScore)}\n" +
                    "glassesProbability ${"%.2f".format(faceData.mouthScore)}\n" +
                    "brightness  ${"%.2f".format(faceData.smileScore)}\n" +
                    "face light  ${"%.2f".format(faceData.browScore)}\n" +
                    "sharpness  ${"%.2f".format(faceData.chinScore)}\n" +
                    "weighted glasses score  ${"%.2f".format(faceData.noseScore)}\n" +
                    "weighted masks score  ${"%.2f".format(faceData.rightEyeScore)}\n" +
                    "weighted smiling score  ${"%.2f".format(faceData.pitchAngle)}\n" +
                    "weighted headEulerAngleY score  ${"%.2f".format(faceData.smoothedDistance)}\n" +
                    "frame score  ${"%.2f".format(faceData.blinkScore)}")
            // A missing smileScore counts as 1 and is skipped. Progress only changes when the
            // score is below 0.3 and more than one second has passed since onConfigured set
            // cameraStartedAt.
            if ((faceData.smileScore ?: 1f) < 0.3f && SystemClock.elapsedRealtime() - cameraStartedAt > 1000) {
                livenessView.onBrightnessChanged(faceData.smileScore ?: 1f)
            }
            actionsDelegate?.onFaceDetected(faceData, pureFaceData, mask)
        }

        override fun onError(flags: Int, frame: ByteArray?) {
            actionsDelegate?.handleFaceOutOfFrame(flags, frame)
        }
    }

    /**
     * Turns the model's input size to match the video's orientation. With a 320x240 model and
     * 1280x720 video both are landscape, so 320x240 is returned; with 720x1280 video it returns
     * 240x320.
     */
    private fun computeVideoSize(): Size {
        val modelSize = LivenessAnalyzer.ModelLoader.getInputSize()
        // rotate model size if we need to rotate frame
        return if ((modelSize.width >= modelSize.height) != (videoSize.width >= videoSize.height)) Size(modelSize.height,
                modelSize.width) else modelSize
    }

    /**
     * Registered with the SDK in start through a weak reference. This field keeps it reachable for
     * the controller's lifetime.
     */
    private val cancelCallback = object : CancelCallback {
        override fun cancel() {
            livenessView.onResult(7)
        }
    }

    /**
     * The MediaRecorder setters run in the order the recorder requires: source and output format
     * before encoder, sizes and file. A bitrate that is null or 0 leaves the encoder default.
     * orientation must already be assigned.
     */
    private fun createRecorder(surface: Surface, outputPath: String): MediaRecorder =
            MediaRecorder().apply {
                setOrientationHint(orientation.degrees)
                setVideoSource(MediaRecorder.VideoSource.SURFACE)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setVideoEncoder(MediaRecorder.VideoEncoder.H264)
                setOutputFile(outputPath)
                val bitRate = AppContext.getVideoBitrate() ?: 0
                if (bitRate > 0) {
                    setVideoEncodingBitRate(bitRate)
                }
                setVideoSize(videoSize.width, videoSize.height)
                setVideoFrameRate(30)
                setInputSurface(surface)
            }

    /**
     * The returned list must match the targets used later in sendRepeatingRequest. The recording
     * surface is added only on the MediaCodec path. This also assigns previewSurface, which later
     * requests depend on. On a failure the error is reported and the surfaces collected so far are
     * returned.
     */
    private fun initAndCollectSurfaces(texture: SurfaceTexture) =
            LogDispatcher.logMessage(LOG_TAG, "initAndCollectSurfaces").run {
                mutableListOf<Surface>().also { surfaces ->
                    try {
                        previewSize?.let { texture.setDefaultBufferSize(it.width, it.height) }
                        previewSurface = Surface(texture)
                        surfaces += previewSurface
                        surfaces += frameReader.value.getSurface()
                        if (!useImageReader)
                            surfaces += recordingSurface.value
                    } catch (e: Exception) {
                        onError(e)
                    }
                }
            }

    /**
     * The handler created here runs camera state callbacks and repeating requests, so it must
     * exist before openCamera.
     */
    private fun startBackgroundThread() {
        try {
            backgroundThread = HandlerThread("CameraBackground").apply { start() }
            backgroundHandler = Handler(backgroundThread!!.looper)
        } catch (e: Exception) {
            onError(e)
        }
    }

    /**
     * Uses the record template and always targets the preview and frame reader. With video true it
     * also targets the recording surface, which is valid only when useImageReader is false. It
     * returns the sequence id, or null if building or submitting the request failed. A null
     * fpsRange leaves auto-exposure frame rate at the device default.
     */
    private fun sendRepeatingRequest(session: CameraCaptureSession, video: Boolean): Int? {
        var res: Int? = null

        try {
            val builder = session.device.createCaptureRequest(CameraDevice.TEMPLATE_RECORD).apply {
                addTarget(previewSurface)
                addTarget(frameReader.value.getSurface())
                if (video) {
                    addTarget(recordingSurface.value)
                }
                fpsRange?.let { set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, it) }
            }
            res = session.setRepeatingRequest(builder.build(), null, backgroundHandler)
        } catch (e: Exception) {
            onError(e)
        }

        return res
    }

    /**
     * quitSafely lets queued messages finish, and join waits for the thread to end. Clearing both
     * fields makes a second call do nothing, since stop and onDestroy can both reach it.
     */
    private fun stopBackgroundThread() {
        try {
            backgroundThread?.quitSafely()
            backgroundThread?.join()
            backgroundThread = null
            backgroundHandler = null
        } catch (e: Exception) {
            onError(e)
        }
    }

    private fun configureCamera(context: Context, delegateListener: LivenessSession.SessionCallback) {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        try {
            LogDispatcher.logMessage(LOG_TAG, "check camera")
            // The first camera whose facing matches is taken. A camera that reports no facing gets
            // -1 and never matches.
            val requiredFacing = if (LivenessSdk.getConfig().useMainCamera) CameraCharacteristics.LENS_FACING_BACK else CameraCharacteristics.LENS_FACING_FRONT
            val selected = cameraManager.cameraIdList.asSequence().map { it to cameraManager.getCameraCharacteristics(it) }.firstOrNull {
                (it.second.get(CameraCharacteristics.LENS_FACING) ?: -1) == requiredFacing
            }
            if (selected != null) {
                cameraId = selected.first
                val characteristics = selected.second

                val sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 0
                // Only an exact degree match is accepted. If none matches, orientation stays
                // unassigned and status 10 is set at the end.
                val matchedOrientation = Orientation.values().firstOrNull { it.degrees == sensorOrientation }
                if (matchedOrientation != null) {
                    orientation = matchedOrientation
                }

                val rotated = CameraSizeSelector.isSwappedDimensions(sensorOrientation, windowManager.defaultDisplay.rotation)

                // Swaps width and height when the sensor and display rotations make the image
                // sideways, so sizes line up with the screen.
                fun rotatedSizeF(sizeF: SizeF) = when {
                    rotated -> SizeF(sizeF.height, sizeF.width)
                    else -> SizeF(sizeF.width, sizeF.height)
                }

                val maxAngle = characteristics.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE)?.let { rotatedSizeF(it) }

                val focalLengths = characteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS)?.toList() ?: listOf()

                // field of view in degrees for each focal length
                val fovs = maxAngle?.let { mA -> focalLengths.map { (atan(mA.width / (it * 2)) * 2 * 180 / PI).toFloat() to (2 * atan(mA.height / (it * 2)) * 180 / PI).toFloat() } }

                val displayMetrics = context.resources.displayMetrics

                // Display bounds are swapped the same way as the sensor size, so preview selection
                // compares like with like.
                val maxDisplayWidth = if (rotated) displayMetrics.heightPixels else displayMetrics.widthPixels
                val maxDisplayHeight = if (rotated) displayMetrics.widthPixels else displayMetrics.heightPixels
                val screenSizes = Size(displayMetrics.widthPixels, displayMetrics.heightPixels)

                val map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)!!

                // Asks for sizes the chosen consumer class supports. If that gives null or empty,
                // it falls back to YUV_420_888 output sizes.
                val imageSizes = map.getOutputSizes(if (useImageReader) ImageReader::class.java
                else MediaRecorder::class.java).orEmpty().ifEmpty { null } ?: map.getOutputSizes(ImageFormat.YUV_420_888)
                videoSize = CameraSizeSelector.selectVideoSize(imageSizes)
                // Exact float comparison: 1280x720 and 1920x1080 give true, 1280x960 gives false.
                val is16to9Video = videoSize.width.toFloat().div(videoSize.height) == 16f / 9
                actionsDelegate?.setDebugEnabled(is16to9Video)

                previewSize =
                        CameraSizeSelector.selectPreviewSize(
                                map.getOutputSizes(SurfaceTexture::class.java)!!,
                                maxDisplayWidth,
                                maxDisplayHeight
                        )
                // Keeps ranges whose upper bound is at most 30 and lower bound at most 20, then
                // takes the one with the highest upper bound, first in device order on ties. From
                // [15,15], [15,30], [30,30], [24,24], the last two fail the lower limit and
                // [15,30] wins. The result is null when nothing passes.
                fpsRange = characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES)?.toList()?.filter {
                    it.upper <= 30 && it.lower <= 20
                }?.groupBy {
                    it.upper
                }?.entries?.sortedWith(compareByDescending { it.key })
                        ?.map { it.value }?.flatten()?.firstOrNull()

                val resolutions = imageSizes.map { "${it.width}x${it.height}" }
                ActionSender.sendCameraResolutions(scenarioSessionId, resolutions)
                LogDispatcher.logMessage(LOG_TAG, "  displaySize - $screenSizes")
                LogDispatcher.logMessage(LOG_TAG, "  videoSize - $videoSize")
                LogDispatcher.logMessage(LOG_TAG, "  previewSize - $previewSize")
                // Angle info is present only when the sensor's physical size is known, with one
                // entry per focal length.
                delegateListener.setLogCameraInfo(CameraInfo(
                        CameraInfo.SizeInfo(),
                        CameraInfo.SizeInfo(),
                        CameraInfo.SizeInfo(),
                        maxAngle?.let { CameraInfo.AngleInfo() },
                        focalLengths,
                        fovs?.map { CameraInfo.AngleInfo() },
                        ImageCaptureSession.SessionState.getAvailableEncoderNames()
                ))
                if (matchedOrientation == null) {
                    livenessView.onResult(10)
                }
            } else {
                // No camera faces the configured way, so cameraId stays null and openCamera must
                // not be called.
                if (LivenessSdk.getConfig().useMainCamera) {
                    livenessView.onResult(9)
                } else {
                    livenessView.onResult(8)
                }
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

    /**
     * Returns null instead of forcing creation, so teardown never builds a reader or a surface
     * just to release it.
     */
    private fun <T> Lazy<T>.valueIfInitialized(): T? {
        return if (isInitialized()) value else null
    }


    /**
     * Needs start to have set cameraManager, cameraId and the background handler. Callbacks run on
     * that handler.
     */
    override fun openCamera(previewSurfaceTexture: SurfaceTexture) {
        if (isShutDowned) {
            return
        }

        val stateCallback = object : CameraDevice.StateCallback() {
            override fun onOpened(device: CameraDevice) {
                // Once the device is open, the session is built from the collected surfaces.
                // CaptureSessionCallback then starts the preview.
                val captureSessionCallback = CaptureSessionCallback(device, this@LivenessCameraController)
                cameraDevice = device
                try {
                    device.createCaptureSession(initAndCollectSurfaces(previewSurfaceTexture),
                            captureSessionCallback,
                            backgroundHandler)
                } catch (e: Exception) {
                    this@LivenessCameraController.onError(e)
                }
            }

            // The device is closed and dropped here. No status is set for a disconnect.
            override fun onDisconnected(device: CameraDevice) {
                try {
                    LogDispatcher.logMessage(LOG_TAG, "Camera $cameraId has been disconnected")
                    device.close()
                    cameraDevice = null
                } catch (e: Exception) {
                    this@LivenessCameraController.onError(e)
                }
            }

            override fun onError(device: CameraDevice, error: Int) {
                if (error == CameraDevice.StateCallback.ERROR_CAMERA_DEVICE) {
                    // A device-level error records a persistent flag before the status is
                    // reported.
                    PreferenceStore.setFlag("com.ozforensics.liveness.sdk.KEY_FATAL_DEVICE")
                }
                val message = when (error) {
                    CameraDevice.StateCallback.ERROR_CAMERA_DEVICE -> "Fatal (device)"
                    CameraDevice.StateCallback.ERROR_CAMERA_DISABLED -> "Device policy"
                    CameraDevice.StateCallback.ERROR_CAMERA_IN_USE -> "Camera in use"
                    CameraDevice.StateCallback.ERROR_CAMERA_SERVICE -> "Fatal (service)"
                    CameraDevice.StateCallback.ERROR_MAX_CAMERAS_IN_USE -> "Maximum cameras in use"
                    else -> "Unknown"
                }
                val exc = "Camera $cameraId error: ($error) $message"
                LogDispatcher.logMessage(LOG_TAG, exc)
                runCatching { device.close() }
                if (cameraDevice == device) cameraDevice = null
                livenessView.onResult(5, null, exc)
            }
        }

        cameraManager.openCamera(cameraId!!, stateCallback, backgroundHandler)
    }

    /**
     * Checks the license, selects and configures the camera and prepares the face analyzer.
     */
    override fun start(context: Context, actions: LinkedList<String>, currentIndex: Int?, attempts: Int?, delegateListener: LivenessSession.SessionCallback) {
        // Without a liveness license, nothing is set up and only status 11 is shown.
        if (LicenseManager.isLivenessEnabled()) {
            val value = WeakReference<CancelCallback>(cancelCallback)
            LivenessSdk.setContextReference(value)
            actionsDelegate = LivenessSession(actions, currentIndex, attempts, delegateListener)
            // cameraManager must be set before configureCamera reads camera characteristics, and
            // the analyzer is created last.
            cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            startBackgroundThread()
            configureCamera(context, delegateListener)
            customFaceAnalyzer = LivenessAnalyzer(faceCallback)
        } else livenessView.onResult(11)
    }

    /**
     * Aborts captures, cancels the session, closes the device and ends the thread. Any exception
     * is only logged and never reaches onError.
     */
    override fun stop() {
        try {
            captureSession?.abortCaptures()
            actionsDelegate?.cancel()
            cameraDevice?.close()
            cameraDevice = null
            stopBackgroundThread()
        } catch (e: Exception) {
            LogDispatcher.logMessage(LOG_TAG, "exception in onStop: ${e.message}")
        }
    }

    override fun startRecording(context: Context, fileName: String) {
        // The analyzer is reset so a recording starts from fresh analysis state.
        customFaceAnalyzer.reset()
        try {
            LogDispatcher.logMessage(LOG_TAG, "start record media recorder before")
            val output = FileUtils.createVideoFile(context, fileName)
            if (useImageReader) {
                // On this path the frame reader writes the file itself, and the controller is
                // passed in as its error handler.
                recording = frameReader.value.run {
                    createRecorder(output,
                            AppContext.getVideoBitrate() ?: 0,
                            orientation.degrees, this@LivenessCameraController)
                }
            } else {
                // The repeating request is sent again with the recording surface added before the
                // recorder is prepared and started on that surface.
                captureSession?.let { sendRepeatingRequest(it, true) }
                mediaRecorder = createRecorder(recordingSurface.value, output.absolutePath).apply {
                    prepare()
                    start()
                }
            }
            LogDispatcher.logMessage(LOG_TAG, "start record media recorder after")
        } catch (e: Exception) {
            onError(e)
        }
    }

    /**
     * With cancel true, failures are only logged; otherwise they go to onError. The fields are
     * always cleared; a frame-reader stop failure is rethrown after that, while media recorder
     * stop and release failures are swallowed.
     */
    override fun stopRecording(cancel: Boolean) {
        val try_ = {
            LogDispatcher.logMessage(LOG_TAG, "stop record media recorder before")
            if (useImageReader) {
                val stopResult = runCatching { recording?.stop() }
                recording = null
                stopResult.getOrThrow()
            } else {
                // The repeating request is sent again without the recording target before the
                // recorder is stopped and released, so the camera stops feeding it.
                captureSession?.let { sendRepeatingRequest(it, false) }
                runCatching { mediaRecorder?.stop() }
                runCatching { mediaRecorder?.release() }
                mediaRecorder = null
            }
            LogDispatcher.logMessage(LOG_TAG, "stop record media recorder after")
            Unit
        }
        if (cancel) {
            try {
                try_()
            } catch (e: Exception) {
                LogDispatcher.logMessage(LOG_TAG, "error in stopRecord (cancelling): ${e.message}")
            }
        } else {
            try {
                try_()
            } catch (e: Exception) {
                onError(e)
            }
        }
    }

    /**
     * Each teardown step runs in its own try, so one failure does not skip the later ones.
     */
    override fun onDestroy() {
        captureSession = null
        // The SDK reference is cleared only while it still points at this controller's callback,
        // so a newer controller's registration stays.
        if (LivenessSdk.getContextReference()?.get() == cancelCallback)
            LivenessSdk.setContextReference(null)
        listOf<() -> Unit>(
                { mediaRecorder?.release() },
                { recordingSurface.valueIfInitialized()?.release() },
                { frameReader.valueIfInitialized()?.close() },
                { bitmapProcessor.close() },
                { stopBackgroundThread() }
        ).forEach {
            try {
                it()
            } catch (e: Exception) {
                LogDispatcher.logMessage(LOG_TAG, "exception in onDestroy: ${e.message}")
            }
        }
    }

    /**
     * Logs and reports the message with its stack trace, then calls the configured error handler.
     * Status 5 is set for an IllegalStateException whose message mentions CameraDevice; any other
     * error gets status 3.
     */
    override fun onError(throwable: Throwable) {
        val message = "${throwable.message.orEmpty()}\n${throwable.stackTrace.joinToString("\n")}"
        LogDispatcher.logMessage(LOG_TAG, message)
        LogDispatcher.reportError(message, scenarioSessionId, actionsDelegate?.currentAction?.sessionId)
        LivenessSdk.getConfig().livenessErrorCallback?.onError(throwable)
        val livenessStatus = if (throwable is IllegalStateException && throwable.message?.contains("CameraDevice") == true) {
            5
        } else 3
        livenessView.onResult(livenessStatus, null,
                throwable.message ?: throwable.javaClass.simpleName)
    }

    /**
     * Bridges session setup back to the controller. Only after onConfigured do captureSession, the
     * preview request and the start time exist.
     */
    class CaptureSessionCallback(private val device: CameraDevice, private val controller: LivenessCameraController) : CameraCaptureSession.StateCallback() {
        override fun onConfigureFailed(session: CameraCaptureSession) {
            val message = "Camera ${device.id} session configuration failed"
            LogDispatcher.logMessage(LOG_TAG, message)
            controller.livenessView.onResult(5, null, message)
        }

        override fun onConfigured(session: CameraCaptureSession) {
            controller.captureSession = session
            // Preview starts without the recording target. cameraStartedAt is then set for the
            // one-second progress check, and only after that are the session actions started.
            controller.sendRepeatingRequest(session, false)
            controller.cameraStartedAt = SystemClock.elapsedRealtime()
            controller.actionsDelegate?.start()
        }
    }

}
