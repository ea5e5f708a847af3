/*
 * Holds the state of a step-by-step onboarding flow that its fragments read and write through
 * getters and setters, and shows the flow's dialogs, pop-ups and toolbar states. The document-scan
 * journey lives in a companion field. It is written to the saved-state bundle in
 * onSaveInstanceState, restored in onCreate, and then decides which toolbar setup handleToolBar
 * applies. onCreate inflates the binding, builds the NFC filters in initNfc, restores the journey,
 * reads any dynamic link and sets up the toolbar. Each later onNewIntent stores the delivered
 * intent for getNFCIntent. Foreground dispatch with those filters is enabled in onResume and
 * disabled in onPause. Every pop-up
 * goes through showExceptionScreenInAppPopUp, whose callbacks either navigate to the products
 * destination with navOptions or finish the activity.
 */
package com.bridenix.personalbanking.ntbislamiccc

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.nfc.NfcAdapter
import android.nfc.tech.IsoDep
import android.nfc.tech.NfcF
import android.nfc.tech.NfcV
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View

import androidx.annotation.RequiresApi
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavOptions
import androidx.navigation.Navigation

import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.baseislamiconboarding.nfcreader.NFCIntentListener
import com.bridenix.personalbanking.common.widgets.CustomAlertDialogWithIcon
import com.bridenix.personalbanking.common.widgets.InAppPopUpDialogFragment
import com.bridenix.personalbanking.crossselling.AbstractDaggerActivity
import com.bridenix.personalbanking.crossselling.creditcard.inappnotification.CreditCardInApp
import com.bridenix.personalbanking.databinding.ActivityProductSelectorIslNtbCcBinding
import com.bridenix.personalbanking.models.bank.response.StaticData
import com.bridenix.personalbanking.models.customer.Amount
import com.bridenix.personalbanking.models.customer.Card
import com.bridenix.personalbanking.models.enums.DocumentScanJourneyFlow
import com.bridenix.personalbanking.models.personaldetails.AttachmentType
import com.bridenix.personalbanking.models.productselector.CustomerOnboardFatca
import com.bridenix.personalbanking.models.productselector.GetByIdDataAreaProductBenefitsNew
import com.bridenix.personalbanking.models.productselector.Products
import com.bridenix.personalbanking.models.productselector.RecommendedProductNew
import com.bridenix.personalbanking.models.selfservice.Bank
import com.bridenix.personalbanking.models.selfservice.Emirates
import com.bridenix.personalbanking.models.selfserviceislamic.CustomerOnBoardingResponse
import com.bridenix.personalbanking.models.selfserviceislamic.IslamicPreCheckResponse
import com.bridenix.personalbanking.productselector.fatca.FatcaCrsListener

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData

import java.util.ArrayList

/**
 * Serves FatcaCrsListener from the fetched application response, and serves NFCIntentListener with
 * the last intent received in onNewIntent.
 */
class ProductSelectorIslamicCcActivity : AbstractDaggerActivity(), FatcaCrsListener,
    NFCIntentListener {

    val MURABAHA_CONTRACT_UNIQUE_ID_QUERY_PARAM: String = "uniqueId"

    var applicationId: String? = null
    /**
     * Stays null until onNewIntent runs, and is replaced by every later intent, so getNFCIntent
     * always returns the newest one.
     */
    private var nfcIntent: Intent? = null
    /**
     * NfcAdapter.getDefaultAdapter returns null on devices without NFC, and the safe call in
     * enableNfcDispatch then skips dispatch entirely.
     */
    private var adapter: NfcAdapter? = null
    /**
     * Filled by initNfc and passed unchanged to enableForegroundDispatch, together with
     * mIntentFilters.
     */
    private var techListsArray: Array<Array<String>>? = null
    private var mPendingIntent: PendingIntent? = null
    private var mIntentFilters: Array<IntentFilter>? = null

    private var preCheckResponse: IslamicPreCheckResponse? = null
    var fetchApplicationResponse: CustomerOnBoardingResponse? = null
    private var documentId: String = ""
    private var documentExpiry: String = ""
    private var minSalary: Amount? = null
    /**
     * Starts as an empty list, so the getter never returns null. The setter stores the caller's
     * list itself rather than a copy, so later changes to that list show here.
     */
    private var kycAttachmentTypeList: ArrayList<AttachmentType> = ArrayList()
    /**
     * Assigned in onCreate. Until then every toolbar method that safe-calls through it does
     * nothing.
     */
    private var bindingView: ActivityProductSelectorIslNtbCcBinding? = null
    private var emirate: Emirates? = null
    var getByIdDataAreaProductBenefits: GetByIdDataAreaProductBenefitsNew? = null
    private var getProductBenefitsResponseIslamic: CustomerOnBoardingResponse? = null
    private var residencyStatusLocalCache: StaticData? = null
    private var employmentStatusLocalCache: StaticData? = null

    var allowedCountries: List<StaticData>? = null
    var allowedEmplCategory: ArrayList<String>? = null

    var dynamicBusinessUnit: String? = null
    var dynamicBusinessSubUnit: ArrayList<String>? = null
    var isFABStaffIDEntered: Boolean = false
    var signatureBmp: Bitmap? = null
    var isSplashScreenSaveAndRetrieveDisabledBool: Boolean = false

    var mothlySalaryLocalCache: String? = null

    var emailAddress: String? = null
    var mediaSource : String? = null
    var campaignCode : String? = null
    var recommendedProducts : List<RecommendedProductNew>? = null
    var rewardId: String? = null
    var selectedProduct : Products? = null
    var mobileNo : String? = null

    fun getmediaSource(): String? {
        return mediaSource
    }
    private fun setmediaSource(value: String?) {
        mediaSource = value
    }
    fun getcampaignCode(): String? {
        return campaignCode
    }
    private fun setcampaignCode(value: String?) {
        campaignCode = value
    }
    /**
     * Builds new options on each read. popUpTo(products, inclusive = true) removes the existing
     * products entry and everything above it, so navigating to products leaves a single copy on
     * the back stack.
     */
    val navOptions: NavOptions
        get() = NavOptions.Builder()
            .setPopUpTo(R.id.products, true)
            .setEnterAnim(R.anim.nav_default_enter_anim)
            .setExitAnim(R.anim.nav_default_exit_anim)
            .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
            .setPopExitAnim(R.anim.nav_default_pop_exit_anim)
            .build()

    companion object {
        // Belongs to the companion object, so it is shared by every instance for the life of the
        // process. A change made through one activity is seen by all others, and the value
        // outlives activity recreation even without the bundle.
        var currentJourney: DocumentScanJourneyFlow = DocumentScanJourneyFlow.NORMAL_JOURNEY

        // @JvmField exposes this and the next field as plain static fields to Java callers.
        @JvmField
        var DYNIMIC_USER_ID: String = ""

        @JvmField
        var DYNIMIC_USER_PASSWORD: String = ""
    }

    /**
     * Reads and writes the shared companion value, not per-instance state.
     */
    fun getCurrentJourney(): DocumentScanJourneyFlow = currentJourney

    fun setCurrentJourney(journey: DocumentScanJourneyFlow) {
        currentJourney = journey
    }

    fun getDocumentID(): String = documentId

    fun setDocumentID(id: String) {
        documentId = id
    }

    fun getDocumentExpiryDate(): String = documentExpiry

    fun setDocumentExpiryDate(expiryDate: String) {
        documentExpiry = expiryDate
    }

    fun getMinimumSalary(): Amount? = minSalary

    fun setMinimumSalary(salary: Amount) {
        minSalary = salary
    }

    fun getKYCAttachmentList(): ArrayList<AttachmentType> = kycAttachmentTypeList

    fun setKYCAttachmentList(attachmentList: ArrayList<AttachmentType>) {
        kycAttachmentTypeList = attachmentList
    }

    fun getPreCheckResponse(): IslamicPreCheckResponse? = preCheckResponse

    fun setPreCheckResponse(response: IslamicPreCheckResponse) {
        preCheckResponse = response
    }

    /**
     * Accepts null, which clears the response. getFatcaCrs then returns null.
     */
    fun setFetchApplicationData(response: CustomerOnBoardingResponse?) {
        fetchApplicationResponse = response
    }

    fun getProductBenefitsIslamic(): CustomerOnBoardingResponse? = getProductBenefitsResponseIslamic

    fun setProductBenefitsIslamic(response: CustomerOnBoardingResponse) {
        getProductBenefitsResponseIslamic = response
    }

    fun getResidencyStatus(): StaticData? = residencyStatusLocalCache

    fun setResidencyStatus(status: StaticData?) {
        residencyStatusLocalCache = status
    }

    fun getEmploymentStatus(): StaticData? = employmentStatusLocalCache

    fun setEmploymentStatus(status: StaticData?) {
        employmentStatusLocalCache = status
    }

    /**
     * Returns fixed values: an empty bank list and false.
     */
    fun getUaeBankList(): List<Bank> = emptyList()

    fun isIslamicCASA(): Boolean = false

    private fun handleDeepLink() {
        handleFirebaseDynamicLinks(intent)
    }

    /**
     * The listeners are registered with the activity as their scope, so they are dropped when the
     * activity stops. On success both companion fields are reset whether or not link data was
     * returned.
     */
    private fun handleFirebaseDynamicLinks(intent: Intent) {
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(intent)
            .addOnSuccessListener(this) { _: PendingDynamicLinkData? ->
                DYNIMIC_USER_ID = ""
                DYNIMIC_USER_PASSWORD = ""
            }
            .addOnFailureListener(this) { }
    }

    fun getOCRResult(): Emirates? = emirate
    fun setOCRsResult(emirate: Emirates) {
        this.emirate = emirate
    }
    /**
     * Must run before enableNfcDispatch, which depends on the filters and tech lists built here.
     * FLAG_ACTIVITY_SINGLE_TOP sends a tag to this running instance through onNewIntent instead of
     * starting a new activity.
     */
    fun initNfc() {
        adapter = NfcAdapter.getDefaultAdapter(this)
        val nfcIntent = Intent(applicationContext, javaClass).addFlags(
            Intent.FLAG_ACTIVITY_SINGLE_TOP
        )
        // the dispatched tag is delivered through this intent, so it has to stay mutable
        mPendingIntent = PendingIntent.getActivity(
            this,
            0,
            nfcIntent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
        )
        // Matches tech-discovered tags of any MIME type. addDataType throws a checked
        // MalformedMimeTypeException, which is rethrown unchecked and fails initNfc.
        val ndef = IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED)
        try {
            ndef.addDataType("*/*")
        } catch (e: IntentFilter.MalformedMimeTypeException) {
            throw RuntimeException("fail", e)
        }
        mIntentFilters = arrayOf(ndef)
        // Each inner array lists technologies a tag must all support, and separate arrays are
        // alternatives. Here a tag with IsoDep, NfcF or NfcV alone is enough to match.
        techListsArray = arrayOf(
            arrayOf(
                IsoDep::class.java.name
            ), arrayOf(
                NfcF::class.java.name), arrayOf(NfcV::class.java.name)
        )

    }

    /**
     * Collapses SCAN_INFO (and any journey that is not a scan) to NORMAL_JOURNEY. For example, an activity saved during SCAN_INFO
     * restores as NORMAL_JOURNEY, while the three scan journeys are saved as they are.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(
            "currentJourneyInstance", when (currentJourney) {
                DocumentScanJourneyFlow.PASSPORT_JOURNEY -> DocumentScanJourneyFlow.PASSPORT_JOURNEY
                DocumentScanJourneyFlow.EMIRATES_ID_JOURNEY -> DocumentScanJourneyFlow.EMIRATES_ID_JOURNEY
                DocumentScanJourneyFlow.TORN_EMIRATES_ID_JOURNEY -> DocumentScanJourneyFlow.TORN_EMIRATES_ID_JOURNEY
                DocumentScanJourneyFlow.NORMAL_JOURNEY, DocumentScanJourneyFlow.SCAN_INFO -> DocumentScanJourneyFlow.NORMAL_JOURNEY
                else -> DocumentScanJourneyFlow.NORMAL_JOURNEY
            }
        )
        super.onSaveInstanceState(outState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated before setContentView and before any toolbar call, since all of
        // them read bindingView.
        bindingView = ActivityProductSelectorIslNtbCcBinding.inflate(layoutInflater)
        initNfc()

        setContentView(bindingView?.root)

        // Runs only on recreation. A fresh start keeps whatever journey the companion already
        // holds. If the key is missing or holds another type, the safe cast yields null and the
        // journey is left unchanged.
        if (savedInstanceState != null) {
            (savedInstanceState.getSerializable("currentJourneyInstance") as? DocumentScanJourneyFlow)
                ?.let {
                    when (it) {
                        DocumentScanJourneyFlow.PASSPORT_JOURNEY -> currentJourney =
                            DocumentScanJourneyFlow.PASSPORT_JOURNEY
                        DocumentScanJourneyFlow.EMIRATES_ID_JOURNEY -> currentJourney =
                            DocumentScanJourneyFlow.EMIRATES_ID_JOURNEY
                        DocumentScanJourneyFlow.TORN_EMIRATES_ID_JOURNEY -> currentJourney =
                            DocumentScanJourneyFlow.TORN_EMIRATES_ID_JOURNEY
                        DocumentScanJourneyFlow.NORMAL_JOURNEY, DocumentScanJourneyFlow.SCAN_INFO -> currentJourney =
                            DocumentScanJourneyFlow.NORMAL_JOURNEY
                        else -> {}
                    }
                }
        }

        // Comes after the journey restore so that initToolBar sees the restored value.
        handleDeepLink()
        initToolBar()
    }

    /**
     * Clears the tracking values before going back. After the back step, handleToolBar applies the
     * toolbar for the current journey.
     */
    override fun onBackPressed() {
        mediaSource = null
        campaignCode = null
        super.onBackPressed()
        handleToolBar()
    }

    /**
     * Both overrides only forward to the superclass, so results reach whichever fragments handle
     * them there.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
    }

    @SuppressLint("InflateParams")
    @RequiresApi(api = Build.VERSION_CODES.M)
    private fun requestPermissionDialog(requestedPermission: String, purpose: String) {
        val dialog = CustomAlertDialogWithIcon(this)
        dialog.setTitle(getString(R.string.synchrony_permission_title))
        dialog.setMessage(purpose)
        dialog.setNegativeButton(getString(R.string.btn_negative)) {
            dialog.dismiss()
        }
        dialog.setPositiveButton(getString(R.string.btn_settings)) {
            dialog.dismiss()
            startActivity(
                Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", packageName, null)
                )
            )
        }
        dialog.setCancelable(false)
        dialog.show()
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun requestPermissionRational(requestCode: Int, requestedPermission:String, purpose:String) {
        // Does nothing when the permission is already granted. If a rationale is due, it shows the
        // settings dialog instead of asking again. Otherwise it asks the system, and the answer
        // arrives in onRequestPermissionsResult with requestCode.
        if (checkSelfPermission(requestedPermission) != PackageManager.PERMISSION_GRANTED) {
            if (shouldShowRequestPermissionRationale(requestedPermission)) {
                requestPermissionDialog(requestedPermission, purpose)
            } else {
                requestPermissions(arrayOf(requestedPermission), requestCode)
            }
        }
    }

    override fun getFatcaCrs(): CustomerOnboardFatca? {
        // Returns null if no application has been fetched or if either nested object is absent.
        return fetchApplicationResponse?.customerOnBoardingFatch?.customerOnboardFatca
    }

    private fun initToolBar() {
        handleToolBar()
        // Hides the card scanner again 300 ms after setup on the main thread, whatever its
        // visibility became in between.
        Handler(Looper.getMainLooper()).postDelayed({
            bindingView?.includeToolbarLayout?.cardScanner?.visibility = View.GONE
        }, 300)
    }

    fun handleToolBar() {
        // The three scan journeys get the OCR toolbar. NORMAL_JOURNEY and SCAN_INFO get the normal
        // toolbar, which also clears the heading text.
        when (currentJourney) {
            DocumentScanJourneyFlow.PASSPORT_JOURNEY,
            DocumentScanJourneyFlow.EMIRATES_ID_JOURNEY,
            DocumentScanJourneyFlow.TORN_EMIRATES_ID_JOURNEY -> {
                setUpToolbarForOCR()
            }

            else -> {
                setUpToolbarNormal()
            }
        }
    }

    /**
     * Hides only the save button. handleToolBar never selects this setup.
     */
    fun setUpToolbarForKYC() {
        bindingView?.includeToolbarLayout?.saveBtnImg?.visibility = View.GONE
    }

    fun setUpToolbarForOCR() {
        bindingView?.includeToolbarLayout?.saveBtnImg?.visibility = View.GONE
        bindingView?.includeToolbarLayout?.cardScanner?.visibility = View.GONE
    }

    fun setUpToolbarNormal() {
        bindingView?.includeToolbarLayout?.headingTV?.text = ""
        bindingView?.includeToolbarLayout?.saveBtnImg?.visibility = View.GONE
        bindingView?.includeToolbarLayout?.cardScanner?.visibility = View.GONE
    }

    /**
     * OK either finishes the whole activity or takes one back step, which through onBackPressed
     * also clears mediaSource and campaignCode. No title or description is set.
     */
    fun showCasaNoMoreEligibleAccountPopup(finishOnClose: Boolean = false) {
        val dialog = CustomAlertDialogWithIcon(this)
        dialog.setPositiveButton(getString(R.string.btn_ok)) {
            if (finishOnClose) {
                finish()
            } else {
                onBackPressed()
            }
        }
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * A null journey keeps the current one. The toolbar is refreshed on OK in both cases.
     */
    fun showKYCDocumentSuccessDialog(
        title: String,
        description: String,
        journey: DocumentScanJourneyFlow?
    ) {
        val dialog = CustomAlertDialogWithIcon(this)
        dialog.setTitle(title)
        dialog.setMessage(description)
        dialog.setPositiveButton(getString(R.string.btn_ok)) {
            if (journey != null) {
                currentJourney = journey
            }
            handleToolBar()
        }
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Uses only the first in-app entry, and an empty list gives a null title and description. With
     * a card, OK returns to products with the back stack cleared. Without one, it finishes the
     * activity.
     */
    fun showCreatedCardPopUp(creditCardInApps: List<CreditCardInApp>, card: Card? = null) {
        val inApp = creditCardInApps.firstOrNull()
        showExceptionScreenInAppPopUp(
            title = inApp?.title,
            description = inApp?.description,
            onPrimaryClick = {
                if (card != null) {
                    Navigation.findNavController(this, R.id.navHostFragment).navigate(R.id.products, null, navOptions)
                } else {
                    finish()
                }
            }
        )
    }

    /**
     * The product identifier is passed to products as the "productIdentifier" argument. When it is
     * null or empty, the primary click does nothing, as do the secondary and close actions.
     */
    fun showDynamicPopUp(creditCardInApps: List<CreditCardInApp>, productIdentifier: String?) {
        val inApp = creditCardInApps.firstOrNull()
        showExceptionScreenInAppPopUp(
            title = inApp?.title,
            description = inApp?.description,
            onPrimaryClick = {
                if (!productIdentifier.isNullOrEmpty()) {
                    Navigation.findNavController(this, R.id.navHostFragment).navigate(
                        R.id.products,
                        Bundle().apply { putString("productIdentifier", productIdentifier) },
                        navOptions
                    )
                }
            },
            onSecondaryClick = { },
            onClose = { }
        )
    }

    /**
     * By default only the primary button shows and the pop-up cannot be cancelled. It is shown
     * under the fragment's simple class name and returned so callers can dismiss it.
     */
    fun showExceptionScreenInAppPopUp(
        title: String? = null,
        description: String? = null,
        icon: Int? = null,
        iconTint: Int? = null,
        primaryButtonText: String? = null,
        secondaryButtonText: String? = null,
        isCancelable: Boolean = false,
        showCloseButton: Boolean = false,
        showPrimaryButton: Boolean = true,
        showSecondaryButton: Boolean = false,
        titleSize: Float? = null,
        titleColor: Int? = null,
        descriptionSize: Float? = null,
        descriptionColor: Int? = null,
        onPrimaryClick: () -> Unit = {},
        onSecondaryClick: () -> Unit = {},
        onClose: () -> Unit = {}
    ): DialogFragment {
        val popUp = InAppPopUpDialogFragment.newInstance(
            title,
            description,
            icon,
            iconTint,
            primaryButtonText,
            secondaryButtonText,
            isCancelable,
            showCloseButton,
            showPrimaryButton,
            showSecondaryButton,
            titleSize,
            titleColor,
            descriptionSize,
            descriptionColor,
            onPrimaryClick,
            onSecondaryClick,
            onClose
        )
        popUp.show(supportFragmentManager, InAppPopUpDialogFragment::class.java.simpleName)
        return popUp
    }

    /**
     * Builds a new PendingIntent on every call. Below Android S it uses FLAG_UPDATE_CURRENT, so an
     * existing matching PendingIntent gets the new extras.
     */
    private fun enableNfcDispatch() {
        adapter?.enableForegroundDispatch(
            this@ProductSelectorIslamicCcActivity,
            PendingIntent.getActivity(
                this,
                0,
                Intent(
                    applicationContext,
                    this@ProductSelectorIslamicCcActivity.javaClass
                ).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.FLAG_MUTABLE
                } else PendingIntent.FLAG_UPDATE_CURRENT,
            ),
            mIntentFilters,
            techListsArray
        )
    }

    /**
     * Stores the intent so listeners reading getNFCIntent see this tag. Dispatch is enabled again
     * in onResume, so the next tag is also routed here.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        this.nfcIntent = intent
    }

    override fun onResume() {
        super.onResume()
        enableNfcDispatch()
    }

    override fun onPause() {
        adapter?.disableForegroundDispatch(this)
        super.onPause()
    }

    override fun getNFCIntent(): Intent? {
        return nfcIntent
    }

}
