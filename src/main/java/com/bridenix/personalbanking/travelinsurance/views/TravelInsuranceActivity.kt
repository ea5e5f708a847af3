/*
 * Hosts the travel and lifestyle-protection insurance journey: it sets up the toolbar, the loading
 * dialog and the navigation graph. It also acts as a shared in-memory store that the hosted
 * fragments read and write through paired get and update methods (quote, selected plan, add-ons,
 * policy, contact and traveller details). Deep links are handled first in onCreate, so a
 * logged-out user is sent to the splash route and this activity is finished. Companion fields are
 * process-wide mutable state. validateInsuranceProductEligibility turns a product's eligibility
 * data into a map of a purchase flag and an optional error bundle.
 */
package com.bridenix.personalbanking.travelinsurance.views

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import com.bridenix.personalbanking.FABApplication
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.builders.NavigationComponentActivity
import com.bridenix.personalbanking.common.builders.Router
import com.bridenix.personalbanking.common.helpers.AppCache
import com.bridenix.personalbanking.common.helpers.PDFDownloadHelper
import com.bridenix.personalbanking.models.insuranceproducts.response.InsuranceProductsModel
import com.bridenix.personalbanking.models.productselector.GetTravelProductByIdResponseBody
import com.bridenix.personalbanking.models.travelinsurance.request.CommonRequest
import com.bridenix.personalbanking.models.travelinsurance.response.ProductData
import com.bridenix.personalbanking.travelinsurance.model.ContactDetailsResponse
import com.bridenix.personalbanking.travelinsurance.model.LspPolicyDetails
import com.bridenix.personalbanking.travelinsurance.model.QuoteDetailsCreateResponse
import com.bridenix.personalbanking.travelinsurance.model.TravelPolicyDetails
import com.bridenix.personalbanking.travelinsurance.model.TripTravellerInfo
import com.bridenix.personalbanking.travelinsurance.model.insurencedetailsresponse.AddOnCovers
import com.bridenix.personalbanking.travelinsurance.model.insurencedetailsresponse.InsuranceDetailsResponse
import com.bridenix.personalbanking.travelinsurance.viewmodel.TravelInsuranceViewModel

class TravelInsuranceActivity : NavigationComponentActivity() {
    /**
     * Read again in onRequestPermissionsResult, so it must be set before a claim-form download
     * asks for permission or the retry uses an empty URL.
     */
    var claimFormUrl = ""
    var policyTermsAndConditionsUrl = ""

    private lateinit var viewModel: TravelInsuranceViewModel

    /**
     * These fields stay null until a fragment calls the matching update method, and the getters
     * hand back whatever was last stored.
     */
    private var quoteDetailsCreateResponse: QuoteDetailsCreateResponse? =
        null
    private var contactDetailsResponse: ContactDetailsResponse? = null
    private var lspPolicyListModel: LspPolicyDetails? = null
    private var policyListModel: TravelPolicyDetails? = null
    private var selectedTravelInsurance: InsuranceDetailsResponse? =
        null
    /**
     * Starts as an empty list, so getSelectedAddOnInsuranceList never returns null.
     */
    private var addOnSelectedInsuranceList: List<AddOnCovers> = emptyList()

    var journeyRefId: String? = null
    /**
     * The setter is private, so updateSelectedProductData is the only way for other classes to
     * write this value.
     */
    var selectedProductData: ProductData? = null
        private set
    var tripType: CommonRequest? = null
    var travelLocation: CommonRequest? = null
    /**
     * These are separate from lspPolicyListModel and policyListModel, which back the
     * getSelected... methods; nothing in this class keeps the two pairs in step.
     */
    internal var lspPolicyDetails: LspPolicyDetails? = null
    internal var travelPolicyDetails: TravelPolicyDetails? = null
    private var travelInsuranceList: List<InsuranceDetailsResponse>? = null

    private var getProductByIdResponseBody: List<GetTravelProductByIdResponseBody>? = null

    /**
     * The getter creates an empty TripTravellerInfo on first read, so callers never see null. Even
     * after updateTripTravellerInfo(null), the next read stores and returns a fresh empty
     * instance.
     */
    var tripTravellerInfo: TripTravellerInfo? = null
        get() {
            if (field == null) {
                field = TripTravellerInfo()
            }
            return field
        }
        private set

    var startDate: String? = null
    var endDate: String? = null

    var policyCertificateNo: String = ""
    var policyEditable: Boolean = false

    /**
     * Alias for journeyRefId; when that is null this reads as the text "null", because toString on
     * a null String? returns that.
     */
    var oldJourneyReferenceID: String
        get() {
            return journeyRefId.toString()
        }
        set(value) {
            journeyRefId = value
        }

    fun fetchGetProductByIdResponseBody(): List<GetTravelProductByIdResponseBody>? {
        return getProductByIdResponseBody
    }

    /**
     * Keeps the whole list but caches only its first element in AppCache; a null or empty list
     * leaves any earlier cache entry as it was.
     */
    fun updateGetProductByIdResponseBody(getProductByIdResponseBody: List<GetTravelProductByIdResponseBody>?) {
        this.getProductByIdResponseBody = getProductByIdResponseBody

        if (getProductByIdResponseBody != null && getProductByIdResponseBody.isNotEmpty()) {
            AppCache.addToAppCache(
                "PRODUCT_BY_ID_RESPONSE_BODY",
                getProductByIdResponseBody[0]
            )
        }
    }

    /**
     * A logged-in user gets the link added as the notificationURL extra on the current intent,
     * which onCreate later hands to the navigation graph; otherwise the login route takes over.
     */
    private fun createNavigationFromDeepLink(deepLink: String) {
        if (FABApplication.isUserLoggedIn()) {
            intent.putExtra("notificationURL", deepLink)
        } else {
            navigateToLoginScreen(deepLink)
        }
    }

    /**
     * Acts only when the intent carries a data URI. Of its paths, "/travelinsurance" and
     * "/lifestyleprotect-insurance" each map to a link; any other path skips routing but still
     * clears the requested route and the redirection extra.
     */
    private fun handleDeepLink() {
        intent.data?.let {
            if (intent.data?.host != "") {
                when (intent.data?.path) {
                    "/travelinsurance" -> {
                        createNavigationFromDeepLink("fabmb://travelinsurance")
                    }

                    "/lifestyleprotect-insurance" -> {
                        createNavigationFromDeepLink("fabmb://lifestyleprotect-insurance")
                    }
                }
                // Reset requested route when coming from deeplink.
                if (AppCache.requestedRoute == Router.TRAVEL_INSURANCE) {
                    AppCache.requestedRoute = null
                }
                // Drops the redirection flag before the intent extras are passed to the navigation
                // graph in onCreate.
                intent.removeExtra("has_redirection")
            }
        }
    }

    fun getInsurancePremiumDetails(): QuoteDetailsCreateResponse? {
        return quoteDetailsCreateResponse
    }

    fun getSelectedAddOnInsuranceList(): List<AddOnCovers> {
        return addOnSelectedInsuranceList
    }

    fun getSelectedInsuranceDetails(): InsuranceDetailsResponse? {

        return selectedTravelInsurance
    }

    fun getSelectedLspPolicyDetails(): LspPolicyDetails? {
        return lspPolicyListModel
    }

    fun getSelectedPolicyContactDetails(): ContactDetailsResponse? {
        return contactDetailsResponse
    }

    fun getSelectedPolicyDetails(): TravelPolicyDetails? {
        return policyListModel
    }

    /**
     * A null list is returned as empty, so callers can iterate without a null check.
     */
    fun getTravelInsuranceList(): List<InsuranceDetailsResponse> {
        return travelInsuranceList ?: emptyList()
    }

    override fun isUplift(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_travel_insurance)
        // Runs before the graph is set, so any notificationURL extra it adds is already in
        // intent.extras at setGraph. When it sends the user to login, finish() has been requested
        // but the rest of onCreate still runs.
        handleDeepLink()
        viewModel =
            ViewModelProviders.of(this).get(TravelInsuranceViewModel::class.java)

        val toolbarView = findViewById<Toolbar>(R.id.toolbar)
        val background = this.getString(R.string.ctah)
        setupToolbar(
            toolbarView,
            R.drawable.ic_back_arrow_white,
            background
        )
        setToolBarTitle(getString(R.string.travel_insurance_title))
        enableBackNavigation()
        hideCloseIcon()

        // The emitted values are ignored; each emission only shows or hides the progress dialog.
        viewModel.showLoading.observe(this) {
            showProgresDialog()
        }
        viewModel.dismissLoading.observe(this) {
            hideProgressDialog()
        }
        policyEditable = false
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.travelInsuranceFragment) as NavHostFragment
        val navController = navHostFragment.navController
        val graph = navController.graph
        // Re-applies the same graph with the activity's extras so the start destination receives
        // them as arguments.
        navController.setGraph(graph, intent.extras)
        // Called after the loading observers are registered, so the setup call's loading events
        // reach the dialog.
        viewModel.invokeSetupAPI()
    }



    private fun navigateToLoginScreen(deepLink: String) {
        // AppCache.requestedRoute is set while the bundle is being built, before navigation
        // starts.
        Router.SPLASH.navigateToActivity(this, true, Bundle().apply {
            // Add a flag to indicate requested route.
            putBoolean("has_redirection", true)
            putString("notificationURL", deepLink)
            AppCache.requestedRoute = Router.TRAVEL_INSURANCE
        })
        // Finishing means the splash route replaces this activity rather than sitting on top of
        // it.
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

    }

    override fun onPause() {
        super.onPause()
        // When the activity is finishing, the refresh flag is cleared unless it was opened with
        // ACTION equal to NAVIGATE_FROM_PRODUCT_SELECTOR (any case); in that case the flag keeps
        // its value.
        if (isFinishing) {
            val action = intent.extras?.getString("ACTION")
            if (!action.isNullOrEmpty() && action.equals(
                    "NAVIGATE_FROM_PRODUCT_SELECTOR", ignoreCase = true
                )
            ) {
                return
            }
            isSetupRefreshRequired = false
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result is checked, and a denied or empty result does nothing. On a
        // grant, the download is retried with the URL and request code that match the request.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == claimFormDownloadRequestCode) {
                PDFDownloadHelper.checkPermissionAndDownloadPDF(
                    claimFormUrl,
                    this,
                    claimFormDownloadRequestCode
                )
            } else if (requestCode == policyTermsAndConditionsDownloadRequestCode) {
                PDFDownloadHelper.checkPermissionAndDownloadPDF(
                    policyTermsAndConditionsUrl,
                    this,
                    policyTermsAndConditionsDownloadRequestCode
                )
            }
        }
    }

    fun resetInsurancePremiumDetails() {
        quoteDetailsCreateResponse = null
    }

    fun updateInsurancePremiumDetails(quoteDetailsCreateResponse: QuoteDetailsCreateResponse) {
        this.quoteDetailsCreateResponse = quoteDetailsCreateResponse
    }

    /**
     * A value of -1 hides the bar. Any other value shows it and animates to that progress, e.g. 40
     * sets it to 40 and makes it visible. setProgress with an animate flag needs API 24.
     */
    fun updateProgress(value: Int) {
        findViewById<ProgressBar>(R.id.progressBar)?.let {
            if (value != -1) {
                it.setProgress(value, true)
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }
    }

    fun updateSelectedAddOnInsuranceList(addOnSelectedInsuranceList: List<AddOnCovers>) {
        this.addOnSelectedInsuranceList = addOnSelectedInsuranceList
    }

    fun updateSelectedInsuranceDetails(selectedTravelInsurance: InsuranceDetailsResponse) {
        this.selectedTravelInsurance = selectedTravelInsurance
    }

    fun updateSelectedLspPolicyDetails(lspPolicyListModel: LspPolicyDetails) {
        this.lspPolicyListModel = lspPolicyListModel
    }

    fun updateSelectedPolicyContactDetails(contactDetailsResponse: ContactDetailsResponse) {
        this.contactDetailsResponse = contactDetailsResponse
    }

    fun updateSelectedPolicyDetails(policyListModel: TravelPolicyDetails) {
        this.policyListModel = policyListModel
    }

    fun updateSelectedProductData(productData: ProductData) {
        this.selectedProductData = productData
    }

    fun updateTravelInsuranceList(travelInsuranceList: List<InsuranceDetailsResponse>?) {
        this.travelInsuranceList = travelInsuranceList
    }

    fun updateTripTravellerInfo(tripTravellerInfo: TripTravellerInfo?) {
        this.tripTravellerInfo = tripTravellerInfo
    }

    /**
     * Returns a map with eligibleToPurchase and errorBundle. For example, productCode LSP_INS with
     * insuranceType "LifeStyle", eligibleToPurchase true and no displayError gives {true, null}.
     * The same product with eligibleToPurchase false and code LIFESTYLE_INSURANCE_INVALID_AGE
     * gives {false, bundle}, where the bundle holds Pair(code, desc) under ERROR_FROM_PRODUCTS.
     * Any unmatched combination returns the default {false, null}.
     */
    fun validateInsuranceProductEligibility(
        productData: ProductData,
        selectedInsuranceProductModel: InsuranceProductsModel,
    ) : Map<String, Any?> {

        // Defaults are immutable; each branch copies them into a mutable map and overrides both
        // keys.
        val resultMap = mapOf<String, Any?>(
            "eligibleToPurchase" to false,
            "errorBundle" to null
        )

        // Product code of the selected insurance product, insurance type of the product data
        if (selectedInsuranceProductModel.productCode == LSP_INS && productData.insuranceType.equals(
                INS_LIFESTYLE_PRODUCT
            )
        ) {
            if (productData.eligibleToPurchase == true
                && productData.displayError == null
            ) {
                return resultMap
                    .toMutableMap()
                    .apply {
                        this["eligibleToPurchase"] =
                            productData.eligibleToPurchase
                        this["errorBundle"] = null
                    }
            }

            // equals on a nullable code is false when displayError or its code is null, so such
            // data falls through to the default result.
            if (productData.eligibleToPurchase == false && productData.displayError?.code.equals(
                    "LIFESTYLE_INSURANCE_DUPLICATE_PRODUCT"
                )
            ) {
                val bundle = Bundle()
                bundle.putSerializable(
                    "ERROR_FROM_PRODUCTS", Pair(
                        productData.displayError?.code,
                        productData.displayError?.desc,

                        )
                )
                return resultMap.toMutableMap().apply {
                    this["eligibleToPurchase"] = productData.eligibleToPurchase
                    this["errorBundle"] = bundle
                }

            }


            if (productData.eligibleToPurchase == false && productData.displayError?.code.equals(
                    "LIFESTYLE_INSURANCE_INVALID_AGE"
                )
            ) {
                val bundle = Bundle()
                bundle.putSerializable(
                    "ERROR_FROM_PRODUCTS", Pair(
                        productData.displayError?.code,
                        productData.displayError?.desc,
                    )
                )
                return resultMap.toMutableMap().apply {
                    this["eligibleToPurchase"] = productData.eligibleToPurchase
                    this["errorBundle"] = bundle
                }
            }

            // Only this check trims the code, so a code with surrounding spaces matches here but
            // not in the two checks above.
            if (productData.eligibleToPurchase == false && productData.displayError?.code?.trim()
                    .equals("LIFESTYLE_INSURANCE_WITHIN_COOLING_PERIOD_ERROR")
            ) {
                val bundle = Bundle()
                bundle.putSerializable(
                    "ERROR_FROM_PRODUCTS", Pair(
                        productData.displayError?.code,
                        productData.displayError?.desc,
                    )
                )
                return resultMap.toMutableMap().apply {
                    this["eligibleToPurchase"] = productData.eligibleToPurchase
                    this["errorBundle"] = bundle
                }
            }
        }

        // Product code of the selected insurance product, insurance type of the product data
        if (selectedInsuranceProductModel.productCode == TRV_INS && productData.insuranceType.equals(
                INS_TRAVEL_INSURANCE
            )
        ) {
            return resultMap.toMutableMap().apply {
                this["eligibleToPurchase"] = productData.eligibleToPurchase
                this["errorBundle"] = null
            }

        }

        return resultMap
    }

    companion object {
        /**
         * Companion vars are shared by every instance for the life of the process and can be
         * reassigned from anywhere.
         */
        var isDeepLinkForTravelInsurance = false
        var isDeepLinkForLSPInsurance = false
        var isDeepLinkForManagePolicy = false
        var isSetupRefreshRequired: Boolean = false
        var isRouteFromProductSelector: Boolean = false

        var TRV_INS = "TRINS"
        var LSP_INS = "LPINS"

        var INS_TRAVEL_INSURANCE = "Travel Insurance"
        var INS_LIFESTYLE_PRODUCT = "LifeStyle"
        /**
         * The array takes TRV_INS and LSP_INS as they are when the companion is initialised;
         * reassigning either later does not change it.
         */
        var INS_PRODUCT_CODE = arrayOf(TRV_INS, LSP_INS)

        /* Request codes for downloading claim form or policy T & C, respectively */
        var claimFormDownloadRequestCode = 2547
        var policyTermsAndConditionsDownloadRequestCode = 2548
    }

}
