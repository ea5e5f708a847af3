/*
 * Runs a camera scan of an identity card or passport through the document reader SDK, sends the
 * captured images for an OCR check, and returns the extracted identity fields to the rest of the
 * app through the application event bus. onCreate gives the SDK its scanner view, starts the
 * reader for the type named in the intent, subscribes to the bus, and observes the view model's
 * result streams. The scan state listener drives the reader page by page, and the completion
 * handler either starts the OCR check or reports failure. Retry, timeout and passport-retry
 * requests are posted to the application bus and handled by this same activity's subscription,
 * which counts attempts against session limits before showing a retry dialog or a final failure
 * dialog.
 */
package com.bridenix.personalbanking.personaldetails.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.fenvabex.mdr.DocumentReaderSDK
import com.fenvabex.mdr.MDROutput
import com.fenvabex.mdr.enums.DocumentType
import com.fenvabex.mdr.enums.FeedbackStatus
import com.fenvabex.mdr.handler.DocumentReaderCompletionHandler
import com.fenvabex.mdr.handler.DocumentScanStateListener
import com.bridenix.personalbanking.FABApplication
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.analytics.google.GoogleAnalyticTracker
import com.bridenix.personalbanking.appdynamics.AppDynamicsHelper
import com.bridenix.personalbanking.common.builders.AbstractActivity
import com.bridenix.personalbanking.common.helpers.CommonUtils
import com.bridenix.personalbanking.common.helpers.FABSharedPref
import com.bridenix.personalbanking.common.service.DataBus
import com.bridenix.personalbanking.common.service.Event
import com.bridenix.personalbanking.common.widgets.CustomAlertDialogWithIcon
import com.bridenix.personalbanking.databinding.FragmentEfrkycDocumnetUploadBinding
import com.bridenix.personalbanking.dsk.models.ValidateEidModel
import com.bridenix.personalbanking.models.SessionContext

import ka.a_2
import la.b_2

import java.util.Locale

/**
 * A successful check ends the activity after a DataBus carrying the extracted fields is sent. Most
 * failure dialogs also end it when dismissed.
 */
class EFRKYCDocumentUploadActivity : AbstractActivity() {

    private  lateinit var bindingView : FragmentEfrkycDocumnetUploadBinding
    private lateinit var viewModel: ValidateEidModel
    /**
     * Assigned only when the scanner captures page 1. It must be set before the OCR success
     * observer runs, because supplementaryCardSuccess reads it.
     */
    private lateinit var frontImage: Bitmap
    /**
     * Holds the bus subscription returned by registerForEvent.
     */
    var mCustomDisposable: b_2? = null
    /**
     * Assigned in the COMPLETE branch just before the OCR check starts, so it is always set before
     * a success result can arrive.
     */
    private lateinit var mdrOutput: MDROutput
    /**
     * Copy of the intent extra. Only the exact value "PASSPORT" selects the passport path. An
     * empty or any other value falls back to the ID card path.
     */
    var type: String = ""
    /**
     * Starts at 1 and is compared with the session's configured retry limit in fetchCountEvent. ID
     * card and passport failures share this one counter.
     */
    var ocrRetryCount = 1
    /**
     * Timeout attempts counted by fetchOCRKycTimeoutCountEvent, separately from OCR retries.
     */
    var ocrKycTimeoutRetryCount = 1
    /**
     * The SDK gets its scanner view before the reader is started. The bus subscription is made
     * after the reader starts, and the view model observers are attached last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindingView = FragmentEfrkycDocumnetUploadBinding.inflate(layoutInflater)
        setContentView(bindingView.root)
        bindingView.tvToolabr.text = getString(R.string.lbl_document_verification_efr)
        viewModel = ViewModelProviders.of(this).get(ValidateEidModel::class.java)
        initiateMdrScannerView()
        checkDataTypes()
        registerForEvent()

        // A check failure is terminal: no retry is offered, and the dialog's OK button closes the
        // activity.
        viewModel.efrKycOcrCheckFailure.observe(this, Observer {
            hideProgressDialog()
            showNFCWeWillBackSoonDialog()
            AppDynamicsHelper.trackSdkFailure("KYC_OCR_SDK_CAPTURE_FAILURE","check failure")
            AppDynamicsHelper.setCustomMetric("OcrFailed")
        })
        // A document mismatch is routed as a bus event rather than handled here, so the retry
        // counter logic in fetchCountEvent decides between a retry and the final dialog.
        viewModel.efrKycOcrDocumentMismatch.observe(this, Observer {
            hideProgressDialog()
            if(type.isNotEmpty() && type == "PASSPORT")
                sendPassportRetryCount()
            else
                sendRetryCount()
        })

        // The message shown to the user is the description carried by the mismatch result itself.
        viewModel.efrKycOcrCheckMismatch.observe(this, Observer {
            hideProgressDialog()
            showEmiratesIdDoesNotMatchDialog(it.desc)
        })
        viewModel.isKycEfrServiceFailed.observe(this, Observer {
            hideProgressDialog()
            showNFCWeWillBackSoonDialog()
        })

        // This always takes the ID card retry path, whatever the document type.
        viewModel.invalidKycEmiratesID.observe(this, Observer {
            hideProgressDialog()
            sendRetryCount()
        })
        // When outputImages is null, both the front and back card images go on as null.
        viewModel.efrOcrCheckApiResponse.observe(this, Observer {
            hideProgressDialog()
            supplementaryCardSuccess(
                it.outputImages?.front,
                it.outputImages?.back,
                it.expiryDate,
                it.nationalityIso3,
                it.dob,
                it.emiratesId,
                it.passportNumber,
                it.fullName,
                it.firstName,
                it.lastName
            )
        })
    }

    /**
     * Packs the scanned output, the locally captured front bitmap and the server-extracted fields
     * into a new DataBus. kycSdkUnsuccess is set to false so receivers can tell this apart from
     * the passport failure DataBus sent by the completion handler. The activity finishes right
     * after sending.
     */
    private fun supplementaryCardSuccess(
        frontImage: String?, backImage: String?, expiryDate: String?, nationality: String?, dob: String?,
        emiratesId: String?, passportNumber: String?, fullName: String?, firstName: String?, lastName: String?
    ) {

        val bus = DataBus()
        bus.mdrOutput = mdrOutput
        bus.ocrFrontImage = this.frontImage
        bus.kycSdkUnsuccess = false
        bus.supplementaryCardFront = frontImage
        bus.supplementaryCardBack = backImage
        bus.expiryDate = expiryDate
        bus.nationality = nationality
        bus.dob = dob
        bus.eid = emiratesId
        bus.passportNumber = passportNumber
        bus.contactName = fullName
        bus.firstName = firstName
        bus.lastName = lastName
        (application as FABApplication).bus().send(bus)
        finish()
    }

    @SuppressLint("SuspiciousIndentation")
    private fun checkDataTypes() {
        // A missing extra becomes an empty string, which leads to the ID card scan.
        val typeValue = intent.getStringExtra("KYC_DOCUMENT_TYPE").orEmpty()
        this.type = typeValue
        if (type.isNotEmpty() && type == "PASSPORT") {
            startDocumentReader(DocumentType.PASSPORT)
        } else {
            startDocumentReader(DocumentType.ID_CARD)
        }
    }

    private fun initiateMdrScannerView() {
        DocumentReaderSDK.setMdrScannerView(bindingView.mdrKycScannerView)
    }

    /**
     * Builds the hint frames in front-then-back order, with isBackSide false then true. It sets
     * the SDK language, timeout and stroke width, then opens the reader. The SDK has no flip
     * animation of its own; the back page gets the overlay drawn by startFlipAnimation.
     */
    private fun startDocumentReader(type: DocumentType) {
        val showFrames = listOf(
            getHintImage(type, false),
            getHintImage(type, true)
        )

        val lang = FABSharedPref.getString(FABSharedPref.KEY_SHARED_LANGUAGE, "en")
        // Only a stored value of "ar" switches the reader to Arabic. Anything else, including the
        // "en" default, uses English.
        if (lang == "ar") {
            DocumentReaderSDK.setLanguage(Locale("ar"))
        } else {
            DocumentReaderSDK.setLanguage(Locale("en"))
        }
        with(DocumentReaderSDK) {
            setTimeout(
                60,
            )
            setStrokeWidth(4)
            showDocumentReader(
                context = this@EFRKYCDocumentUploadActivity,
                documentType = type,
                hintImages = showFrames,
                documentScanStateListener = documentScanStateListener,
                documentReaderCompletionHandler = completionHandler
            )
        }
    }

    /**
     * Every state change has to end with DocumentReaderSDK.go() for the scan to continue. Page 2
     * gets that call after 2000 ms, which matches the delay before startFlipAnimation hides its
     * overlay.
     */
    var documentScanStateListener: DocumentScanStateListener = object : DocumentScanStateListener {
        override fun onStateChange(documentType: DocumentType, pageIndex: Int) {
            showDocumentInstruction(documentType, pageIndex)

            when (pageIndex) {
                2 -> {
                    // Show the card flip before scanning the back side
                    startFlipAnimation()
                    Handler(Looper.getMainLooper()).postDelayed({
                        DocumentReaderSDK.go()
                    }, 2000)
                    return
                }
            }
            DocumentReaderSDK.go()
        }

        // Shows the SDK's live scan feedback text directly under the scanner.
        override fun feedbackMessage(message: String) {
            bindingView.tvKycFeedback.text = message

        }

        // Only the page 1 image is kept. Later pages reach the activity only through the MDROutput
        // in the completion handler.
        override fun onImageCaptured(image: Bitmap, documentType: DocumentType, pageIndex: Int) {
            when (pageIndex) {
                1 -> frontImage = image
            }
        }
    }

    /**
     * Draws a card-flip hint on the SDK overlay: a dimmed full-screen layer with the back-frame
     * image centered, sized from dimension resources.
     */
    private fun startFlipAnimation() {
        val width = resources.getDimensionPixelSize(R.dimen.ocr_frame_size)
        val height = resources.getDimensionPixelSize(R.dimen.dimen_24)
        val margin = resources.getDimensionPixelSize(R.dimen.dimen_12)

        val layoutParams = FrameLayout.LayoutParams(width, height).apply {
            setMargins(margin, 0, margin, 0)
            gravity = Gravity.CENTER
        }

        val view = ImageView(this).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            setImageResource(R.drawable.ic_id_scan_frame_back)
            this.layoutParams = layoutParams
        }

        val parentLayout = FrameLayout(this).apply {
            this.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setBackgroundColor(ContextCompat.getColor(context, R.color.black_63))
            addView(view)
        }

        // If the SDK returns no overlay view, nothing is shown, though the animation and the
        // delayed hide still run.
        DocumentReaderSDK.getScannerOverlayView()?.addView(parentLayout)

        // Rotate halfway, swap the image, then finish the rotation
        view.rotationY = 0f
        // The first half turns 0 to 90 degrees over 1000 ms, where the image is edge-on. Then the
        // image is swapped, and the turn jumps to 270 and runs to 360. Since 270 looks the same as
        // -90, the new face keeps turning the same way and ends unmirrored. The second half uses
        // the default animation duration.
        view.animate()
            .setDuration(1000)
            .rotationY(90f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.setImageResource(R.drawable.ic_id_scan_frame_front)
                    view.rotationY = 270f
                    view.animate().rotationY(360f).setListener(null)
                }
            })

        // The layer is only hidden, not removed from the overlay, after 2000 ms.
        view.postDelayed({ parentLayout.visibility = View.GONE }, 2000)
    }

    /**
     * Adds a full-size reverse-side instruction image to the SDK overlay, when the overlay exists.
     */
    private fun addFrameImage() {
        val imageView = ImageView(this).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            setImageResource(R.drawable.ic_id_reverse_side_instruction)
        }
        DocumentReaderSDK.getScannerOverlayView()?.addView(imageView)
    }

    /**
     * CANCEL, ERROR and TIMEOUT are logged to analytics. A passport then ends the flow at once
     * with a failure DataBus, without using any counter. An ID card posts a timeout event that
     * goes through the timeout counter. COMPLETE closes the reader and starts the OCR check. Other
     * statuses are ignored.
     */
    val completionHandler: DocumentReaderCompletionHandler = object : DocumentReaderCompletionHandler {
        override fun onCompleted(
            feedbackstatus: FeedbackStatus,
            mdrOutputResult: MDROutput?,
            message: String,
        ) {

            when (feedbackstatus) {
                FeedbackStatus.CANCEL, FeedbackStatus.ERROR, FeedbackStatus.TIMEOUT -> {
                    GoogleAnalyticTracker.logAnalyticEvent(
                        "MB_SDK_LOGS", "mb_sdk_name",
                        "MDR SDK", "error_message", feedbackstatus.name, "Android"
                    )
                    if (type.isNotEmpty() && type == "PASSPORT") {
                        val bus = DataBus()
                        bus.kycSdkUnsuccess = true
                        (this@EFRKYCDocumentUploadActivity.application as FABApplication).bus().send(bus)
                        finish()
                    } else {
                        timeOutkycCount()
                    }

                }

                FeedbackStatus.COMPLETE -> {
                    DocumentReaderSDK.closeDocumentReader()
                    mdrOutputResult?.let {
                        showProgresDialog()
                        mdrOutput = it
                        if (type.isNotEmpty() && type == "PASSPORT") {
                            // A passport has one page, so only the front image is sent and the
                            // back is passed as null.
                            callOcrCheck(mdrOutput.imageFront.toString(), null)
                        } else {
                            callOcrCheck(mdrOutput.imageFront.toString(), mdrOutput.imageBack.toString())
                        }
                    } ?: if (type.isNotEmpty() && type == "PASSPORT") {
                        sendPassportRetryCount()
                    } else {
                        sendRetryCount()
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Events sent here are handled by the subscription in registerForEvent. Without that
     * subscription the retry logic would never run.
     */
    override fun onDestroy() {
        mCustomDisposable?.dispose()
        super.onDestroy()
    }

    private fun sendPassportRetryCount() {
        (this@EFRKYCDocumentUploadActivity.application as FABApplication).bus().send(Event.KYC_PASSPORT_COUNT)
    }

    private fun sendRetryCount() {
        (this@EFRKYCDocumentUploadActivity.application as FABApplication).bus().send(Event.KYC_RETRY_COUNT)
    }

    /**
     * The image strings are the toString() forms of the MDROutput image fields, passed to the view
     * model unchanged.
     */
    private fun callOcrCheck(imageFront: String, imageBack: String?) {
        viewModel.kycOcrCheck(imageFront, imageBack)
    }

    // Retry and timeout events are routed through the app bus and handled on the main thread
    private fun registerForEvent() {
        // The chain returns the subscription that is stored in mCustomDisposable.
        mCustomDisposable = ia.k_2.from((application as FABApplication).bus().toObservable()).I(Ta.b_2.b()).y(a_2.a())
            .E {
                // DataBus objects sent on the same bus are not Event values, so this subscriber
                // ignores them.
                if (it is Event) {
                    if (it == Event.KYC_RETRY_COUNT) {
                        fetchCountEvent(false)
                    }
                    else if (it == Event.KYC_T) {
                        fetchOCRKycTimeoutCountEvent()
                    }
                    else if (it == Event.KYC_PASSPORT_COUNT) {
                        fetchCountEvent(true)
                    }

                }

            }
    }

    /**
     * Elvis binds tighter than <, so the count is compared with the configured limit, or 1 when
     * none is set. With a limit of 3: attempts 1 and 2 show the inactivity dialog and raise the
     * count to 2, then 3. The third timeout logs the event and shows the final dialog. With no
     * limit set, the first timeout goes straight to the final dialog.
     */
    private fun fetchOCRKycTimeoutCountEvent() {
        if (ocrKycTimeoutRetryCount < SessionContext.efrSdkConfigurations.ocrTimeoutCount ?: 1) {
            ocrKycTimeoutRetryCount++
            showInActivityDialog()
        } else if (ocrKycTimeoutRetryCount >= SessionContext.efrSdkConfigurations.ocrTimeoutCount ?: 1) {
            // Resetting to 0 means the next timeout counts from 0 against the limit.
            ocrKycTimeoutRetryCount = 0
            GoogleAnalyticTracker.logDeviceDelinkEvent(
                "Callsign_SDK_Dismiss",
                "OcrOrNfcBaseFragment",
                "showError :: EFR_LIVNESS_ATTEMPT_EXCEEDED :: ${getString(
                    R.string.efr_ocrmax_retry_sub_title
                )}"
            )
            // The timeout path always uses the ID card title, because passport timeouts never
            // reach this method.
            showOcrMaxRetryDialog(false)
        }


    }

    private fun timeOutkycCount() {
        (this@EFRKYCDocumentUploadActivity.application as FABApplication).bus().send(Event.KYC_T)

    }

    /**
     * Not cancelable by tapping outside or pressing back. Continue hands the scanner view to the
     * SDK again and restarts the reader for the same type. The bus subscription stays as it is.
     */
    private fun showOcrRetryDialog(isPassport : Boolean) {

        val counter = CustomAlertDialogWithIcon()
            .setIconBackgroundColor(R.color.colorAlertTextDark)
            .setIconResource(R.drawable.ic_spanner_and_wrench)
            .setAlertTextColor(R.color.retry_title_color)
            .setTitle(getString(if(isPassport) R.string.lbl_passport_capture_failure else R.string.tv_ocr_failure))
            .setMessage(
                getString(R.string.tv_ocr_failure_msg)
            )
            .setAlertMessageTextColor(R.color.black)
            .setDialogWidth(resources.getDimension(R.dimen.dialog_width).toInt())
            .setPositiveButtonFont(R.string.lato_bold)
            .setPositiveButtonBackground(R.drawable.navy_blue_button_background)
            .setPositiveButton(getString(R.string.lbl_continue)) {
                initiateMdrScannerView()
                checkDataTypes()
            }.setCanceledOnTouchOutside(false)
        counter.isCancelable = false
        counter?.show(this)
    }
    /**
     * The dialog is shown before the count goes up. With a configured limit of 3: failures 1 and 2
     * offer a retry, and failure 3 resets the count to 0, logs, tracks the failure, and shows the
     * final dialog. With no limit set, the first failure is already final.
     */
    private  fun fetchCountEvent(isPassport : Boolean){
        if (ocrRetryCount < (SessionContext.efrSdkConfigurations.ocrRetryCount ?: 1)) {
            showOcrRetryDialog(isPassport)
            ocrRetryCount++
        } else if (ocrRetryCount >= (SessionContext.efrSdkConfigurations.ocrRetryCount ?: 1)) {
            ocrRetryCount = 0
            GoogleAnalyticTracker.logDeviceDelinkEvent(
                "Callsign_SDK_Dismiss",
                "OcrOrNfcBaseFragment",
                "showError :: EFR_LIVNESS_ATTEMPT_EXCEEDED :: ${
                    getString(R.string.efr_ocrmax_retry_sub_title)
                }"
            )
            AppDynamicsHelper.trackSdkFailure("REGISTRATION_OCR_SDK_CAPTURE_FAILURE", "3 time failure")
            AppDynamicsHelper.setCustomMetric("OcrFailed")
            showOcrMaxRetryDialog(isPassport)
        }
    }
    /**
     * Try again restarts the scan the same way as the retry dialog. Ignore calls logoutUser
     * instead of just closing the activity.
     */
    private fun showInActivityDialog() {
        val counter = CustomAlertDialogWithIcon()
            .setIconBackgroundColor(R.color.mollyRed90)
            .setIconResource(R.drawable.ic_question_mark_red)
            .setAlertTextColor(R.color.dark_blue)
            .setTitle(getString(R.string.inactivity_title))
            .setMessage(getString(R.string.inactivity_description))
            .setAlertMessageTextColor(R.color.black)
            .setDialogWidth(resources.getDimension(R.dimen.dialog_width).toInt())
            .setNegativeButtonColor(R.color.black_006)
            .setPositiveButtonBackground(R.drawable.navy_blue_button_background)
            .setPositiveButton(getString(R.string.base_alert_try_again), onPositiveButtonClick = {
                initiateMdrScannerView()
                checkDataTypes()
            })
            .setNegativeButton(getString(R.string.lbl_ignore), onNegativeButtonClick = {
                logoutUser()
            }).setCanceledOnTouchOutside(false)

        counter.isCancelable = false
        counter.show(this)
    }


    /**
     * Both buttons finish the activity. The positive button first dials the contact number stored
     * under LOCAL_CONTACT_CENTER_PHONE, which also fills in the button label.
     */
    private fun showEmiratesIdDoesNotMatchDialog(message: String) {
        val counter = CustomAlertDialogWithIcon()
            .setIconBackgroundColor(R.color.golden_yellow)
            .setIconResource(R.drawable.ic_question_mark_red)
            .setAlertTextColor(R.color.text_primary_color)
            .setTitle(getString(R.string.tv_title_qr_failed))
            .setAlertMessageTextColor(R.color.black)
            .setMessage(
                message
            )
            .setDialogWidth(resources.getDimension(R.dimen.dialog_width).toInt())
            .setNegativeButtonColor(R.color.cyan_grey)
            .setPositiveButtonBackground(R.drawable.navy_blue_button_background)
            .setPositiveButton(String.format(getString(R.string.lbl_call_contact_center_number), FABSharedPref.getString("LOCAL_CONTACT_CENTER_PHONE",""))) {

                CommonUtils.dialPhoneNumber(this@EFRKYCDocumentUploadActivity,FABSharedPref.getString("LOCAL_CONTACT_CENTER_PHONE",""))
                finish()
            }
            .setNegativeButton(getString(R.string.lbl_ignore)) {
                finish()
            }
            .setCanceledOnTouchOutside(false)

        counter.isCancelable = false
        counter?.show(this)
    }

    /**
     * The only way out of this dialog is OK, which finishes the activity.
     */
    private fun showNFCWeWillBackSoonDialog() {
        val counter = CustomAlertDialogWithIcon()
            .setIconBackgroundColor(R.color.dandelion)
            .setIconResource(R.drawable.ic_spanner_and_wrench)
            .setAlertTextColor(R.color.colorAlertTextDark)
            .setTitle(getString(R.string.tv_title_we_will_back_soon))
            .setMessage(
                getString(R.string.lbl_universal_account_contact),
            )
            .setDialogWidth(resources.getDimension(R.dimen.dialog_width).toInt())
            .setAlertMessageTextColor(R.color.black_50)
            .setPositiveButtonBackground(R.drawable.navy_blue_button_background)
            .setPositiveButton(getString(R.string.tv_ok)) {
                finish()
            }
            .setCanceledOnTouchOutside(false)

        counter.isCancelable = false
        counter?.show(this)
    }

    /**
     * Shown once the retry or timeout limit is reached. Both buttons finish the activity, and the
     * positive one first dials the stored contact number.
     */
    private fun showOcrMaxRetryDialog(isPassport : Boolean) {

        val counter = CustomAlertDialogWithIcon()
            .setIconBackgroundColor(R.color.mollyRed90)
            .setIconResource(R.drawable.ic_question_mark_red)
            .setAlertTextColor(R.color.dark_blue)
            .setTitle(getString(if(isPassport) R.string.lbl_passport_capture_failure else R.string.tv_ocr_failure))
            .setAlertMessageTextColor(R.color.black)
            .setMessage(getString(R.string.efr_ocrmax_retry_message))
            .setDialogWidth(resources.getDimension(R.dimen.dialog_width).toInt())
            .setNegativeButtonColor(R.color.negative_button_color)
            .setPositiveButtonBackground(R.drawable.navy_blue_button_background)
            .setPositiveButton(
                String.format(
                    getString(R.string.lbl_call_contact_center_number), FABSharedPref.getString(
                        "LOCAL_CONTACT_CENTER_PHONE","")), onPositiveButtonClick = {
                CommonUtils.dialPhoneNumber(this@EFRKYCDocumentUploadActivity,FABSharedPref.getString("LOCAL_CONTACT_CENTER_PHONE",""))
                finish()
            })
            .setNegativeButton(getString(R.string.lbl_ignore), onNegativeButtonClick = {
                finish()
            }).setCanceledOnTouchOutside(false)
        counter.isCancelable = false
        counter?.show(this)
    }

    /**
     * For an ID card, page 1 gets the front-side text and every other page gets the back-side
     * text. A passport gets one text on all pages, and VISA uses a fixed English string.
     */
    private fun showDocumentInstruction(documentType: DocumentType, pageIndex: Int) {
        val instructionText = when (documentType) {
            DocumentType.ID_CARD -> {
                if (pageIndex == 1) {
                    getString(R.string.documnet_reader_instruction_for_frount)
                        ?: ""
                } else {
                    getString(R.string.documnet_reader_instruction_for_back)
                        ?: ""
                }
            }

            DocumentType.PASSPORT -> {
                getString(R.string.scanning_passport)
            }

            DocumentType.VISA -> {
                "Scan your VISA"
            }
        }
        bindingView.tvKycDocInstructions.text = instructionText
    }

    /**
     * Picks a frame drawable per document type and side, then decodes it into a new Bitmap on
     * every call. startDocumentReader calls this twice per scan. Passport and visa return the same
     * frame for both sides.
     */
    fun getHintImage(documentType: DocumentType, isBackSide: Boolean): Bitmap {
        val hintImageRes = when (documentType) {
            DocumentType.ID_CARD -> {
                if (isBackSide) {
                    R.drawable.ic_id_scan_frame_front
                } else {
                    R.drawable.ic_id_scan_frame_back
                }
            }

            DocumentType.PASSPORT -> {
                R.drawable.ic_id_scan_frame_passport_front
            }

            DocumentType.VISA -> {
                R.drawable.ic_id_scan_frame_visa
            }

            else -> {
                R.drawable.ic_id_scan_frame_back
            }

        }
        return BitmapFactory.decodeResource(resources, hintImageRes)
    }
}
