/*
 * Runs a camera document scan: once camera permission is granted it binds a CameraX preview and an
 * RGBA analysis stream to the back camera. It throttles analysis frames and passes each one to
 * DocumentProcessor, which sends back a status and colour pair, overlay lines and a classified
 * frame. processFrame then advances the page state: a passport finishes on one matching frame,
 * while an ID card needs a front and then a back of the same family, unless only the MRZ page is
 * read. The capturing flag gates the analyzer and starts true, so frames flow only after
 * resumeScanning clears it; results, feedback and timeouts go out through DocumentReaderSDK.
 */
package com.fenvabex.mdr.scanner

import android.Manifest
import android.app.Activity
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Size
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.UseCaseGroup
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.fenvabex.mdr.DocumentReaderSDK
import com.fenvabex.mdr.MDROutput
import com.bridenix.personalbanking.R
import com.fenvabex.mdr.enums.DocumentType
import com.fenvabex.mdr.enums.FeedbackStatus
import com.appdynamics.eumagent.runtime.c_2
import com.google.common.util.concurrent.ListenableFuture
import inference.DocumentPredictions
import logging.Logger.debug
import logging.Logger.error
import logging.Logger.warn
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Executors

internal class ScannerFragment : Fragment() {

    /**
     * Set from the saved-state bundle; when true, onCreate skips SDK setup and onResume sends a
     * timeout notice instead of requesting the camera permission.
     */
    private var restored = false

    /**
     * Read from DocumentReaderSDK in onCreate, and only on a fresh creation.
     */
    private lateinit var documentType: DocumentType

    private lateinit var cameraPreview: PreviewView
    private lateinit var cvFrameBorder: CardView
    private lateinit var ivHintImage: ImageView
    private lateinit var vOverlay: FrameLayout
    private lateinit var ivMaskFrame: ImageView
    private lateinit var flContent: FrameLayout

    /**
     * Assigned only when the posted buildPreviewMask runs; processImage reads it, so a frame
     * analyzed before that post runs would hit an uninitialized lateinit.
     */
    private lateinit var previewMaskRect: RectF

    /**
     * Assigned in applyLocale during onResume; every status string is resolved through it, so
     * statuses must not be posted before onResume.
     */
    private lateinit var localizedResources: Resources

    private var cameraProvider: ProcessCameraProvider? = null
    private val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

    /**
     * Recreated by every startTimeout call, because a cancelled Timer cannot be scheduled again.
     */
    private var timeoutTimer: Timer? = null

    /**
     * Both predictions are kept so that hasMismatchedModels can compare the front and back
     * families.
     */
    private var backPredictions: DocumentPredictions? = null
    private var frontPredictions: DocumentPredictions? = null

    /**
     * The analyzer runs on these threads, so processFrame and the processor callbacks can run off
     * the main thread; that is why UI work goes through runOnUiThread or View.post.
     */
    private val analysisExecutor = Executors.newFixedThreadPool(4)
    private lateinit var documentProcessor: DocumentProcessor
    /**
     * While true, the analyzer closes frames without processing them. It starts true, so nothing
     * is analyzed until resumeScanning clears it.
     */
    private var capturing = true
    private var lastAnalysisTime = System.currentTimeMillis()
    /**
     * Minimum gap in milliseconds between analyzed frames. If the last accepted frame was at 0 ms,
     * a frame at 8 ms is dropped (8 is not above 10) and a frame at 16 ms is processed.
     */
    private val frameInterval = 10

    /**
     * Holds the encoded passport page or ID front; secondCaptureData holds the encoded ID back.
     */
    private var firstCaptureData: String? = null
    private var secondCaptureData: String? = null

    // -1 until the front side is captured, 1 while the back side is expected.
    private var pageState = -1

    private var camera: Camera? = null

    /**
     * Remembers the last feedback string so that repeats are not sent to the SDK.
     */
    private var lastFeedback: String = ""

    private lateinit var alphaAnimation: Animation

    /**
     * Holds the last requested colour resource; updateOverlayColor skips a request equal to it.
     */
    private var overlayState = R.color.mdrFrameDefault

    /**
     * Reads configuration only on a fresh creation. For a MRZ-only ID card, pageState starts at 1,
     * so the flow expects only the back page and getDocPageIndex reports 2.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        debug("invoked")

        if (savedInstanceState != null)
            restored = savedInstanceState.getBoolean(STATE_KEY, false)

        if (!restored)
        {
            documentType =
                DocumentReaderSDK.documentType!!
            if ((documentType == DocumentType.ID_CARD) && DocumentReaderSDK.readMRZPageOnly)
                pageState = 1

            val modelManager = DocumentReaderSDK.tfLiteModelManager!!
            documentProcessor = DocumentProcessor(modelManager)
        }
    }

    /**
     * Views are bound before layout and colouring because those steps touch flContent and the
     * frame views; the mask is posted so it uses the border's measured size.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        debug("invoked")

        if (savedInstanceState != null)
            restored = savedInstanceState.getBoolean(STATE_KEY, false)

        bindViews(view)
        initialize()
        layoutContent()

        postPreviewMaskSetup()
        setupContentLayout()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        debug("invoked")
        return inflater.inflate(R.layout.fragment_scanner, container, false)
    }

    override fun onDestroyView() {
        debug("invoked")
        super.onDestroyView()
    }

    override fun onDestroy() {
        debug("invoked")
        releaseCamera()
        analysisExecutor.shutdown()
        super.onDestroy()
    }

    /**
     * Applies the locale first so later statuses resolve in it. On a fresh start it requests the
     * camera permission, and onPermissionResult continues the flow. A restored instance reports a
     * timeout, and a missing document type reports an error.
     */
    override fun onResume() {
        c_2.n(this)
        super.onResume()
        debug("invoked")

        if (DocumentReaderSDK.documentType != null) {
            applyLocale(DocumentReaderSDK.locale)

            if (!restored) {
                permissionLauncher.launch(Manifest.permission.CAMERA)
                return
            }

            else
                DocumentReaderSDK.notifyClient(
                    FeedbackStatus.TIMEOUT, null, "Timeout reached.")

        } else {
            debug("onResume-> documentType is null somehow: " +
                    "unknown scenario")
            DocumentReaderSDK.notifyClient(
                FeedbackStatus.ERROR, null, "Invalid document configuration.")
        }
    }

    override fun onPause() {
        c_2.k(this)
        super.onPause()
        debug("invoked")
    }

    override fun onStart() {
        c_2.q(this)
        super.onStart()
    }

    /**
     * Cancels the timer so that no timeout fires after the fragment stops.
     */
    override fun onStop() {
        c_2.t(this)
        debug("invoked")

        cancelTimeout()
        super.onStop()
    }

    /**
     * Marks every saved state, so any recreation of the fragment is treated as restored.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putBoolean(STATE_KEY, true)
    }

    /**
     * Manual capture, accepted only while scanning (capturing false). It first sets capturing so
     * the analyzer stops, then reads the preview bitmap on the UI thread and reports it with the
     * current page index. It does not finish the flow; resumeScanning reopens scanning.
     */
    fun captureDocument() {
        debug("invoked")

        if (!capturing) {
            capturing = true

            requireActivity().runOnUiThread {
                val bitmap = cameraPreview.bitmap

                if (bitmap != null) {
                    postStatus(R.string.mdrProcessing)

                    DocumentReaderSDK.notifyCapture(
                        bitmap, getDocPageIndex()
                    )
                } else
                    debug("captureDocumentImage-> bitmap from camera preview is null.")
            }
        }
        else
        {
            debug("captureDocumentImage-> invoke DocumentReaderSDK.go() before capturing document.")
        }
    }

    /**
     * Shows the hint for the current page and reopens the analyzer. When the back page is expected
     * in a two-sided flow, it posts a processing status, resets the frame colour and waits 200 ms
     * before accepting frames; otherwise scanning resumes at once.
     */
    fun resumeScanning() {
        debug("invoked")
        showHintBitmap()

        if ((pageState == 1) && !DocumentReaderSDK.readMRZPageOnly)
        {
            postStatus(R.string.mdrProcessing)

            updateOverlayColor(R.color.mdrFrameDefault)

            Handler(Looper.getMainLooper()).postDelayed({
                capturing = false
            }, 200)
        }
        else
            capturing = false
    }

    /**
     * configureHintAnimation runs here so alphaAnimation exists before showHintBitmap can start
     * it.
     */
    private fun bindViews(view: View) {
        debug("invoked")

        cameraPreview = view.findViewById(R.id.mdrCameraPreview)
        cvFrameBorder = view.findViewById(R.id.mdrCVFrame)
        ivHintImage = view.findViewById(R.id.mdrIvHintImage)

        configureHintAnimation()

        vOverlay = view.findViewById(R.id.mdrVOverlay)
        ivMaskFrame = view.findViewById(R.id.mdrMaskFrame)
        flContent = view.findViewById(R.id.flContent)
    }

    private fun initialize() {
        debug("invoked")
    }

    /**
     * Final step: stops the analyzer, unbinds the camera, encodes the bitmap, reports it and
     * completes. A passport is sent as the front with a null back. For an ID card the bitmap is
     * the back, paired with the stored front; in MRZ-only mode no front is ever stored, so the
     * front is null.
     */
    private fun handleCapture(bitmap: Bitmap) {
        if (documentType == DocumentType.PASSPORT) {

            capturing = true
            releaseCamera()
            firstCaptureData = BitmapEncoder.encode(bitmap)
            DocumentReaderSDK.notifyCapture(
                bitmap, getDocPageIndex()
            )
            finishWithResults(firstCaptureData, null)
        } else if (documentType == DocumentType.ID_CARD) {

            capturing = true
            releaseCamera()
            secondCaptureData = BitmapEncoder.encode(bitmap)
            DocumentReaderSDK.notifyCapture(
                bitmap, getDocPageIndex()
            )
            finishWithResults(firstCaptureData, secondCaptureData)
        }
    }

    /**
     * Page index 1 shows hint[0] and page index 2 shows hint[1]; nothing happens when the SDK has
     * no hint images.
     */
    private fun showHintBitmap() {
        debug("invoked")

        DocumentReaderSDK.hintImage?.let { hint ->
            ivHintImage.visibility = View.VISIBLE
            ivHintImage.startAnimation(alphaAnimation)

            val bmp =
                if (getDocPageIndex() == 1)
                    hint[0]
                else
                    hint[1]

            ivHintImage.setImageBitmap(bmp)
        }
    }

    /**
     * Posted to the view so it can be called from analyzer threads.
     */
    private fun hideHint() {
        debug("invoked")
        ivHintImage.post {
            if (ivHintImage.visibility == View.VISIBLE) {
                ivHintImage.clearAnimation()
                ivHintImage.visibility = View.INVISIBLE
            }
        }
    }


    /**
     * On a grant, the scanner state reports page 1 when the front is still expected and page 2
     * otherwise; a MRZ-only ID card therefore reports 2. On a denial it reports an error.
     */
    private fun onPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            debug("Camera permission granted.")
            startCamera()
            startTimeout()

            DocumentReaderSDK.notifyScannerState(
                documentType,
                if (pageState == -1) 1 else 2
            )
            return
        }

        debug("Camera permission denied.")
        cancelTimeout()
        DocumentReaderSDK.notifyClient(
            FeedbackStatus.ERROR, null, "Camera permission denied.")
    }

    /**
     * The listener runs on the main executor, so use-case binding happens on the main thread.
     */
    private fun startCamera() {
        debug("invoked")
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())

        cameraProviderFuture.addListener(
            { bindCameraUseCases(cameraProviderFuture) },
            ContextCompat.getMainExecutor(requireContext())
        )
    }

    /**
     * Unbinding first keeps repeated binds from stacking use cases. The camera is tied to this
     * fragment's lifecycle, and a binding failure is only logged.
     */
    private fun bindCameraUseCases(
        cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    ) {
        val cameraProvider = cameraProviderFuture.get()
        this@ScannerFragment.cameraProvider = cameraProvider

        try {
            cameraProvider.unbindAll()

            val preview = createPreview()
            val analysis = createImageAnalysis()

            val useCases = UseCaseGroup.Builder()
                .addUseCase(preview)
                .addUseCase(analysis)
                .build()

            camera = cameraProvider.bindToLifecycle(
                this, cameraSelector, useCases
            )

        } catch (e: Exception) {
            error("Use case binding failed", e)
        }
    }

    private fun unbindAllUseCases() {
        cameraProvider?.unbindAll()
    }

    /**
     * A value of 0 disables the timeout; otherwise seconds become milliseconds (30 gives 30000).
     * The task runs on the timer thread and notifies only while the fragment is visible.
     */
    private fun startTimeout() {
        debug("invoked (with timeout ${DocumentReaderSDK.timeoutInSec} secs)")

        if (DocumentReaderSDK.timeoutInSec == 0L) return

        timeoutTimer?.cancel()
        timeoutTimer = Timer()
        timeoutTimer?.schedule(object : TimerTask() {
            override fun run() {
                if (!isVisible)
                    debug("timeout reached: but fragment is not visible")
                else
                    DocumentReaderSDK.notifyClient(
                        FeedbackStatus.TIMEOUT, null, "Timeout reached."
                    )
            }
        }, DocumentReaderSDK.timeoutInSec * 1000)
    }

    private fun cancelTimeout() {
        debug("invoked")
        timeoutTimer?.cancel()
    }

    /**
     * Ignored when the fragment is hidden or the colour has not changed; the drawable update is
     * posted so callers on any thread are fine.
     */
    private fun updateOverlayColor(colorRes: Int) {
        if (!isAdded || !isVisible) return

        if (overlayState == colorRes) return
        overlayState = colorRes

        flContent.post { applyOverlayColor(colorRes) }
    }

    private fun applyOverlayColor(colorRes: Int) {
        if ((context == null) || !isAdded || !isVisible) {
            warn("$this not attached to a context.")
            return
        }

        // Relies on the content layout's background being a GradientDrawable.
        val bg = flContent.background as GradientDrawable
        bg.setColor(ContextCompat.getColor(requireContext(), colorRes))
    }


    /**
     * Returns 2 only for an ID card past the front step; a passport is always page 1.
     */
    private fun getDocPageIndex(): Int =
        if ((documentType == DocumentType.ID_CARD) && (pageState != -1)) 2 else 1

    /**
     * Called from the processor with a class label. Every path closes the proxy, because
     * ImageAnalysis delivers no further frames until the current one is closed.
     */
    private fun processFrame(
        bitmap: Bitmap,
        docClass: String,
        proxy: ImageProxy,
        docPredictions: DocumentPredictions
    ) {
        debug("invoked")

        // Shared path for rejected frames: shows the reason, colours the frame as an error and
        // releases the image.
        fun finishFrame(statusRes: Int, color: Int) {
            postStatus(statusRes)
            updateOverlayColor(color)
            proxy.close()
        }

        when (documentType) {
            DocumentType.ID_CARD -> {
                when (docClass) {

                    "ARE-New_front",
                    "ARE-Old_front" -> {
                        // A front seen when the back is expected (or in MRZ-only mode) is
                        // rejected.
                        if (pageState != -1)
                            return finishFrame(R.string.mdrShowBackSide, R.color.mdrFrameError)

                        postStatus(R.string.mdrFrontCaptured)
                        updateOverlayColor(R.color.mdrFrameSuccess)
                        triggerHaptic()

                        DocumentReaderSDK.notifyCapture(bitmap, getDocPageIndex())
                        // capturing stops the analyzer, and pageState 1 switches the flow to the
                        // back; scanning resumes only when resumeScanning is called.
                        capturing = true

                        pageState = 1
                        firstCaptureData = BitmapEncoder.encode(bitmap)
                        frontPredictions = docPredictions

                        hideHint()
                        DocumentReaderSDK.notifyScannerState(
                            documentType, 2)
                        proxy.close()
                    }

                    "ARE-Old_back",
                    "ARE-New_back" -> {
                        // A back seen before any front is rejected.
                        if (pageState != 1)
                            return finishFrame(R.string.mdrShowFrontSide, R.color.mdrFrameError)

                        backPredictions = docPredictions

                        // The family check is skipped in MRZ-only mode because no front
                        // predictions exist, and hasMismatchedModels dereferences them.
                        if (!DocumentReaderSDK.readMRZPageOnly && hasMismatchedModels())
                            return finishFrame(R.string.mdrPagesMismatch, R.color.mdrFrameError)

                        capturing = true
                        triggerHaptic()
                        handleCapture(bitmap)

                        proxy.close()
                    }

                    else -> return finishFrame(R.string.mdrUnknownDocument, R.color.mdrFrameError)
                }
            }

            DocumentType.PASSPORT -> {
                if (docClass == "Passport") {
                    capturing = true
                    triggerHaptic()
                    handleCapture(bitmap)

                    proxy.close()
                } else
                    return finishFrame(R.string.mdrShowPassport, R.color.mdrFrameError)
            }

            else -> return finishFrame(R.string.mdrUnknownDocument, R.color.mdrFrameError)
        }
    }

    /**
     * Maps each side to a family by its exact class: ARE-New_front becomes ARE-New and any other
     * front becomes ARE-Old, and the back is mapped the same way. For example, an ARE-New_front
     * with an ARE-Old_back returns true.
     */
    private fun hasMismatchedModels(): Boolean {
        val frontFamily =
            if (frontPredictions!!.docClass == "ARE-New_front") "ARE-New" else "ARE-Old"

        val backFamily =
            if (backPredictions!!.docClass == "ARE-New_back") "ARE-New" else "ARE-Old"

        return frontFamily != backFamily
    }

    /**
     * Stops the timeout and hint before reporting COMPLETE with whichever encoded pages exist.
     */
    private fun finishWithResults(
        front: String?,
        back: String?
    ) {
        cancelTimeout()
        hideHint()

        val result = MDROutput(front, back)
        DocumentReaderSDK.notifyClient(
            FeedbackStatus.COMPLETE, result,
            "Success"
        )
    }

    private fun postStatus(messageRes: Int) {
        activity?.runOnUiThread { sendFeedback(messageRes) }
    }

    /**
     * Sends only while attached and only on a change, so the same status posted on consecutive
     * frames reaches the SDK once.
     */
    private fun notifyFeedback(feedback: String) {
        if (isAdded && lastFeedback != feedback) {
            lastFeedback = feedback
            DocumentReaderSDK.notifyScannerFeedback(feedback)
        }
    }

    private fun sendFeedback(messageRes: Int) {
        notifyFeedback(getLocalizedString(messageRes))
    }

    private fun getLocalizedString(messageRes: Int): String {
        return localizedResources.getString(messageRes)
    }

    /**
     * Builds a configuration context only for string lookup; the activity's own resources keep
     * their locale.
     */
    private fun applyLocale(locale: Locale) {
        debug("invoked")

        val config = Configuration(requireContext().resources.configuration)
        config.setLocale(locale)

        val localizedContext = requireContext().createConfigurationContext(config)
        localizedResources = localizedContext.resources
    }

    /**
     * Registered in a property initializer, so it exists before the fragment is created, as the
     * Activity Result API requires.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted -> onPermissionResult(isGranted) }

    /**
     * On API 30 and above the system-bar insets are subtracted from the window bounds; older
     * versions use the display metrics width.
     */
    private fun getWindowWidth(activity: Activity): Int {
        return if (Build.VERSION.SDK_INT >= 30) {
            val metrics = activity.windowManager.currentWindowMetrics
            val insets = metrics.windowInsets.getInsetsIgnoringVisibility(
                WindowInsets.Type.systemBars()
            )
            metrics.bounds.width() - insets.left - insets.right
        } else {
            val dm = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(dm)
            dm.widthPixels
        }
    }

    /**
     * The content box is 95% of the window width, with height at 70% of that width. A 1080 px
     * width gives 1026 by 718.
     */
    private fun layoutContent() {
        debug("invoked")

        val width = (getWindowWidth(requireActivity()) * 0.95).toInt()
        val height = (width * 0.7).toInt()

        flContent.layoutParams = FrameLayout.LayoutParams(width, height).apply {
            gravity = Gravity.CENTER
        }
    }

    private fun postPreviewMaskSetup() {
        debug("invoked")
        cameraPreview.post { buildPreviewMask() }
    }

    /**
     * Insets the clear area by 4% of the border width on each side and 5% of its height. A 1000 by
     * 700 border gives the rectangle 40, 35, 960, 665, with the outside dimmed black at alpha 155
     * of 255.
     */
    private fun buildPreviewMask() {
        val bw = cvFrameBorder.width.toFloat()
        val bh = cvFrameBorder.height.toFloat()

        val left = (bw * 0.04).toFloat()
        val top = (bh * 0.05).toFloat()
        val right = bw - left
        val bottom = bh - top

        previewMaskRect = RectF(
            left,
            top,
            right,
            bottom
        )

        val maskDrawable = MaskOverlayDrawable(
            previewMaskRect,
            bw.toInt(),
            bh.toInt(),
            Color.BLACK
        )

        maskDrawable.setAlpha(155)
        ivMaskFrame.background = maskDrawable
    }

    /**
     * Passes the preview size and mask rectangle along with three callbacks: status and colour,
     * classified frame, and overlay line.
     */
    private fun processImage(imageProxy: ImageProxy) {
        documentProcessor.process(
            imageProxy,
            cameraPreview.width,
            cameraPreview.height,
            previewMaskRect,
            { statusRes, color ->
                postStatus(statusRes)
                updateOverlayColor(color)
            },

            { bmp, ocrResult, docPredictions ->
                processFrame(bmp, ocrResult, imageProxy, docPredictions)
            },

            OverlayLineCallback()
        )
    }

    /**
     * Moves each overlay line onto the UI thread before it is drawn.
     */
    private inner class OverlayLineCallback : (DrawableLine) -> Unit {

        override fun invoke(line: DrawableLine) {
            onLineReady(line)
        }

        fun onLineReady(line: DrawableLine) {
            activity?.runOnUiThread { dispatchLine(line) }
        }

        fun dispatchLine(line: DrawableLine) {
            drawOverlayLine(line)
        }
    }

    /**
     * Each new line replaces the overlay background, so only the latest line is visible.
     */
    private fun drawOverlayLine(line: DrawableLine) {
        vOverlay.background = line
    }

    /**
     * Unbinding runs on the UI thread and is skipped with a warning when the fragment is detached.
     */
    private fun releaseCamera() {
        debug("invoked")
        if (activity != null)
            requireActivity().runOnUiThread { unbindAllUseCases() }

        else warn("$this not attached to an activity.")
    }

    /**
     * Fades the hint in over the SDK duration, then reverses, repeating up to 1000 times after a
     * 1000 ms initial delay.
     */
    private fun configureHintAnimation() {
        debug("invoked")

        alphaAnimation = AlphaAnimation(0.0f, 1.0f).apply {
            duration = DocumentReaderSDK.hintAnimationDuration
            repeatCount = 1000
            startOffset = 1000
            repeatMode = Animation.REVERSE
        }
    }

    /**
     * Padding by the stroke width leaves the coloured background visible as a border. Resetting
     * overlayState to -1 makes the default colour actually apply.
     */
    private fun setupContentLayout() {
        val padding = DocumentReaderSDK.strokeWidth

        flContent.apply {
            setPadding(padding, padding, padding, padding)
        }

        overlayState = -1
        updateOverlayColor(R.color.mdrFrameDefault)
    }

    private fun triggerHaptic() {
        cameraPreview.performHapticFeedback(
            HapticFeedbackConstants.VIRTUAL_KEY,
            HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
        )
    }


    /**
     * The resolution array is read as width at index 0 and height at index 1.
     */
    private fun createPreview(): Preview {
        debug("invoked")

        val size = ResolutionDefaults.resolution.let { res ->
            Size(res[0], res[1]) }

        val preview = Preview.Builder()
            .setTargetResolution(size)
            .build()

        preview.setSurfaceProvider(cameraPreview.surfaceProvider)
        return preview
    }

    /**
     * The analyzer keeps only the latest frame in RGBA. A frame is processed only when scanning is
     * open and the interval has passed, and the processor is reset before each processed frame;
     * all other frames are closed at once.
     */
    private fun createImageAnalysis(): ImageAnalysis {
        debug("invoked")

        val builder = ImageAnalysis.Builder()

        ResolutionDefaults.resolution.let { res ->
            builder.setTargetResolution(Size(res[0], res[1])) }

        builder.setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
        builder.setOutputImageFormat(ImageAnalysis.OUTPUT_IMAGE_FORMAT_RGBA_8888)

        val analysis = builder.build()

        val analyzerAdapter =
            AnalyzerAdapter { imageProxy ->
                val now = System.currentTimeMillis()
                if (!capturing && (now - lastAnalysisTime) > frameInterval) {
                    lastAnalysisTime = System.currentTimeMillis()

                    if (activity != null) {
                        documentProcessor.reset()
                        processImage(imageProxy)
                    }
                } else
                    imageProxy.close()
            }
        analysis.setAnalyzer(analysisExecutor, analyzerAdapter)

        return analysis
    }

    /**
     * Exposes the view that receives overlay lines.
     */
    fun getOverlayView(): ViewGroup = vOverlay

    companion object {
        /**
         * Bundle key under which onSaveInstanceState records the restored flag.
         */
        private const val STATE_KEY = "instance_reload"
    }
}
