/*
 * Hosts the Islamic credit card onboarding journey and stores the state that its screens share:
 * earlier screens save results through setters (OCR data, pre-check and product responses,
 * selected product, application id, document details, salary, signature bitmap) and later screens
 * read them back through getters. onCreate inflates the binding, hides the toolbar cancel text and
 * reads the staff-ID flag from the launching intent. Eligibility helpers read an onboarding
 * response together with the allowed employment categories, which must be stored first, to decide
 * whether the OCR, NFC or passport steps apply. Dialog helpers show alerts and in-app pop-ups
 * whose buttons run the small action classes in this package. initNfc builds the pending intent,
 * filters and tech lists that foreground dispatch uses.
 */
package com.bridenix.personalbanking.selfserviceislamiccc

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.nfc.NfcAdapter
import android.nfc.tech.IsoDep
import android.nfc.tech.Ndef
import android.nfc.tech.NfcA
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavOptions
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.widgets.CustomAlertDialogWithIcon
import com.bridenix.personalbanking.crossselling.AbstractDaggerActivity
import com.bridenix.personalbanking.crossselling.creditcard.inappnotification.CreditCardInApp
import com.bridenix.personalbanking.databinding.ActivitySelfServiceIslCcBinding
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

class SelfServiceIslamicCcActivity : AbstractDaggerActivity(), FatcaCrsListener {

    /**
     * Name of the query parameter that handleDeepLink reads from the launching intent's data URI.
     */
    val MURABAHA_CONTRACT_UNIQUE_ID_QUERY_PARAM = "MURABAHA_CONTRACT_UNIQUE_ID_QUERY_PARAM"

    /**
     * Stays null until initNfc runs, and stays null on devices that have no NFC hardware.
     */
    private var adapter: NfcAdapter? = null


    /**
     * initNfc sets this field and the three below only when NFC is present and enabled; otherwise
     * they stay null.
     */
    private var pendingIntent: PendingIntent? = null

    private var intentFilters: Array<IntentFilter>? = null

    private var techLists: Array<Array<String>>? = null

    private var nfcIntent: Intent? = null

    companion object {

        /**
         * Lives in the companion, so every instance shares one value; reading it before anything
         * assigns it throws UninitializedPropertyAccessException. CreatedCardPopUpAction assigns
         * it directly.
         */
        lateinit var currentJourney: DocumentScanJourneyFlow

    }

    /**
     * Gives the FatcaCrsListener contract no FATCA/CRS data; callers always receive null.
     */
    override fun getFatcaCrs(): CustomerOnboardFatca? {
        return null
    }

    private var emirate: Emirates? = null
    private var preCheckResponse: IslamicPreCheckResponse? = null
    private var allowedCountries: List<StaticData>? = null
    private var allowedEmplCategory: ArrayList<String>? = null
    private var selectedProduct: Products? = null
    private var applicationId: String? = null
    private var dynamicBusinessUnit: String? = null
    private var dynamicBusinessSubUnit: ArrayList<String>? = null
    private var getProductBenefitsResponseIslamic: CustomerOnBoardingResponse? = null
    private var getByIdDataAreaProductBenefits: GetByIdDataAreaProductBenefitsNew? = null
    private var recommendedProducts: List<RecommendedProductNew>? = null
    /**
     * Starts as an empty list, not null, so callers of getKYCAttachmentList can iterate it without
     * a null check.
     */
    private var kycAttachmentTypeList: ArrayList<AttachmentType> = ArrayList()
    /**
     * documentExpiry and documentId hold empty strings until a scan step sets them, so callers
     * should test for empty rather than null.
     */
    private var documentExpiry: String = ""
    private var documentId: String = ""
    private var fetchApplicationResponse: CustomerOnBoardingResponse? = null

    /**
     * Holds an empty string until setCachedSalary is called.
     */
    private var cachedSalary: String = ""
    private var minSalary: Amount? = null

    /**
     * Assigned in onCreate; any toolbar method that runs before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bindingView: ActivitySelfServiceIslCcBinding

    private var campaignCode: String? = null
    private var mediaSource: String? = null
    /**
     * Filled from the IS_FAB_STAFF_ID_ENTERED extra in onCreate with a default of false; it is
     * public, so screens can change it later.
     */
    var isFABStaffIDEntered: Boolean = false
    var isSplashScreenSaveAndRetrieveDisabledBool: Boolean = false
    private var rewardId: String? = null
    private var signatureBmp: Bitmap? = null

    /**
     * Reads the shared companion value, so it throws if no journey has been set yet.
     */
    fun getCurrentJourney(): DocumentScanJourneyFlow {
        return currentJourney
    }

    fun setCurrentJourney(journey: DocumentScanJourneyFlow) {
        currentJourney = journey
    }

    fun getAllowedCountries(): List<StaticData>? {
        return allowedCountries
    }

    fun setAllowedCountries(countryList : List<StaticData>?) {
        allowedCountries = countryList
    }
    /**
     * Call this only after setProductBenefitsIslamic; if the response is still null, the !! throws
     * NullPointerException.
     */
    fun getUaeBankList(): List<Bank> {
         return getProductBenefitsResponseIslamic!!.data.area2PassportDetails.list
    }

    fun setAllowedEmplCategory(categoryList : ArrayList<String>?) {
        allowedEmplCategory = categoryList
    }
    fun getAllowedEmplCategory(): ArrayList<String>? {
        return allowedEmplCategory
    }

    fun setSelectedProduct(products: Products?) {
        selectedProduct = products
    }
    fun getSelectedProduct(): Products? {
        return selectedProduct
    }

    fun setApplicationId(applId : String?) {
        applicationId = applId
    }
    fun getApplicationId(): String? {
        return applicationId
    }

    fun setDynamicBusinessUnit(businessUnit : String?) {
        dynamicBusinessUnit = businessUnit
    }
    fun getDynamicBusinessUnit(): String? {
        return dynamicBusinessUnit
    }

    fun setDynamicBusinessSubUnit(subUnitList : ArrayList<String>?) {
        dynamicBusinessSubUnit = subUnitList
    }
    fun getDynamicBusinessSubUnit(): ArrayList<String>? {
        return dynamicBusinessSubUnit
    }

    /**
     * Replaces any earlier OCR result; getOCRResult returns null until this is first called.
     */
    fun setOCRsResult(ocrResult: Emirates) {
        this.emirate = ocrResult
    }

    fun getOCRResult(): Emirates? {
        return emirate
    }

    fun setPreCheckResponse(data: IslamicPreCheckResponse) {
        this.preCheckResponse = data
    }


    fun getProductBenefitsIslamic(): CustomerOnBoardingResponse? {
        return getProductBenefitsResponseIslamic
    }

    fun setProductBenefitsIslamic(productBenefits: CustomerOnBoardingResponse) {
        this.getProductBenefitsResponseIslamic = productBenefits
    }

    fun getGetByIdDataAreaProductBenefits(): GetByIdDataAreaProductBenefitsNew? {
        return getByIdDataAreaProductBenefits
    }

    fun setGetByIdDataAreaProductBenefits(getByIdDataAreaBenefits: GetByIdDataAreaProductBenefitsNew?) {
        this.getByIdDataAreaProductBenefits = getByIdDataAreaBenefits
    }

   fun setRecommendedProducts(productBenefits: List<RecommendedProductNew>?) {
        this.recommendedProducts = productBenefits
    }
    fun getRecommendedProducts(): List<RecommendedProductNew>? {
        return recommendedProducts
    }


    fun setKYCAttachmentList(attachments: ArrayList<AttachmentType>) {
        this.kycAttachmentTypeList = attachments
    }

    fun getKYCAttachmentList(): ArrayList<AttachmentType>  {
        return this.kycAttachmentTypeList
    }

    fun setDocumentExpiryDate(documentExpiryDate: String) {
        this.documentExpiry = documentExpiryDate
    }

    fun getDocumentExpiryDate(): String {
        return this.documentExpiry
    }

    fun setDocumentID(documentId: String) {
        this.documentId = documentId


    }

    fun getDocumentID(): String {
        return this.documentId
    }

    /**
     * Writes the same field as setFetchApplicationResponse, so callers can use either name.
     */
    fun setFetchApplicationData(fetchApplicationResponse : CustomerOnBoardingResponse?){
        this.fetchApplicationResponse =fetchApplicationResponse
    }
    fun setFetchApplicationResponse(fetchApplicationResponse : CustomerOnBoardingResponse?){
        this.fetchApplicationResponse =fetchApplicationResponse
    }
    fun getFetchApplicationResponse() : CustomerOnBoardingResponse? {
        return this.fetchApplicationResponse
    }

    fun setCachedSalary(cachedSalary : String){
        this.cachedSalary =cachedSalary
    }

    fun getCachedSalary() : String {
        return this.cachedSalary
    }

    fun getMinimumSalary(): Amount? {
        return minSalary
    }

    fun setMinimumSalary(salary: Amount) {
        this.minSalary = salary
    }

    fun getPreCheckResponse(): IslamicPreCheckResponse? {
        return this.preCheckResponse
    }

    /**
     * Called from onCreate; hides the cancel text, which gives the same result as
     * setUpToolbarNormal.
     */
    fun handleToolBar() {

        initToolBar()
        bindingView.selfServiceToolbarLayout.cancelTextView.visibility = View.GONE

    }

    fun setUpToolbarNormal() {

        initToolBar()
        bindingView.selfServiceToolbarLayout.cancelTextView.visibility = View.GONE
    }


    /**
     * setUpToolbarForKYC and setUpToolbarForOCR show the cancel text, unlike the normal toolbar
     * setup.
     */
    fun setUpToolbarForKYC() {
        initToolBar()
        bindingView.selfServiceToolbarLayout.cancelTextView.visibility = View.VISIBLE

    }

    fun setUpToolbarForOCR() {
        initToolBar()
        bindingView.selfServiceToolbarLayout.cancelTextView.visibility = View.VISIBLE


    }

    private fun initToolBar() {
    }

    /**
     * The binding must be inflated and set as the content view before handleToolBar, because the
     * toolbar methods read bindingView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindingView = ActivitySelfServiceIslCcBinding.inflate(layoutInflater)
        setContentView(bindingView.root)
        handleToolBar()

        if(intent!=null)
            isFABStaffIDEntered = intent.getBooleanExtra("IS_FAB_STAFF_ID_ENTERED",false)

        handleDeepLink()


    }
    private fun handleDeepLink() {
        intent.data?.getQueryParameter(MURABAHA_CONTRACT_UNIQUE_ID_QUERY_PARAM)
            ?.let { murabahaContractUniqueId ->

            }
    }

    /**
     * The lowercase and camel-case accessors share the campaignCode field, so a value set through
     * one is visible through both getters. The lowercase setter is private. The mediaSource
     * accessors below follow the same pattern.
     */
    private fun setcampaignCode(code: String?) {
        this.campaignCode = code
    }
    fun getcampaignCode(): String ?{
        return campaignCode
    }

    fun setCampaignCode(code: String?) {
        this.campaignCode = code
    }
    fun getCampaignCode(): String ?{
        return campaignCode
    }

    private fun setmediaSource(source: String?) {
        this.mediaSource = source
    }
    fun getmediaSource(): String ?{
        return mediaSource
    }

    fun setMediaSource(source: String?) {
        this.mediaSource = source
    }
    fun getMediaSource(): String ?{
        return mediaSource
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }


    override fun onBackPressed() {

        super.onBackPressed()
    }

    /**
     * Going forward slides the new screen in from the right and the old one out to the left;
     * popping the back stack reverses this. CreatedCardPopUpAction passes these options when it
     * navigates.
     */
    fun getNavOptions(): NavOptions {
        return NavOptions.Builder()
            .setEnterAnim(R.anim.slide_in_right)
            .setExitAnim(R.anim.slide_out_left)
            .setPopEnterAnim(R.anim.slide_in_left)
            .setPopExitAnim(R.anim.slide_out_right)
            .build()
    }



    /**
     * The journey's navigation controller, that of the layout's navigation host.
     */
    val navController: NavController
        get() = Navigation.findNavController(this, R.id.navHostFragment)

    fun isIslamicCASA(): Boolean = true

    /**
     * OCR is required only when the response sets isOcrRequired to true and the employment
     * category is allowed. Example: if the allowed list is ["A","B"] and the category is "C",
     * eligibility becomes false and the result is false whatever the flag says. If the allowed
     * list or the category is null, eligibility stays true and the flag alone decides. A null
     * response gives false.
     */
    fun isOCRRequired(authResponse: CustomerOnBoardingResponse?): Boolean {
        val data = authResponse?.data

        var isEligibleForOcr = true
        getAllowedEmplCategory()?.let {
            it.let { data?.employmentCategory?.let { it1 ->

                isEligibleForOcr = it.contains(it1)
            } }
        }

        if (isEligibleForOcr) {
            return data?.isOcrRequired == true
        }
        return false
    }
    /**
     * Follows the same rule as isOCRRequired, but for the response's isNfcRequired flag.
     */
    fun isNFCRequired(authResponse: CustomerOnBoardingResponse?): Boolean {
        val data = authResponse?.data
        var isEligibleForNfc = true
        getAllowedEmplCategory()?.let {
            it.let { data?.employmentCategory?.let { it1 ->

                isEligibleForNfc = it.contains(it1)
            } }
        }

        if (isEligibleForNfc) {
            return data?.isNfcRequired == true
        }

        return false
    }
    /**
     * Returns true only when isPassportNumberRequired is true; a null response, null data or a
     * null flag all give false.
     */
    fun isPassportNumberAvailable(authResponse: CustomerOnBoardingResponse?): Boolean {
        val data = authResponse?.data

        return data?.isPassportNumberRequired == true

    }

    fun isPassportExpiryDateAvailable(authResponse: CustomerOnBoardingResponse?): Boolean {
        val data = authResponse?.data
        return data?.isPassportNumberRequired == true

    }

    /**
     * Only null and "" count as absent; a string of spaces such as "  " returns true.
     */
    fun isEmailPresent(email: String?): Boolean {
        return !email.isNullOrEmpty()

    }

    /**
     * When the system says a rationale should be shown, this shows the explanatory dialog first;
     * otherwise it requests the permission at once with the caller's request code.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun requestPermissionRational(requestCode: Int, permission: String, message: String) {
        if (shouldShowRequestPermissionRationale(permission)) {
            requestPermissionDialog(permission, message)
        } else {
            ActivityCompat.requestPermissions(
                    this,
                    arrayOf(permission),
                    requestCode
            )
        }
    }

    /**
     * The positive button requests the permission with request code 1 and then closes the dialog.
     * onRequestPermissionsResult does not check the request code, so this result is handled the
     * same way as a direct request.
     */
    @SuppressLint("InflateParams")
    @RequiresApi(Build.VERSION_CODES.M)
    private fun requestPermissionDialog(permission: String, message: String) {

        val dialog = CustomAlertDialogWithIcon(this).apply {
            setMessage(message)
            setPositiveButton(this@SelfServiceIslamicCcActivity.getString(R.string.settings))
            setNegativeButton(this@SelfServiceIslamicCcActivity.getString(R.string.cancel))

            setPositiveClickListener {

                this@SelfServiceIslamicCcActivity.requestPermissions(
                        arrayOf(permission),
                        1
                )
                dismissDialog()
            }

            setDialogDismissListener {
                dismissDialog()
            }
        }
        dialog.show(supportFragmentManager , "Usermessage")
    }

    /**
     * Tapping OK pops the back stack down to navigation_islamic_onboarding_cc. Because inclusive
     * is false, that destination stays on top.
     */
    fun showKYCDocumentSuccessDialog(title: String, message: String) {

        val dialog = CustomAlertDialogWithIcon(this)
        dialog.setTitle(title)
        dialog.setMessage(message)
        dialog.setPositiveButton(getString(R.string.ok))

        dialog.setPositiveClickListener {
            navController.popBackStack(R.id.navigation_islamic_onboarding_cc, false  )
        }

        dialog.show(supportFragmentManager , "Usermessage")
    }



    fun setSignatureBmp(bitmap: Bitmap?) {
        signatureBmp = bitmap
    }

    fun getSignatureBmp(): Bitmap? {
        return signatureBmp
    }
    fun setRewardId(reward: String?){
        rewardId = reward
    }

    fun getRewardId(): String? {
        return rewardId
    }

    /**
     * Only the first result is checked. An empty grantResults array, which is what a cancelled
     * request gives, falls into the denial branch and shows the fixed camera-permission message.
     */
    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED ) {
            Toast.makeText(
                    this@SelfServiceIslamicCcActivity,
                    getString(R.string.permission_granted_toast_message),
                    Toast.LENGTH_LONG
            ).show()
        } else {
            Toast.makeText(this, "Camera permission required", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Functionality for NFC here
     * **/

    fun initNfc() {
        // If there is no adapter, or NFC is disabled, a toast is shown and the dispatch fields
        // stay null. Otherwise FLAG_ACTIVITY_SINGLE_TOP makes a tag intent reach this running
        // instance through onNewIntent rather than start a new activity.
        adapter = NfcAdapter.getDefaultAdapter(this)
        if (adapter != null) {
            if (adapter?.isEnabled == false) {
                Toast.makeText(this, "In order to use NFC, please enable it in the settings menu", Toast.LENGTH_LONG).show()
            } else {
                nfcIntent = Intent(this, this::class.java).apply { addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP) }
                pendingIntent = PendingIntent.getActivity(this, 0, nfcIntent!!, 0 )

                // The NDEF filter matches only tags whose payload has a text MIME type.
                var ndef = IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED).apply {
                    addDataType("text/*")
                }
                var tech = IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED)
                var tag = IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED)


                intentFilters = arrayOf(ndef, tech, tag)
                // Each inner array is a separate tech list, and a tag matches when it supports
                // every tech in any one list, so Ndef, IsoDep or NfcA alone is enough.
                techLists = arrayOf(arrayOf(Ndef::class.java.name), arrayOf(IsoDep::class.java.name),
                        arrayOf(NfcA::class.java.name))
            }
        } else {
            Toast.makeText(this, "NFC doesn't available in this device", Toast.LENGTH_LONG).show()
        }
    }

    private fun enableNfcDispatch() {
        adapter?.enableForegroundDispatch(this, pendingIntent, intentFilters, techLists)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }


    /**
     * The positive button calls finishAffinity, which closes this activity and the activities
     * below it in the task.
     */
    fun showCasaNoMoreEligibleAccountPopup(isCasa: Boolean = false) {
        val dialog = CustomAlertDialogWithIcon(this)
        dialog.setTitle(getString(R.string.application_unsuccessful_title))
        dialog.setMessage(getString(R.string.casa_account_not_eligible_message))
        dialog.setPositiveButton(getString(R.string.casa_account_not_eligible_button))

        dialog.setPositiveClickListener {
            finishAffinity()
        }

        dialog.show(supportFragmentManager , "Usermessage")
    }

    /**
     * The primary and close buttons share one CreatedCardPopUpAction. With a card, either button
     * navigates to the card landing screen; without one, either button finishes the task.
     */
    fun showCreatedCardPopUp(cardsCreated: List<CreditCardInApp>, card: Card? = null) {
        val dialog = CustomCardCreatedPopUpHolder(content = {
            var action = CreatedCardPopUpAction(card, this)
            CreditCardInAppContentComponent(cardsCreated, primaryClick = action, closePopUp = action)
        }, this)
        dialog.show(supportFragmentManager)
    }

    /**
     * The primary button runs DynamicPopUpAction, while dismiss and close use the no-op objects.
     * The pop-up can be cancelled, and it passes false for forceLogOutOnDismiss and
     * reAuthRequired.
     */
    fun showDynamicPopUp(cardsCreated: List<CreditCardInApp>, productIdentifier: String?) {
        val dialog = CustomCardCreatedPopUpHolder(content = {
            var action = DynamicPopUpAction(productIdentifier, this)
            CreditCardInAppContentComponent(
                cardsCreated,
                primaryClick = action,
                dismiss = DynamicPopUpDismissAction,
                closePopUp = DynamicPopUpCancelAction
            )
        }, this, forceLogOutOnDismiss = false, reAuthRequired = false)
        dialog.isCancelable = true
        dialog.show(supportFragmentManager)
    }

    /**
     * Each button wrapper first runs the holder's closeAction and then the caller's callback; the
     * default callbacks are no-op objects, so by default a button only closes the pop-up. The
     * title is passed only when message is non-null. The dialog is returned so that the caller can
     * dismiss it later.
     */
    fun showExceptionScreenInAppPopUp(
        message: String?,
        title: String?,
        iconResId: Int?,
        iconTint: Int?,
        primaryButtonText: String?,
        secondaryButtonText: String?,
        showPrimaryButton:Boolean,
        showSecondaryButton:Boolean,
        showCloseIcon: Boolean,
        isCancellable: Boolean,
        titleTextSize: Float?,
        titleTextColor: Int?,
        subTitleTextSize: Float?,
        subTitleTextColor: Int?,
        primaryClick:() -> Unit = ExceptionPopUpPrimaryAction,
        secondaryClick:() -> Unit = ExceptionPopUpSecondaryAction,
        onClose: () -> Unit = ExceptionPopUpCloseAction
    ): DialogFragment {
        val dialog = ExceptionDynamicPopUpHolder(
            showPrimary = showPrimaryButton, showSecondary = showSecondaryButton, showClose = showCloseIcon,
            onPrimary = primaryClick, onSecondary = secondaryClick, onClose = onClose,
            content = { closeAction ->
                ExceptionDynamicPopUpContent(
                    title = message?.let { title },
                    message = message,
                    iconRes = iconResId,
                    iconColor = iconTint,
                    primaryText = primaryButtonText,
                    secondaryText = secondaryButtonText,
                    titleTextSize = titleTextSize,
                    titleTextColor = titleTextColor,
                    messageTextSize = subTitleTextSize,
                    messageTextColor = subTitleTextColor,
                    onPrimary = {
                        closeAction()
                        primaryClick()
                    },
                    onSecondary = {
                        closeAction()
                        secondaryClick()
                    },
                    onClose = {
                        closeAction()
                        onClose()
                    }
                )
            })
        // Cancelability is set before show so that it already applies when the dialog appears.
        dialog.isCancelable = isCancellable
        dialog.show(supportFragmentManager)
        return dialog
    }

}
