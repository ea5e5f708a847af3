/*
 * Holds the document reader's process-wide state as a singleton and routes calls between the host
 * app and the scanner view. The host calls initializeDocumentReader first, which checks the
 * license config, sets the version and loads the TFLite models. It then calls setMdrScannerView,
 * then showDocumentReader, which stores the listeners and starts the scan. The scanner side
 * reports back through the internal notify methods, each of which posts the listener call to the
 * scanner view, so nothing is delivered while no view is set. Settings such as locale, timeout,
 * stroke width and hint duration are kept in fields that the rest of the module can reach.
 */
package com.fenvabex.mdr

import android.content.Context
import android.graphics.Bitmap

import androidx.annotation.Keep

import app.valvono.TfliteModelManager
import license.LicenseChecker
import logging.LogManager

import com.fenvabex.mdr.data.model.MDRLicenseConfig
import com.fenvabex.mdr.enums.DocumentType
import com.fenvabex.mdr.enums.FeedbackStatus
import com.fenvabex.mdr.handler.DocumentReaderCompletionHandler
import com.fenvabex.mdr.handler.DocumentScanStateListener
import com.fenvabex.mdr.handler.MDRInitializationHandler
import com.fenvabex.mdr.scanner.MDRScannerView

import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

import org.json.JSONException

@Keep
object DocumentReaderSDK {

    /**
     * Paired with the license end date in setVersion to build the public version value.
     */
    private const val sdkVersion: String = "6.1.4"
    /**
     * Uses Locale.ROOT so the formatted month does not follow the device language.
     */
    private val dateFormat: SimpleDateFormat = SimpleDateFormat("dd MMM, yyyy", Locale.ROOT)

    /**
     * Stays null until a license check returns OK; it is written only through setVersion.
     */
    var version: MDRVersion? = null
        private set

    private var mdrScannerView: MDRScannerView? = null
    private var documentScanStateListener: DocumentScanStateListener? = null
    private var documentReaderCompletion: DocumentReaderCompletionHandler? = null
    /**
     * The license checker whose init result and end date decide whether initialization succeeds.
     */
    private val executionCommand = LicenseChecker()

    private var enableAutoCapture: Boolean = true
    /**
     * Read by captureDocument; while false, a capture request is only logged.
     */
    private var enableManualCapture: Boolean = false

    /**
     * Set for each scan by showDocumentReader and passed to onImageCaptured.
     */
    internal var documentType: DocumentType? = null
    /**
     * Gates showDocumentReader; it becomes true only when the license check returns OK and an end
     * date is present.
     */
    private var documentReaderIsInitialized: Boolean = false

    private var forceMRZ: Boolean = false

    //Language settings
    internal var locale: Locale = Locale.ENGLISH

    //Timeout setting
    internal var timeoutInSec: Long = 0

    //Duration showing hint image
    internal var hintAnimationDuration: Long = 1500

    //frame stroke width
    internal var strokeWidth: Int = 8

    /**
     * Taken when a scan starts; notifyClient subtracts it from the current time to log how long
     * the scan ran.
     */
    private var scannerStart: Long = 0
    //TFLite model manager
    internal var tfLiteModelManager: TfliteModelManager? = null
    internal var readMRZPageOnly: Boolean = false

    // Hint image
    internal var hintImage: List<Bitmap>? = null

    /***Manually captures the document.
     * This method only works when the manual capture option is enabled*/
    private fun captureDocument() {
        LogManager.logEvent("invoked")
        // Without manual capture enabled, the request is only logged and no capture is triggered.
        if (enableManualCapture) {
            mdrScannerView?.capture()
        } else {
            LogManager.logEvent("captureDocument-> enable manual capture option before invoking captureDocument()")
        }
    }

    /***Removes the scanner view.*/
    fun closeDocumentReader() {
        LogManager.logEvent("invoked")
        // Does nothing if no scanner view was set; the stored listeners stay until the next
        // showDocumentReader.
        mdrScannerView?.removeView()
    }

    /**
     * Check for document reader is ready or not.
     */
    fun getDocumentReaderIsReady() = documentReaderIsInitialized


    /**
     * In case, want to use own layout use this method. This will return ViewGroup on which overlay
     * will be added by SDK to perform the operation.
     **/
    fun getScannerOverlayView() = mdrScannerView?.overlayView

    /**
     * Forwards to the scanner view's go and does nothing when no view has been set.
     */
    fun go() {
        LogManager.logEvent("invoked")
        mdrScannerView?.go()
    }


    /**
     * Call this method to initialise sdk.
     * @throws IllegalArgumentException when configuration is null.
     */
    @Keep
    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class,
        JSONException::class
    )
    /**
     * A non-null config runs the license check and always reports through the handler; a null
     * config throws instead, and the handler is not called. Readiness is rewritten on every call,
     * so a failed re-initialization turns off a reader that was ready.
     */
    fun initializeDocumentReader(
        context: Context, configuration: MDRLicenseConfig?,
        initializationHandler: MDRInitializationHandler?
    ) {
        LogManager.logEvent("invoked")

        configuration?.let {
            // Checks the license data from the config against the context; any result other than
            // OK is passed to the handler as the failure message.
            val licenseValidity = executionCommand.init(context, it.data)
            if (licenseValidity == "OK") {
                val endDate = executionCommand.getEndDate()
                // The version is set before the end date is tested, so it exists even when that
                // date is null and then carries only the SDK version.
                setVersion(endDate)
                // A null end date takes the failure path with the expired-license message, even
                // though the check returned OK.
                if (endDate != null) {
                    LogManager.logEvent("initializeDocumentReader() license is valid")
                    initOpenCV()
                    // Models load from the app's assets before the reader is marked ready, so
                    // readiness is reported only after they have loaded.
                    tfLiteModelManager = TfliteModelManager(context.assets).also {
                        it.initializeModels()
                    }

                    setDocumentReaderIsReady(true)
                    initializationHandler?.onInitialisationCompleted(true, "Initiation success")
                } else {
                    LogManager.logEvent("initializeDocumentReader() license is expired")
                    setDocumentReaderIsReady(false)
                    initializationHandler?.onInitialisationCompleted(false, "Document reader license expired")
                }
            } else {
                setDocumentReaderIsReady(false)
                initializationHandler?.onInitialisationCompleted(false, licenseValidity)
            }
            // Returns here so that the throw below is reached only for a null config.
            return
        }
        throw IllegalArgumentException("SDK initialize called with null configuration data.")
    }

    /**
     * Check if auto capture is enabled or not.
     */
    internal fun isAutoCaptureEnabled(): Boolean {
        return enableAutoCapture
    }

    /***To invoke Document reader, call this method.
     * @param context
     * @param documentType
     * @param documentScanStateListener Scan state callback
     * @param documentReaderCompletionHandler Completion callback
     * @throws IllegalArgumentException when context, type, any listener or the scanner view is null.
     */
    @JvmOverloads
    fun showDocumentReader(
        context: Context?,
        documentType: DocumentType?,
        forceMRZ: Boolean = false,
        readMRZPageOnly: Boolean = false,
        hintImages: List<Bitmap>? = null,
        documentScanStateListener: DocumentScanStateListener?,
        documentReaderCompletionHandler: DocumentReaderCompletionHandler?
    ) {
        LogManager.logEvent("invoked")

        // Clears the previous scan's listeners first, so even a call that fails validation leaves
        // no old callbacks behind.
        resetDocumentReader()

        requireNotNull(context) { "Context cannot be null." }
        requireNotNull(documentType) { "DocumentType cannot be null." }
        requireNotNull(documentScanStateListener) { "DocumentScanStateListener cannot be null." }
        requireNotNull(documentReaderCompletionHandler) { "DocumentReaderCompletionHandler cannot be null." }
        // The scanner view must have been set with setMdrScannerView before this call.
        requireNotNull(mdrScannerView) {
            "MDRScannerView cannot be null, set MDRScannerView by calling 'DocumentReaderSDK.setMdrScannerView(view)'"
        }

        // Without a successful initialization, the error goes straight to the given handler on the
        // calling thread instead of being posted through the view.
        if (getDocumentReaderIsReady()) {
            this.documentType = documentType
            this.forceMRZ = forceMRZ
            this.readMRZPageOnly = readMRZPageOnly
            this.hintImage = hintImages
            this.documentScanStateListener = documentScanStateListener
            this.documentReaderCompletion = documentReaderCompletionHandler
            scannerStart = System.currentTimeMillis()
            mdrScannerView?.startDocumentScan()
        } else {
            val message = "The sdk is not initialized, initialize sdk before showing document reader."
            LogManager.logError("showDocumentReader-> $message")
            documentReaderCompletionHandler.onCompleted(FeedbackStatus.ERROR, null, message)
        }
    }

    /***To enable or disable auto capture option by SDK. Default state is enabled.*/
    private fun enableAutoCapture(isAutoCaptured: Boolean) {
        enableAutoCapture = isAutoCaptured
    }

    /***To enable or disable manual capture option by SDK. Default state is disabled.*/
    private fun enableManualCapture(isEnable: Boolean) {
        LogManager.logEvent("invoked")
        enableManualCapture = isEnable
    }

    /**
     * Delivers the image through the view's post; documentType is read only when the posted block
     * runs.
     */
    internal fun notifyCapture(image: Bitmap, totalPageCaptured: Int) {
        LogManager.logEvent("invoked")
        mdrScannerView?.post {
            documentScanStateListener?.onImageCaptured(image, documentType!!, totalPageCaptured)
        }
    }

    /**
     * ERROR, CANCEL and TIMEOUT remove the scanner view, while COMPLETE leaves it in place; other
     * statuses only deliver the callback. Each logged duration is the milliseconds since
     * scannerStart.
     */
    internal fun notifyClient(action: FeedbackStatus, mdrOutput: MDROutput?, message: String) {
        LogManager.logEvent("invoked")
        // Captures the handler now, so a resetDocumentReader from a later showDocumentReader
        // cannot drop this pending result.
        val handler = documentReaderCompletion

        when (action) {
            FeedbackStatus.ERROR -> {
                mdrScannerView?.removeView()
                LogManager.logEvent("ERROR in: ${System.currentTimeMillis() - scannerStart} ms")
            }
            FeedbackStatus.CANCEL -> {
                LogManager.logEvent("CANCELED in: ${System.currentTimeMillis() - scannerStart} ms")
                mdrScannerView?.removeView()

            }
            FeedbackStatus.COMPLETE -> LogManager.logEvent("COMPLETED in: ${System.currentTimeMillis() - scannerStart} ms")

            FeedbackStatus.TIMEOUT -> {
                LogManager.logEvent("TIMEOUT in: ${System.currentTimeMillis() - scannerStart} ms")
                mdrScannerView?.removeView()
            }
            else -> {}
        }

        // The result is posted to the scanner view; if no view is set, nothing is delivered.
        mdrScannerView?.post {
            handler?.onCompleted(action, mdrOutput, message)
        }
    }

    /**
     * Clears only the listeners; settings, documentType and the scanner view are kept between
     * scans.
     */
    private fun resetDocumentReader() {
        LogManager.logEvent("invoked")
        documentReaderCompletion = null
        documentScanStateListener = null
    }

    internal fun notifyScannerFeedback(message: String) {
        LogManager.logEvent("invoked")
        // Posted so the listener runs through the view; after a reset the null listener makes this
        // a no-op.
        mdrScannerView?.post {
            documentScanStateListener?.feedbackMessage(message)
        }
    }

    internal fun notifyScannerState(documentType: DocumentType, pageNumber: Int) {
        LogManager.logEvent("invoked")
        // Same posting rule as the feedback message, so state changes arrive in the order they
        // were posted.
        mdrScannerView?.post {
            documentScanStateListener?.onStateChange(documentType, pageNumber)
        }
    }

    /***Initialise openCV*/
    private fun initOpenCV() {
        LogManager.logEvent("invoked")
        // The boolean result only chooses which message is logged; initialization continues either
        // way.
        val message: String =
            if (org.opencv.android.a_2.a()) {
                "initOpenCV() OpenCV initialization successful."
            } else {
                "initOpenCV() OpenCV initialization failed!."
            }

        LogManager.logEvent(message)
    }


    private fun setDocumentReaderIsReady(documentReaderIsReady: Boolean) {
        this.documentReaderIsInitialized = documentReaderIsReady
    }

    /**
     * With an end date, the version carries it as formatted text; without one, it carries only the
     * SDK version.
     */
    private fun setVersion(expiry: Calendar?) {
        this.version =
            if (expiry != null) {
                val endDate: String = dateFormat.format(expiry.time)
                MDRVersion(sdkVersion, endDate)
            } else {
                MDRVersion(sdkVersion)
            }
    }

    //Public interface implementation
    /***Set maximum duration in seconds for which the scanner should run.*/
    fun setTimeout(timeoutInSec: Long) {
        LogManager.logEvent("invoked")
        // Stored as given, with no check on zero or negative values.
        this.timeoutInSec = timeoutInSec
    }

    /***Set the scanner view used by the document reader.*/
    fun setMdrScannerView(view: MDRScannerView) {
        LogManager.logEvent("invoked")
        this.mdrScannerView = view
    }

    /***Set duration for showing hint image, at least 800 ms.*/
    fun setHintAnimationDuration(duration: Long) {
        // Values below 800 ms are raised to 800; for example, 500 becomes 800 and 2000 stays 2000.
        this.hintAnimationDuration =
            if (duration < 800L) 800 else duration
    }

    /***Set the language you want SDK to work with.
     * By default, the language is English.*/
    fun setLanguage(locale: Locale) {
        LogManager.logEvent("invoked-> language: ${locale.language}")
        this.locale = locale
    }

    /***Set preferred logging debug mode*/
    @Keep
    fun setSDKEnableLogs(enableLogs: Boolean) {
        // Only switches LogManager's logging; unlike the other setters, this call is not logged
        // itself.
        LogManager.setEnableLogs(enableLogs)
    }

    fun setStrokeWidth(width: Int) {
        LogManager.logEvent("invoked")
        // Stored as given, with no range check.
        this.strokeWidth = width
    }
}
