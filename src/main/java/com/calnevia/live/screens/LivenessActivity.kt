/*
 * Runs one camera-based liveness capture session on screen. It asks for camera permission, hands
 * the action list and attempt limits from its launch intent to a PreviewController, and shows the
 * preview, oval overlay, hint text and toolbar, styled from the SDK customization. The controller
 * reports back through actionCallback, whose methods update the overlay and hint, start or stop
 * recording, show a timeout dialog that restarts the actions, or end the session through onResult.
 * Every ending goes through finishWithResult, which turns a numeric code into a localized message,
 * reports it to the actions delegate and returns media or the message to the caller. Leaving the
 * screen in onStop also finishes it.
 */
package com.calnevia.live.screens

import liveness3.LivenessAction
import android.Manifest
import android.animation.ValueAnimator
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.util.TypedValue
import android.view.TextureView
import android.view.View
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updateLayoutParams
import androidx.core.widget.TextViewCompat
import app.liveness.camera.LivenessView
import app.liveness.camera.PreviewController
import app.liveness.camera.LivenessCameraController as PreviewControllerImpl
import com.calnevia.live.core.model.PureLiveAbstractMedia
import core.AppContext
import customization.Icon
import customization.Side
import customization.UiCustomization
import databinding.LivenessBinding
import license.LicenseManager
import app.logging.ActionEvent
import app.logging.LogDispatcher
import mapping.toAbstractMedia as toMedia
import media.Attachment
import customization.Resources.ColorIds
import customization.Resources.LocalizedStrings
import app.camera.LivenessSession as ActionsDelegate
import scenario.LivenessProxyActivity
import liveness2.LivenessSdk
import app.util2.dpToPx
import liveness.overlay.FaceOverlayView.FlashListener
import java.util.LinkedList

class LivenessActivity : AppCompatActivity(), LivenessView {

    companion object {

        /**
         * The logo bitmap is loaded at most once per process and is shared by every instance of
         * this activity, because the lazy lives in the companion object.
         */
        private val logoBitmapLazy = lazy { LivenessBitmapProvider.getInstance().getLogoBitmap() }
        private fun getLogoBitmap(): Bitmap? = logoBitmapLazy.value

        /**
         * Builds the launch intent for a session. The intent targets LivenessProxyActivity, not
         * this class. Null attempt limits are left out of the intent. When they are read back, a
         * missing value and a value of 0 or less both become null, so passing 0 means the same as
         * passing null.
         */
        fun createIntent(
            context: Context,
            actions: Array<String>,
            attempts: Int?,
            totalAttempts: Int?,
            allowDebugVisualization: Boolean,
        ): Intent {
            return Intent(context, LivenessProxyActivity::class.java).apply {
                putExtra("com.ozforensics.liveness.sdk.ACTIONS", actions)
                attempts?.let { putExtra("com.ozforensics.liveness.sdk.ATTEMPTS", it) }
                totalAttempts?.let { putExtra("com.ozforensics.liveness.sdk.TOTAL_ATTEMPTS", it) }
                putExtra("com.ozforensics.liveness.sdk.ALLOW_DEBUG_VISUALIZATION", allowDebugVisualization)
            }
        }
    }

    /**
     * Set in onCreate and cleared in onDestroy. Every use goes through ?. so that callbacks
     * arriving after destruction leave the views alone.
     */
    private var binding: LivenessBinding? = null

    private var presenter: PreviewController? = null
    /**
     * Tracks the last reported face-fit state, so that setStatusOk reacts only to changes.
     */
    private var faceFitted: Boolean = false

    /**
     * Makes the brightness boost in onBrightnessChanged happen at most once per activity instance.
     */
    private var brightnessChanged = false

    private val customization = LivenessSdk.getConfig().customization

    /**
     * Reading the intent is deferred with lazy, because property initializers run before the
     * activity has its intent. A missing ACTIONS extra gives an empty list.
     */
    private val actionsLazy = lazy {
        LinkedList(intent.getStringArrayExtra("com.ozforensics.liveness.sdk.ACTIONS")?.toList() ?: emptyList())
    }

    private val attemptsLazy = lazy {
        val attempts = intent.getIntExtra("com.ozforensics.liveness.sdk.ATTEMPTS", 0)
        if (attempts > 0) attempts else null
    }

    private val totalAttemptsLazy = lazy {
        val totalAttempts = intent.getIntExtra("com.ozforensics.liveness.sdk.TOTAL_ATTEMPTS", 0)
        if (totalAttempts > 0) totalAttempts else null
    }

    private val allowDebugVisualizationLazy = lazy {
        intent.getBooleanExtra("com.ozforensics.liveness.sdk.ALLOW_DEBUG_VISUALIZATION", false)
    }

    private var hintAnimationEnabled = !LivenessSdk.getConfig().customization.hintAnimation.hideAnimation

    /**
     * Registered as a property initializer, because registerForActivityResult must be called
     * before the activity is started. When permission is granted, the camera is configured with
     * the intent's actions and limits and then the preview is wired. When it is refused, the
     * activity just finishes without setting a result.
     */
    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            presenter?.start(this, getActions(), getAttempts(), getTotalAttempts(), actionCallback)
            binding?.let(::setupPreview)
        } else {
            finish()
        }
    }

    /**
     * Receives session events from the controller. Some of these may arrive off the main thread,
     * so the view changes are posted to the UI thread and endings go through onResult, which
     * switches threads.
     */
    private val actionCallback = object : ActionsDelegate.SessionCallback {
        // Posted to the root view so that the oval is resized on the UI thread before its width is
        // read back. The hint is then kept 16 dp narrower than the oval. For example, a 300 px
        // oval at density 2 gives a hint max width of 300 - 32 = 268 px.
        override fun onProgress(ovalWidth: Float) {
            binding?.let { binding ->
                binding.root.post {
                    binding.overlay.relativeWidth = ovalWidth
                    binding.tvHint.maxWidth =
                        (binding.overlay.ovalRect.width() - dpToPx(16, getContext())).toInt()
                }
            }
        }

        // Camera info stored by setLogCameraInfo and returned by getLogCameraInfo. It lives only
        // as long as this callback object.
        private var logCameraInfo: ActionEvent.ActionRecord.LogCameraInfo? = null

        // Turns recording off on the controller. The log text is kept as it stands.
        override fun onSuccess() {
            LogDispatcher.logMessage("PureLiveLivenessSDK", "stop record action")
            presenter?.stopRecording(false)
        }

        // A non-null list means success: attachments are converted to media, and only video
        // entries are kept for the RESULT_OK result. A null list ends the session with code 6,
        // which maps to no error message in finishWithResult.
        override fun onStatusesUpdated(result: List<Attachment>?) {
            LogDispatcher.logMessage("PureLiveLivenessSDK", "no more actions. has result ${result != null}")
            if (result != null) {
                onResult(
                    Activity.RESULT_OK,
                    result.map { it.toMedia() }
                        .filterIsInstance<PureLiveAbstractMedia.PureLiveVideo>()
                )
            } else {
                onResult(6)
            }
        }

        override fun onMessage(title: String) {
            LogDispatcher.logMessage("PureLiveLivenessSDK", "start record action")
            presenter?.startRecording(this@LivenessActivity, title)
        }

        override fun setTimeout(timeout: Long) {
            binding?.overlay?.startScan(timeout)
        }

        // Vibrates for 20 ms only on the transition into the fitted state, not on every good
        // frame, because of the change check above.
        override fun setStatusOk(isGood: Boolean) {
            if (faceFitted != isGood) {
                faceFitted = isGood
                binding?.overlay?.faceFitted = isGood
                if (isGood) {
                    vibrateFor(20) // 20 ms vibration (1/50 second)
                }
            }
        }

        // Ends with code 4. finishWithResult turns this into the attempts-exhausted message and
        // the "Attempts exhausted" finish reason.
        override fun onGiveUp() {
            onResult(4)
        }

        override fun getContext(): Context {
            return baseContext
        }

        override fun getLogCameraInfo(): ActionEvent.ActionRecord.LogCameraInfo? {
            return logCameraInfo
        }

        override fun getScenarioSessionId(): String? {
            return presenter?.scenarioSessionId
        }

        // Ends the session with code 12. That code has no message in finishWithResult, so the
        // caller gets an empty finish reason and no ERROR_MESSAGE extra.
        override fun onRecordingStart() {
            LogDispatcher.logMessage("PureLiveLivenessSDK", "face alignment time out")
            onResult(12)
        }

        // Shows the timeout dialog. The actions restart only when that dialog is dismissed.
        override fun onRetry() {
            LogDispatcher.logMessage("PureLiveLivenessSDK", "action time out")
            showErrorDialog()
        }

        override fun onAborted() {
            binding?.overlay?.stopScan()
        }

        // Turns recording back on through the controller.
        override fun onTimeoutReset() {
            LogDispatcher.logMessage("PureLiveLivenessSDK", "cancel record action")
            presenter?.stopRecording(true)
        }

        // The hint text changes only when the hint has a message resource; otherwise the previous
        // text stays on screen. The guide overlay is updated only for an animated icon, and only
        // under the hintAnimationEnabled condition on the next line.
        override fun onFaceData(hint: LivenessAction.Hint?) {
            hint?.stringRes?.let { binding?.tvHint?.text = getStringById(it.toInt()) }
            val icon = hint?.icon.takeIf { hintAnimationEnabled }
            if (icon is Icon.AnimatedIcon) {
                updateGuideOverlay(icon)
            }
        }

        override fun setLogCameraInfo(a: ActionEvent.ActionRecord.LogCameraInfo?) {
            logCameraInfo = a
        }
    }

    override fun log(log: String) {
        binding?.tvLog?.text = log
    }

    /**
     * Runs its body once at most, guarded by brightnessChanged. It forces light-mode colors when
     * the app is not fixed to light mode, animates the window brightness up to full over 250 ms,
     * and logs a BRIGHTNESS_CHANGED event tagged with the current scenario and action session ids.
     */
    override fun onBrightnessChanged(brightnessLevel: Float) {
        if (!brightnessChanged && !LicenseManager.isLivenessEnabled()) {
            if (AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_NO) {
                applyLightModeColors()
            }
            ValueAnimator.ofFloat(window.attributes.screenBrightness, 1f).apply {
                addUpdateListener {
                    // Each animation frame rewrites the window attributes, since changing the
                    // returned LayoutParams alone does not update the window.
                    runOnUiThread {
                        val layoutParams = window.attributes
                        layoutParams.screenBrightness = it.animatedValue as Float
                        window.attributes = layoutParams
                    }
                }
                duration = 250L
                interpolator = DecelerateInterpolator()
                start()
            }
            LogDispatcher.enqueueEntry(
                ActionEvent.Builder(ActionEvent.Type.BRIGHTNESS_CHANGED)
                    .setScenarioSessionId(presenter?.scenarioSessionId)
                    .setSessionId(presenter?.actionsDelegate?.currentAction?.sessionId)
                    .record(ActionEvent.ActionRecord(brightnessChanged = true, brightnessLevel = brightnessLevel))
                    .build()
            )
            brightnessChanged = true
        }
    }

    // Re-applies the default colors resolved against a light-mode configuration
    private fun applyLightModeColors() {
        // Uses a fresh UiCustomization, so these are the default colors, not the configured
        // customization.
        val defaultCustomization = UiCustomization()
        val lightConfig = Configuration(resources.configuration).apply {
            uiMode = Configuration.UI_MODE_NIGHT_NO
        }
        // A context built from a copy of the current configuration with the night flag cleared, so
        // color lookups resolve to their light-mode values whatever the system theme is.
        val lightModeContext = application.createConfigurationContext(lightConfig)

        binding?.overlay?.refreshColors(lightModeContext)
        binding?.ivLogo?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(lightModeContext, ColorIds.logoTint))
        binding?.tvTitle?.setTextColor(defaultCustomization.toolbarCustomization.titleColor.getColor(lightModeContext))
        binding?.btnClose?.imageTintList =
            ColorStateList.valueOf(defaultCustomization.toolbarCustomization.closeButtonColor.getColor(lightModeContext))
        binding?.tvVersion?.setTextColor(defaultCustomization.versionLabelCustomization.textColor.getColor(lightModeContext))
        binding?.toolbar?.setBackgroundColor(defaultCustomization.toolbarCustomization.backgroundColor.getColor(lightModeContext))
        binding?.statusBar?.setBackgroundColor(defaultCustomization.toolbarCustomization.backgroundColor.getColor(lightModeContext))
    }

    private fun getActions() = actionsLazy.value

    private fun isDebugVisualizationAllowed() = allowDebugVisualizationLazy.value

    private fun getAttempts(): Int? {
        return attemptsLazy.value
    }

    /**
     * Strings come from the core resource provider, not from this activity's resources.
     */
    private fun getStringById(id: Int): String {
        return AppContext.getContext().getString(id)
    }

    private fun getTotalAttempts(): Int? {
        return totalAttemptsLazy.value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        presenter = PreviewControllerImpl(this)

        LogDispatcher.logMessage("PureLiveLivenessSDK", "Liveness activity onCreate")

        // Keeps the screen on for the whole capture while this window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        val binding = LivenessBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (customization.hideStatusBar) {
            hideStatusBar(binding)
        }

        setupToolbar(binding)
        setupCenterHint(binding)
        setupLogo(binding)
        setupVersionLabel(binding)
        setupClickListeners(binding)

        // The flash listener gets both the binding and the activity.
        binding.overlay.flashListener = ToolbarListener(binding, this)

        // The field is assigned only after all setup steps, which take the binding as a parameter
        // instead.
        this.binding = binding

        // Permission is requested only on a fresh start, not when the activity is recreated from
        // saved state.
        if (savedInstanceState == null) {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    private fun hideStatusBar(binding: LivenessBinding) {
        // Lets the content draw behind the system bars. The insets listener below then sizes the
        // custom statusBar view and pads the bottom by hand.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        val windowInsetsController = WindowInsetsControllerCompat(window, binding.root)
        windowInsetsController.hide(WindowInsetsCompat.Type.statusBars())

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

            // Set the height of the status bar view to match the status bar height
            if (insets.top != 0) {
                binding.statusBar.apply {
                    val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.height = insets.top
                    this.layoutParams = layoutParams
                }
            }

            // Apply a bottom margin to the root view to keep it clear of the navigation bar
            view.updateLayoutParams<FrameLayout.LayoutParams> {
                bottomMargin = insets.bottom
            }

            // Consuming the insets stops them from being passed down to child views, so only this
            // listener applies them.
            return@setOnApplyWindowInsetsListener WindowInsetsCompat.CONSUMED
        }
    }

    private fun setupCenterHint(binding: LivenessBinding) {
        val centerHintCustomization = customization.centerHintCustomization

        TextViewCompat.setTextAppearance(binding.tvHint, centerHintCustomization.textStyle)
        binding.tvHint.setTextColor(
            centerHintCustomization.textColor.getColor(
                binding.root.context,
                centerHintCustomization.textAlpha
            )
        )

        centerHintCustomization.badgeBackground?.let {
            binding.tvHint.setBackgroundResource(it)
        }

        centerHintCustomization.backgroundColor?.let {
            binding.tvHint.backgroundTintList =
                ColorStateList.valueOf(it.getColor(binding.root.context))
        }

        centerHintCustomization.textFont?.let {
            binding.tvHint.typeface = ResourcesCompat.getFont(binding.root.context, it)
        }

        centerHintCustomization.textSize?.let {
            binding.tvHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat())
        }

        // The position is a percentage of the parent; for example, 40 puts the guideline at 0.4 of
        // the height.
        centerHintCustomization.verticalPosition?.let {
            binding.hintGuideline.setGuidelinePercent(it * 0.01f)
        }
    }

    private fun setupLogo(binding: LivenessBinding) {
        // The logo is shown only when the license enables the watermark; otherwise it keeps its
        // layout visibility.
        if (LicenseManager.isWatermarkEnabled()) {
            binding.ivLogo.visibility = View.VISIBLE
            binding.ivLogo.setImageBitmap(getLogoBitmap())
            binding.ivLogo.imageTintList =
                ColorStateList.valueOf(ContextCompat.getColor(binding.root.context, ColorIds.logoTint))
        }
    }

    private fun setupPreview(binding: LivenessBinding) {
        // The controller's preview size is passed height first, then width.
        presenter?.previewSize?.let { presenterSize ->
            binding.textureView.setAspectRatio(presenterSize.height, presenterSize.width)
        }

        val surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                presenter?.openCamera(surface)
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

            // Returning true lets the TextureView release the surface itself.
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
        }

        binding.textureView.surfaceTextureListener = surfaceTextureListener

        // onSurfaceTextureAvailable fires only when the surface first becomes ready. If it was
        // already ready before the listener was set, for example when permission was granted after
        // layout, the camera is opened here directly. Otherwise it would never open.
        if (binding.textureView.isAvailable) {
            binding.textureView.surfaceTexture?.let { surfaceTextureListener.onSurfaceTextureAvailable(it, binding.textureView.width, binding.textureView.height) }
        }
    }

    private fun setupToolbar(binding: LivenessBinding) {
        val toolbarCustomization = customization.toolbarCustomization

        // The close button behaves like the back button, so it also logs the close.
        binding.btnClose.setOnClickListener { onBackPressed() }

        toolbarCustomization.closeButtonIcon?.let {
            binding.btnClose.setImageResource(it)
        }

        binding.btnClose.imageTintList = ColorStateList.valueOf(
            toolbarCustomization.closeButtonColor.getColor(binding.root.context)
        )

        toolbarCustomization.titleSize?.let {
            binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat())
        }

        toolbarCustomization.titleFont?.let {
            binding.tvTitle.typeface = ResourcesCompat.getFont(binding.root.context, it)
        }

        binding.tvTitle.setTextColor(
            toolbarCustomization.titleColor.getColor(
                binding.root.context,
                toolbarCustomization.titleAlpha
            )
        )

        binding.tvTitle.text = toolbarCustomization.titleText

        // The title is centered by a layout rule; removing that rule leaves it at its default
        // position.
        if (!toolbarCustomization.isTitleCentered) {
            binding.tvTitle.updateLayoutParams<RelativeLayout.LayoutParams> {
                removeRule(RelativeLayout.CENTER_IN_PARENT)
            }
        }

        // The same color and alpha fill both the status bar view and the toolbar, so they read as
        // one bar.
        val colorFilteredBackground = toolbarCustomization.backgroundColor.getColor(
            binding.root.context,
            toolbarCustomization.backgroundAlpha
        )
        binding.statusBar.setBackgroundColor(colorFilteredBackground)
        binding.toolbar.setBackgroundColor(colorFilteredBackground)
    }

    private fun setupVersionLabel(binding: LivenessBinding) {
        val versionLabelCustomization = customization.versionLabelCustomization

        TextViewCompat.setTextAppearance(binding.tvVersion, versionLabelCustomization.textStyle)
        binding.tvVersion.visibility = if (LicenseManager.shouldShowVersionNumber()) View.VISIBLE else View.GONE
        // The label text is a fixed string. Whether it is shown depends only on the license check
        // above.
        binding.tvVersion.text = "7.1.2.3"

        binding.tvVersion.setTextColor(
            versionLabelCustomization.textColor.getColor(
                binding.root.context,
                versionLabelCustomization.textAlpha
            )
        )

        versionLabelCustomization.textFont?.let {
            binding.tvVersion.typeface = ResourcesCompat.getFont(binding.root.context, it)
        }

        versionLabelCustomization.textSize?.let {
            binding.tvVersion.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat())
        }
    }

    private fun setupClickListeners(binding: LivenessBinding) {
        binding.btnLog.setOnClickListener {
            val intent = Intent(this, LogActivity::class.java)
            startActivity(intent)
        }

        // Tapping the version label toggles the overlay's debug drawing, and with it the log text
        // and log button. This works only when the launch intent allowed debug visualization;
        // otherwise taps do nothing.
        binding.tvVersion
            .setOnClickListener {
                if (isDebugVisualizationAllowed()) {
                    binding.overlay.debugVisualization = !binding.overlay.debugVisualization

                    binding.tvLog.visibility = if (binding.overlay.debugVisualization) View.VISIBLE else View.GONE
                    binding.btnLog.visibility = if (binding.overlay.debugVisualization) View.VISIBLE else View.GONE
                    Toast.makeText(this, "Debug Visualization ${binding.overlay.debugVisualization}", Toast.LENGTH_SHORT)
                        .show()
                    LogDispatcher.logMessage("PureLiveLivenessSDK", "Debug Visualization ${binding.overlay.debugVisualization}")
                }
            }
    }

    /**
     * Places the hint animation just inside the oval edge given by the icon's side, then plays it.
     * For example, for Side.LEFT with an oval left of 100, centerY of 500 and a view height of
     * 120, the margins are start 100 and top 500 - 60 = 440. For RIGHT and BOTTOM, the view's size
     * is subtracted so it stays inside the oval.
     */
    private fun updateGuideOverlay(icon: Icon.AnimatedIcon) {
        val binding = binding
        val faceOverlay = binding?.overlay
        faceOverlay?.gradientOrientation = icon.orientation

        binding?.animationHint?.visibility = View.VISIBLE

        val resources = baseContext.resources
        val scale = resources.displayMetrics.density

        // Size is the customization value multiplied by the display density, applied to both
        // sides, so the view is square.
        binding?.animationHint?.layoutParams?.height = (customization.hintAnimation.animationIconSize * scale).toInt()
        binding?.animationHint?.layoutParams?.width = (customization.hintAnimation.animationIconSize * scale).toInt()

        val animView = binding?.animationHint
        val ovalRect = binding
            ?.overlay
            ?.ovalRect
        // Nothing is positioned or played until the overlay has an oval rect.
        ovalRect?.let {
            if (animView != null) {
                val params = animView.layoutParams as ConstraintLayout.LayoutParams
                val (x, y) = when (icon._orientation) {
                    Side.LEFT -> it.left to (it.centerY() - params.height / 2f)
                    Side.TOP -> (it.centerX() - params.width / 2f) to it.top
                    Side.RIGHT -> (it.right - params.width) to (it.centerY() - params.height / 2f)
                    Side.BOTTOM -> (it.centerX() - params.width / 2f) to (it.bottom - params.height)
                }
                params.marginStart = x.toInt()
                params.topMargin = y.toInt()

                animView.layoutParams = params
                animView.setAnimation(icon.animationRes)
                animView.repeatMode = ValueAnimator.RESTART
                animView.playAnimation()
            }
        }
    }

    /**
     * The superclass call runs first, so the log line is written even when that call finishes the
     * activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        LogDispatcher.logMessage("PureLiveLivenessSDK", "back or close pressed")
    }

    override fun onDestroy() {
        super.onDestroy()

        // The controller is released first and then dropped along with the binding. After this
        // point, callbacks reach neither the views nor the controller.
        presenter?.onDestroy()

        presenter = null
        binding = null
    }

    /**
     * The controller is stopped before the superclass call. The activity is then finished, so any
     * move to the background ends the session instead of pausing it.
     */
    override fun onStop() {
        LogDispatcher.logMessage("PureLiveLivenessSDK", "Liveness activity onStop")

        presenter?.stop()

        super.onStop()
        finish()
    }

    /**
     * Marks the controller as shut down right away on the calling thread, then finishes on the UI
     * thread. Callbacks from any thread can therefore end the session.
     */
    override fun onResult(
        resultCode: Int,
        result: List<PureLiveAbstractMedia.PureLiveVideo>?,
        errorMessage: String?,
    ) {
        presenter?.isShutDowned = true
        runOnUiThread {
            finishWithResult(resultCode, errorMessage, result)
        }
    }

    /**
     * Any exception thrown while the call runs is caught by runCatching and dropped.
     */
    private fun showErrorDialog() = runCatching {
        runOnUiThread {
            AlertDialog.Builder(this)
                .setTitle(getStringById(LocalizedStrings.actionTimeoutTitle))
                .setMessage(getStringById(LocalizedStrings.actionTimeoutMessage))
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener {
                    // Runs on any dismissal, whether by OK, back or an outside tap, so every path
                    // out of the dialog starts a new attempt.
                    presenter?.actionsDelegate?.retryCurrentAction("restart after timeout. New attempt", null)
                }
                .show()
        }
    }

    /**
     * Builds the final result in this order: the message is worked out from the code, the delegate
     * is told the error and the finish reason, the message is logged, and then the intent is
     * returned. For example, code 4 yields the attempts-exhausted string as ERROR_MESSAGE and
     * "Attempts exhausted" as the reason. RESULT_OK yields no message, an empty reported error,
     * "Success", and the videos under MEDIA_RESULT.
     */
    private fun finishWithResult(
        code: Int,
        msg: String? = null,
        result: List<PureLiveAbstractMedia.PureLiveVideo>? = null,
    ) {
        val errorMsg = when (code) {
            // Codes 3 and 5 append the caller's message to the localized prefix.
            3 -> "${getStringById(LocalizedStrings.clientError)} $msg"
            4 -> getStringById(LocalizedStrings.attemptsExhausted)
            5 -> "${getStringById(LocalizedStrings.serverError)} $msg"
            8 -> getStringById(LocalizedStrings.timeoutError)
            9 -> getStringById(LocalizedStrings.permissionsError)
            10 -> getStringById(LocalizedStrings.provisionError)
            11 -> getStringById(LocalizedStrings.cameraError)
            else -> null
        }
        // Errors and finish reasons are reported only while an action is current; otherwise only
        // the log and the result are written.
        presenter?.actionsDelegate?.currentAction?.let {
            // With no mapped message, an empty string is reported.
            presenter?.actionsDelegate?.showMessage(errorMsg ?: "")
            presenter?.actionsDelegate?.reportResult(
                when (code) {
                    Activity.RESULT_OK -> "Success"
                    3,
                    5,
                    -> msg ?: ""
                    4 -> "Attempts exhausted"
                    // Code 7 has a finish reason here but no mapped message above, so it adds no
                    // ERROR_MESSAGE extra.
                    7 -> "Force closed from application"
                    else -> ""
                },
            )
        }
        errorMsg?.let { errMsg ->
            LogDispatcher.logMessage("PureLiveLivenessSDK", errMsg)
        }

        val resultIntent = Intent().apply {
            errorMsg?.let { msg -> putExtra("com.ozforensics.liveness.sdk.ERROR_MESSAGE", msg) }
            result?.let {
                // The list is stored as an array extra under MEDIA_RESULT.
                putExtra("com.ozforensics.liveness.sdk.MEDIA_RESULT", it.toTypedArray())
            }
        }
        LogDispatcher.logMessage("PureLiveLivenessSDK", "Liveness finished: result: ${result?.size}")
        // The code given to setResult is the same numeric code used above.
        setResult(code, resultIntent)
        finish()
    }

    /**
     * Uses VibratorManager on Android 12 and later and the older Vibrator service below that. Any
     * exception, such as a missing permission, is swallowed by runCatching.
     */
    private fun vibrateFor(duration: Long) = runCatching {
        val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager = getSystemService(VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            getSystemService(VIBRATOR_SERVICE) as Vibrator
        }
        vibrator.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE))
    }

    private class ToolbarListener(
        private val binding: LivenessBinding,
        private val activity: LivenessActivity
    ) : FlashListener
    {
        override fun onFlashStart() {
            binding.toolbar.apply { visibility = View.VISIBLE }
            // Window attributes must be reassigned for the change to apply; -1f means no override,
            // so the system brightness setting is used.
            activity.window.attributes = activity.window.attributes.apply { screenBrightness = -1f }
        }

        override fun onScanComplete() {
            binding.toolbar.apply { visibility = View.GONE }
            activity.window.attributes = activity.window.attributes.apply { screenBrightness = 1f }
        }
    }
}
