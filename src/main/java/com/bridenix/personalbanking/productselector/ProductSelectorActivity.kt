/*
 * Declares the activity for the product selection and onboarding journey. Almost all of its
 * behaviour is implemented as external native methods, including lifecycle callbacks, getters and
 * setters, NFC setup and dialogs. The companion initializer loads the native library when the
 * class is first initialized, so the load always happens before any external call on an instance
 * or on the companion. The private fields hold journey state such as the chosen product, the
 * onboarding request and responses, and the NFC dispatch objects. No Kotlin code in the class
 * reads these fields except getNFCIntent, which returns nfcIntent. The companion also
 * keeps a static activity reference and the current document scan journey.
 */
package com.bridenix.personalbanking.productselector

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NfcAdapter
import android.os.Bundle
import androidx.annotation.RequiresApi
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavOptions
import com.bridenix.personalbanking.baseislamiconboarding.nfcreader.NFCIntentListener
import com.bridenix.personalbanking.crossselling.AbstractDaggerActivity
import com.bridenix.personalbanking.crossselling.creditcard.inappnotification.CreditCardInApp
import com.bridenix.personalbanking.databinding.ActivityProductSelectorBinding
import com.bridenix.personalbanking.models.bank.response.StaticData
import com.bridenix.personalbanking.models.customer.Amount
import com.bridenix.personalbanking.models.customer.Card
import com.bridenix.personalbanking.models.enums.DocumentScanJourneyFlow
import com.bridenix.personalbanking.models.enums.OriginatedFrom
import com.bridenix.personalbanking.models.productselector.AutoDebitPercentage
import com.bridenix.personalbanking.models.productselector.CustomerOnboardFatca
import com.bridenix.personalbanking.models.productselector.GetByIdDataAreaProductBenefits
import com.bridenix.personalbanking.models.productselector.NtbCustomerOnboardingRequest
import com.bridenix.personalbanking.models.productselector.NtbCustomerOnboardingResponse
import com.bridenix.personalbanking.models.productselector.NtbCustomerOnboardingResponseNew
import com.bridenix.personalbanking.models.productselector.PreRequisiteDetails
import com.bridenix.personalbanking.models.productselector.Products
import com.bridenix.personalbanking.models.selfservice.Bank
import com.bridenix.personalbanking.models.selfservice.Emirates
import com.bridenix.personalbanking.productselector.fatca.FatcaCrsListener
import csnogznemu.Loader

/**
 * Other code that holds this activity as a FatcaCrsListener sees getFatcaCrs. Code that holds it
 * as an NFCIntentListener sees getNFCIntent.
 */
class ProductSelectorActivity : AbstractDaggerActivity(), FatcaCrsListener, NFCIntentListener {
    /**
     * Reading this field before it is assigned throws UninitializedPropertyAccessException. The
     * same holds for dynamicBusinessUnit, intentNFC, allowedEmplCategory and allowedCountries, so
     * each must be set before its first read.
     */
    private lateinit var bindingView: ActivityProductSelectorBinding
    private lateinit var dynamicBusinessUnit: String
    private lateinit var originatedForCardSelectorFilter: OriginatedFrom
    private lateinit var getByIdDataAreaProductBenefits: GetByIdDataAreaProductBenefits

    /**
     * These four start as null. Their types match the adapter and the pending intent, intent
     * filters and tech lists arguments that NfcAdapter.enableForegroundDispatch takes.
     */
    private var mPendingIntent: PendingIntent? = null
    private var adapter: NfcAdapter? = null
    private var mIntentFilters: Array<IntentFilter>? = null
    private var techListsArray: Array<Array<String>>? = null
    private lateinit var intentNFC: Intent

    /**
     * Starts as an empty Intent rather than null, so getNFCIntent has a non-null value even before
     * any tag intent is stored.
     */
    private var nfcIntent: Intent = Intent()
    /**
     * Fetched application data and product benefits are each kept in two model types,
     * NtbCustomerOnboardingResponse and NtbCustomerOnboardingResponseNew. Each of the four fields
     * has its own getter and setter pair below.
     */
    private var fetchApplicationResponse: NtbCustomerOnboardingResponse? = null
    private var fetchApplicationResponseNew: NtbCustomerOnboardingResponseNew? = null
    private var getProductBenefitsResponse: NtbCustomerOnboardingResponse? = null
    private var getProductBenefitsResponseIslamic: NtbCustomerOnboardingResponseNew? = null
    private var dynamicBusinessSubUnit: ArrayList<String>? = null

    private var autoDebitPercentage: AutoDebitPercentage?=null
    private var isShareIdEnteredINSRflow: Boolean = false

    private var isStageCompletionOnOrAboveLiveness: Boolean = false

    private var selectedProduct: Products? = null
    private var isPartnerFlow: Boolean = false
    private var employmentStatusLocalCache: StaticData? = null
    private var mothlySalaryLocalCache: String? = null
    private var isAForMAFFirstInstallationJourney = false
    private var isFABStaffIDEntered: Boolean = false
    private lateinit var allowedEmplCategory: ArrayList<String>
    private lateinit var allowedCountries: List<StaticData>
    private var onBoardingRequest: NtbCustomerOnboardingRequest? = null
    private var isMAFREdirectAppsflyer = false
    private var isSplashScreenSaveAndRetrieveDisabledBool: Boolean = false
    private var applicationId: String? = null
    private var campaignCode: String? = null
    private var emailAddress: String? = null
    private var emirate: Emirates? = null
    private var mediaSource: String? = null
    private var minSalary: Amount? = null
    private var mobileNo: String? = null
    private var preRequisiteDetails: PreRequisiteDetails? = null
    private var rewardId: String? = null
    private var rewardShareID: String? = null

    /**
     * Every external member is bound at run time to the library loaded in the companion
     * initializer. Calling one with no matching native symbol throws UnsatisfiedLinkError.
     */
    external fun getUaeBankList(): List<Bank>
    private external fun enableNFC()

    external fun handleToolBar()

    external fun setUpToolbarNormal()

    external fun setUpToolbarForReaderScreen()

    private external fun initToolBar()

    external fun setUpToolbarForOCRWithTitle()

    external fun setUpToolbarForOCR()

    /**
     * The lowercase pairs setmediaSource/getmediaSource and setcampaignCode/getcampaignCode are
     * separate JVM methods from getMediaSource, setMediaSource, getCampaignCode and
     * setCampaignCode declared further down.
     */
    private external fun setmediaSource(mediaSource: String?)

    external fun getmediaSource(): String?

    private external fun setcampaignCode(campaignCode: String?)

    external fun getcampaignCode(): String?

    external fun isPartnerFlow(): Boolean

    external fun isFABStaffIDEntered(): Boolean

    external fun setSelectedProduct(product: Products?)

    external fun getSelectedProduct(): Products?

    external fun initNfc()
    private external fun initNfcAdapter()
    external fun getNavOptions(): NavOptions
    private external fun enableNfcDispatch()
    private external fun disableNfcForegroundDispatch()
    private external fun enableNfcForegroundDispatch()

    /**
     * card defaults to null in both popups, so a caller may pass only the CreditCardInApp list.
     */
    external fun showDynamicPopUp(cardList: List<CreditCardInApp>, card: Card? = null)

    external fun showCreatedCardPopUp(cardList: List<CreditCardInApp>, card: Card? = null)

    private external fun handleDeepLink()

    /**
     * Answers FatcaCrsListener and is declared to return null when there is no FATCA/CRS data.
     */
    override external fun getFatcaCrs(): CustomerOnboardFatca?

    override fun getNFCIntent(): Intent = nfcIntent

    external fun isIslamicCASA(): Boolean
    external fun getOnBoardingRequest(): NtbCustomerOnboardingRequest?

    private external fun remapToFetchApplicationData(response: NtbCustomerOnboardingResponseNew?)

    /**
     * InflateParams only silences the lint warning about inflating a layout with a null parent.
     * RequiresApi 23, the level that added runtime permission requests, makes lint flag calls from
     * code that may run on older devices.
     */
    @SuppressLint("InflateParams")
    @RequiresApi(api = 23)
    private external fun requestPermissionDialog(permission: String?, message: String?)

    @RequiresApi(api = 23)
    private external fun requestPermissionRational(requestCode: Int, permission: String?, message: String?)

    external fun getAllowedCountries(): List<StaticData>?

    external fun getAllowedEmplCategory(): ArrayList<String>?

    external fun getApplicationId(): String?

    external fun getAutoDebitPercentage(): AutoDebitPercentage?

    external fun getCampaignCode(): String?

    external fun getCurrentJourney(): DocumentScanJourneyFlow

    external fun getDynamicBusinessSubUnit(): ArrayList<String>?

    external fun getDynamicBusinessUnit(): String?

    external fun getEmailAddress(): String?

    external fun getEmploymentStatus(): StaticData?

    external fun getFetchApplicationResponse(): NtbCustomerOnboardingResponse?

    external fun getFetchApplicationResponseNew(): NtbCustomerOnboardingResponseNew?

    external fun getGetByIdDataAreaProductBenefits(): GetByIdDataAreaProductBenefits?

    protected external fun getIntentNFC(): Intent?

    external fun getMediaSource(): String?

    external fun getMinimumSalary(): Amount?

    external fun getMobileNo(): String?

    external fun getMothlySalaryLocalCache(): String?

    external fun getOCRResult(): Emirates?

    external fun getOriginatedForCardSelectorFilter(): OriginatedFrom?

    external fun getPreRequisiteDetails(): PreRequisiteDetails?

    external fun getProductBenefits(): NtbCustomerOnboardingResponse?

    external fun getProductBenefitsIslamic(): NtbCustomerOnboardingResponseNew?

    external fun getRewardId(): String?

    external fun getRewardShareID(): String?

    external fun getRewardShareId(): String?

    external fun getisMAFREdirectAppsflyer(): Boolean?

    external fun handleDedupErrorCode(errorCode: String?, title: String, message: String)

    /**
     * Unlike handleDedupErrorCode, this takes no title, only the error code and a message.
     */
    external fun handleDedupErrorCodeIfLeadIdEmpty(errorCode: String?, message: String)

    external fun isAForMAFFirstInstallationJourney(): Boolean

    external fun isShareIdEnteredINSRflow(): Boolean

    external fun isSplashScreenSaveAndRetrieveDisabledBool(): Boolean

    /**
     * internal limits this getter and setStageCompletionOnOrAboveLiveness to callers in the same
     * module.
     */
    internal external fun isStageCompletionOnOrAboveLiveness(): Boolean

    /**
     * These lifecycle and result callbacks have no Kotlin body. Android throws unless onCreate and
     * onResume call through to the superclass, so that call has to happen inside the native
     * implementation.
     */
    override external fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    override external fun onBackPressed()

    override external fun onCreate(savedInstanceState: Bundle?)

    /**
     * While NFC foreground dispatch is enabled, tag discovery intents reach the activity through
     * onNewIntent instead of starting a new activity.
     */
    override external fun onNewIntent(intent: Intent)

    override external fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    )

    override external fun onResume()

    override external fun onSaveInstanceState(outState: Bundle)

    external fun setAForMAFFirstInstallationJourney(value: Boolean)

    external fun setAllowedCountries(allowedCountries: List<StaticData>?)

    external fun setAllowedEmplCategory(allowedEmplCategory: ArrayList<String>?)

    external fun setAutoDebitPercentage(autoDebitPercentage: AutoDebitPercentage?)

    external fun setCampaignCode(campaignCode: String?)

    external fun setCurrentJourney(journeyFlow: DocumentScanJourneyFlow)

    external fun setDynamicBusinessSubUnit(dynamicBusinessSubUnit: ArrayList<String>?)

    external fun setDynamicBusinessUnit(dynamicBusinessUnit: String?)

    external fun setEmailAddress(emailAddress: String?)

    external fun setEmploymentStatus(employmentStatus: StaticData?)

    external fun setFABStaffIDEntered(value: Boolean)

    /**
     * setFetchApplicationData and setFetchApplicationResponse take the older response type.
     * setNewFetchApplicationData, setFetchApplicationResponseNew and remapToFetchApplicationData
     * take the New type.
     */
    external fun setFetchApplicationData(response: NtbCustomerOnboardingResponse?)

    external fun setFetchApplicationResponse(response: NtbCustomerOnboardingResponse?)

    external fun setFetchApplicationResponseNew(response: NtbCustomerOnboardingResponseNew?)

    external fun setGetByIdDataAreaProductBenefits(productBenefits: GetByIdDataAreaProductBenefits?)

    protected external fun setIntentNFC(intent: Intent?)

    external fun setIsPartnerFlow(value: Boolean)

    external fun setMediaSource(mediaSource: String?)

    /**
     * The setter takes a non-null Amount, but getMinimumSalary is declared nullable and minSalary
     * starts as null. setOCRsResult and getOCRResult have the same non-null in, nullable out
     * split.
     */
    external fun setMinimumSalary(minSalary: Amount)

    external fun setMobileNo(mobileNo: String?)

    external fun setMothlySalaryLocalCache(monthlySalary: String?)

    external fun setNewFetchApplicationData(response: NtbCustomerOnboardingResponseNew?)

    external fun setOCRsResult(emirate: Emirates)

    external fun setOnBoardingRequest(request: NtbCustomerOnboardingRequest?)

    external fun setOriginatedForCardSelectorFilter(originatedFrom: OriginatedFrom?)

    external fun setPreRequisiteDetails(preRequisiteDetails: PreRequisiteDetails?)

    external fun setProductBenefits(response: NtbCustomerOnboardingResponse)

    external fun setProductBenefitsIslamic(response: NtbCustomerOnboardingResponseNew)

    external fun setRewardId(rewardId: String?)

    external fun setRewardShareID(rewardShareID: String?)

    /**
     * Takes a non-null String, unlike setRewardShareID above, which accepts null.
     */
    external fun setRewardShareId(rewardShareId: String)

    external fun setShareIdEnteredINSRflow(value: Boolean)

    external fun setSplashScreenSaveAndRetrieveDisabledBool(value: Boolean)

    internal external fun setStageCompletionOnOrAboveLiveness(value: Boolean)

    external fun setisMAFREdirectAppsflyer(value: Boolean)

    external fun showDedupeFailureDialog(title: String, message: String, buttonText: String, leadId: String?)

    external fun showDedupeLeadMessageDialog(title: String, message: String, leadId: String?)

    /**
     * Callbacks left out default to ShowExceptionScreenPopUpNoOp1, 2 and 3, in the order primary,
     * secondary, close. Those are singleton objects, so every defaulted call shares the same
     * instances. The returned DialogFragment lets the caller dismiss the popup later.
     */
    external fun showExceptionScreenInAppPopUp(
        title: String?,
        message: String?,
        iconRes: Int?,
        iconBackgroundRes: Int?,
        primaryButtonText: String?,
        secondaryButtonText: String?,
        showPrimaryButton: Boolean,
        showSecondaryButton: Boolean,
        showCloseButton: Boolean,
        isCancelable: Boolean,
        titleTextSize: Float?,
        titleTextColor: Int?,
        messageTextSize: Float?,
        messageTextColor: Int?,
        onPrimaryClick: () -> Unit = ShowExceptionScreenPopUpNoOp1,
        onSecondaryClick: () -> Unit = ShowExceptionScreenPopUpNoOp2,
        onClose: () -> Unit = ShowExceptionScreenPopUpNoOp3
    ): DialogFragment

    /**
     * Unlike the exception popup, this one has no icon background and no close button. Omitted
     * click callbacks default to the ShowRequestSubmittedPopUpNoOp1 and NoOp2 singletons.
     */
    external fun showRequestSubmittedInAppPopUp(
        title: String?,
        message: String?,
        iconRes: Int?,
        primaryButtonText: String?,
        secondaryButtonText: String?,
        showPrimaryButton: Boolean,
        showSecondaryButton: Boolean,
        isCancelable: Boolean,
        titleTextSize: Float?,
        titleTextColor: Int?,
        messageTextSize: Float?,
        messageTextColor: Int?,
        onPrimaryClick: () -> Unit = ShowRequestSubmittedPopUpNoOp1,
        onSecondaryClick: () -> Unit = ShowRequestSubmittedPopUpNoOp2
    ): DialogFragment

    /**
     * currentJourney starts as null, yet both the companion and the instance getCurrentJourney
     * declare a non-null DocumentScanJourneyFlow return.
     */
    companion object {
        private var currentJourney: DocumentScanJourneyFlow? = null

        @JvmField
        var productSelectorActivityStaticInstace: ProductSelectorActivity? = null

        // Loads the native library that implements the external methods.
        init {
            // Companion initialization is part of the class's static initialization, so it runs
            // before the first instance exists or any companion member is used. The two Loader.l
            // calls with fixed arguments always follow the library load.
            System.loadLibrary("csnogznemu")
            Loader.l(1541876278)
            Loader.l(-2011452727)
        }

        external fun getCurrentJourney(): DocumentScanJourneyFlow

        external fun getProductSelectorActivityStaticInstace(): ProductSelectorActivity

        external fun setCurrentJourney(journeyFlow: DocumentScanJourneyFlow)

        external fun setProductSelectorActivityStaticInstace(activity: ProductSelectorActivity)
    }
}
