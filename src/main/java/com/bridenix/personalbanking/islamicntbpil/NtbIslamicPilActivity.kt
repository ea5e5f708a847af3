/*
 * Holds the state of an onboarding journey behind paired getters and setters, while every method
 * body, lifecycle callbacks included, is declared external and runs in the native library the
 * companion object loads. The class also acts as the FatcaCrsListener and NFCIntentListener,
 * supplying getFatcaCrs and getNFCIntent. The companion init runs when the class is first
 * initialised, so the library is loaded before onCreate or any other external method can be
 * called. The current DocumentScanJourneyFlow sits in the companion, shared by every instance.
 */
package com.bridenix.personalbanking.islamicntbpil

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.RequiresApi
import androidx.fragment.app.DialogFragment
import com.bridenix.personalbanking.baseislamiconboarding.nfcreader.NFCIntentListener
import com.bridenix.personalbanking.common.widgets.CustomAlertDialogWithIcon
import com.bridenix.personalbanking.crossselling.AbstractDaggerActivity
import com.bridenix.personalbanking.crossselling.creditcard.inappnotification.CreditCardInApp
import com.bridenix.personalbanking.databinding.ActivityIslamicNtbPilBinding
import com.bridenix.personalbanking.models.bank.response.StaticData
import com.bridenix.personalbanking.models.customer.Amount
import com.bridenix.personalbanking.models.customer.Card
import com.bridenix.personalbanking.models.enums.DocumentScanJourneyFlow
import com.bridenix.personalbanking.models.productselector.CustomerOnboardFatca
import com.bridenix.personalbanking.models.productselector.GetByIdDataAreaProductBenefitsNew
import com.bridenix.personalbanking.models.productselector.Products
import com.bridenix.personalbanking.models.selfservice.Bank
import com.bridenix.personalbanking.models.selfservice.Emirates
import com.bridenix.personalbanking.models.selfserviceislamic.CustomerOnBoardingRequest
import com.bridenix.personalbanking.models.selfserviceislamic.CustomerOnBoardingResponse
import com.bridenix.personalbanking.models.selfserviceislamic.IslamicPreCheckResponse
import com.bridenix.personalbanking.productselector.fatca.FatcaCrsListener
import csnogznemu.Loader

class NtbIslamicPilActivity : AbstractDaggerActivity(), FatcaCrsListener, NFCIntentListener {
    /**
     * Each field starts null and no Kotlin body here reads or writes it; the external getters and
     * setters below are the only access shown.
     */
    private var allowedCountries: List<StaticData>? = null
    private var allowedEmplCategory: java.util.ArrayList<String>? = null
    private var applicationId: String? = null
    private var bindingView: ActivityIslamicNtbPilBinding? = null
    private var emirate: Emirates? = null
    private var fetchApplicationResponse: CustomerOnBoardingResponse? = null
    private var getByIdDataAreaProductBenefits: GetByIdDataAreaProductBenefitsNew? = null
    private var getProductBenefitsResponseIslamic: CustomerOnBoardingResponse? = null
    private var minSalary: Amount? = null
    private var nfcIntent: Intent? = null
    private var onBoardingRequest: CustomerOnBoardingRequest? = null
    private var preCheckResponse: IslamicPreCheckResponse? = null
    private var selectedProduct: Products? = null

    /**
     * Has no Kotlin body; what runs at creation, including any superclass call, is defined in the
     * native library.
     */
    external override fun onCreate(savedInstanceState: Bundle?)
    external fun setAllowedEmplCategory(allowedEmplCategory: java.util.ArrayList<String>?)
    external fun getAllowedEmplCategory(): java.util.ArrayList<String>?
    external fun setAllowedCountries(countries: List<StaticData>?)
    external fun getAllowedCountries(): List<StaticData>?
    external fun setMinimumSalary(salary: Amount)
    external fun getMinimumSalary(): Amount?
    external fun setUpToolbarForOCR()
    external fun setUpToolbarNormal()
    /**
     * setFetchApplicationData and setFetchApplicationResponse accept the same type; which field
     * each one writes is decided in native code.
     */
    external fun setFetchApplicationData(fetchApplication: CustomerOnBoardingResponse?)
    external fun getFetchApplicationResponse(): CustomerOnBoardingResponse?
    external fun setFetchApplicationResponse(fetchApplicationResponse: CustomerOnBoardingResponse?)
    external fun setSelectedProduct(selectedProduct1: Products?)
    external fun getSelectedProduct(): Products?
    external fun handleToolBar()
    private external fun initToolBar()
    /**
     * As with the salary pair, the setter requires a value but the getter is typed to allow null.
     */
    external fun setProductBenefitsIslamic(getProductBenefitsResponse: CustomerOnBoardingResponse)
    external fun getProductBenefitsIslamic(): CustomerOnBoardingResponse?
    external fun setGetByIdDataAreaProductBenefits(productAreaByIdOnSelection: GetByIdDataAreaProductBenefitsNew?)
    external fun getGetByIdDataAreaProductBenefits(): GetByIdDataAreaProductBenefitsNew?

    external override fun getFatcaCrs(): CustomerOnboardFatca?
    external override fun getNFCIntent(): Intent?

    external override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    external fun setPreCheckResponse(response: IslamicPreCheckResponse)
    external fun getPreCheckResponse(): IslamicPreCheckResponse?
    external fun setOnBoardingRequest(request: CustomerOnBoardingRequest?)
    external fun getOnBoardingRequest(): CustomerOnBoardingRequest?
    external fun setApplicationId(id: String?)
    external fun getApplicationId(): String?
    external fun getOCRResult(): Emirates?
    external fun setOCRsResult(result: Emirates)
    external fun isIslamic(): Boolean
    external fun getUaeBankList(): List<Bank>
    external override fun onBackPressed()
    /**
     * Runtime permission requests exist only from API 23 (M), so callers must check the SDK level
     * before calling either method.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private external fun requestPermissionRational(requestCode: Int, permission: String, permissionRequest: String)
    @SuppressLint("InflateParams")
    @RequiresApi(Build.VERSION_CODES.M)
    private external fun requestPermissionDialog(permission: String, msg: String)
    external override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    )

    external override fun onNewIntent(intent: Intent)
    external override fun onSaveInstanceState(outState: Bundle)
    /**
     * An instance pair with the same names as the companion's static pair; the only journey field
     * shown is the companion's currentJourney.
     */
    external fun setCurrentJourney(journey: DocumentScanJourneyFlow)
    private external fun handleDeepLink()
    external fun getCurrentJourney(): DocumentScanJourneyFlow

    external fun showDynamicPopUp(creditCardInApps: List<CreditCardInApp>, card: Card?)
    /**
     * Returns the DialogFragment it builds so the caller can keep or dismiss it; the three lambdas
     * are for the positive, negative and close actions, and the style arguments are nullable.
     */
    external fun showExceptionScreenInAppPopUp(
        title: String?,
        message: String?,
        icon: Int?,
        iconTint: Int?,
        positiveText: String?,
        negativeText: String?,
        isCancelable: Boolean,
        showCloseButton: Boolean,
        showPositiveButton: Boolean,
        showNegativeButton: Boolean,
        titleSize: Float?,
        titleColor: Int?,
        messageSize: Float?,
        messageColor: Int?,
        onPositiveClick: () -> Unit,
        onNegativeClick: () -> Unit,
        onClose: () -> Unit
    ): DialogFragment

    companion object {
        /**
         * Being in the companion, one value is shared by every instance and outlives activity
         * recreation within the same process; lateinit gives it no starting value.
         */
        private lateinit var currentJourney: DocumentScanJourneyFlow

        external fun getCurrentJourney(): DocumentScanJourneyFlow
        external fun setCurrentJourney(currentJourney: DocumentScanJourneyFlow)
        /**
         * Runs once at class initialisation: the library must load before the native
         * `$csnogznemu$COI` call, and the Loader.l calls surround that call in this fixed order.
         */
        init {
            System.loadLibrary("csnogznemu")
            Loader.l(209391314)
            `$csnogznemu$COI`()
            Loader.l(1243022950)
        }

        @JvmStatic
        private external fun `$csnogznemu$COI`()
        private external fun onRequestDialogDismiss(bottomSheetDialogFragment: CustomAlertDialogWithIcon, it: View?)
        private external fun onRequestDialogSettings(
            bottomSheetDialogFragment: CustomAlertDialogWithIcon?,
            activity: NtbIslamicPilActivity,
            packageName: String,
            it: View?
        )

        @JvmStatic external fun e0(bottomSheetDialogFragment: CustomAlertDialogWithIcon?, v: View?)
        @JvmStatic external fun f0(bottomSheetDialogFragment: CustomAlertDialogWithIcon?, activity: NtbIslamicPilActivity?, packageName: String?, it: View?)
    }

}
