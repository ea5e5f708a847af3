/*
 * Shows a list of travel insurance products and sends the user into the travel insurance flow. The
 * view model drives the screen through LiveData: a setup response stores the journey reference and
 * funding sources, caches the response, shows the header and requests the product list, which then
 * fills the adapter. Selected error codes either keep the user here with the header shown or close
 * the screen and forward the error. The fields written by these observers are read later by the
 * click handlers, so a tap before the setup response arrives sends null values onward.
 */
package com.bridenix.personalbanking.home.views

import android.os.Bundle
import android.view.View
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.analytics.appsflyer.AppsFlyerAnalyticsTracker
import com.bridenix.personalbanking.common.builders.NavigationComponentActivity
import com.bridenix.personalbanking.common.builders.Router
import com.bridenix.personalbanking.common.helpers.AppCache
import com.bridenix.personalbanking.common.widgets.CenteredTitleToolbarV2
import com.bridenix.personalbanking.common.widgets.PbTextView
import com.bridenix.personalbanking.databinding.ActivityProductsInsuranceBinding
import com.bridenix.personalbanking.home.adapter.InsuranceProductsAdapter
import com.bridenix.personalbanking.home.viewmodel.insuranceproducts.InsuranceProductsViewModel
import com.bridenix.personalbanking.models.ErrorInfo
import com.bridenix.personalbanking.models.insuranceproducts.response.InsuranceProductsModel
import com.bridenix.personalbanking.models.travelinsurance.response.FundingSourcesResponse
import com.bridenix.personalbanking.models.travelinsurance.response.ValidationAEDCreditResponse

/**
 * The activity is its own adapter click listener, so a tapped row calls back into
 * onInsuranceClicked.
 */
class InsuranceProductsActivity : NavigationComponentActivity(), InsuranceProductsAdapter.OnItemClickListener {

    private val TAG = "InsuranceProductsActivity"
    lateinit var viewModel: InsuranceProductsViewModel
    private var activityProductsInsuranceBinding: ActivityProductsInsuranceBinding? = null
    /**
     * Stays null until a setup response or one of the handled error codes arrives; when it is
     * non-null, a product tap forwards it as a serializable extra.
     */
    var errorCodeToIntroScreen:Pair<String,String>? = null
    private lateinit var toolbar: CenteredTitleToolbarV2
    private lateinit var toolbarLayout: View
    private lateinit var recyclerview: RecyclerView
    val insuranceProductsAdapter: InsuranceProductsAdapter = InsuranceProductsAdapter()
    /**
     * Set only by the setup response observer and passed on by both click handlers.
     */
    private var journeyRefId : String? = null
    private var fundingSourcesList : List<FundingSourcesResponse>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_products_insurance)
        toolbar = findViewById(R.id.toolbarLayout)
        setupToolbar(
            toolbar,
            R.drawable.ic_back,
            getString(R.string.searchpage_close)
        )
            setToolBarTitle(getString(R.string.current_tracker_travelInsurance))
            enableBackNavigation()
        toolbarLayout = findViewById(R.id.sectionToolbar)

        recyclerview = findViewById(R.id.rvProducts)
        val mLayoutManager = LinearLayoutManager(this)
        recyclerview.layoutManager = mLayoutManager
        recyclerview.itemAnimator = DefaultItemAnimator()
        recyclerview.adapter = insuranceProductsAdapter
        recyclerview.isNestedScrollingEnabled = false
        // Without this registration, tapping a product row would not navigate anywhere.
        insuranceProductsAdapter.setOnItemClickListener(this)
        // Every observer below uses the activity as its lifecycle owner, so updates are only
        // delivered while the activity is started.
        viewModel = ViewModelProviders.of(this)[InsuranceProductsViewModel::class.java]
        viewModel.showLoading.observe(this) {
                showProgresDialog()
        }

        viewModel.dismissLoading.observe(this) {
          hideProgressDialog()
        }

        viewModel.showError.observe(
            this
        ) { errorInfo: ErrorInfo? ->
            toolbarLayout.visibility = View.VISIBLE
            // The toolbar is made visible before the error is shown, and the error's action goes
            // back.
            showError(errorInfo, null, { this.onBackPressed() }, null)
        }

        viewModel.showActivityFromMenuScreen.observe(
            this
        ) { response: ValidationAEDCreditResponse ->
            journeyRefId = response.journeyReferenceId
            fundingSourcesList = response.fundingSources
            // Caches the whole response under this key before products are requested.
            AppCache.addToAppCache("TRV_INS_SET_UP_RESPONSE", response)
            setHeaderView()
            // A successful setup still records this marker pair, so every product tap carries an
            // ERROR_FROM_PRODUCTS extra.
            errorCodeToIntroScreen = Pair("ERROR_FROM_PRODUCTS","ERROR_FROM_PRODUCTS")
            // The product list comes back through the insuranceProducts observer, not from this
            // call.
            viewModel.getInsuranceProducts(response)
        }

        viewModel.errorNameDesc.observe(
            this
        ) { errorNameDesc: Pair<String, String> ->

            when (errorNameDesc.first) {
                "INS_NO_AED_ACC_CARD", "INS_NON_RESIDENT" -> {
                    setHeaderView()
                    errorCodeToIntroScreen = Pair(errorNameDesc.first,errorNameDesc.second)
                }
                "INS_HNI_CUSTOMER" -> {
                    // The activity finishes and then routes on, carrying the full name and
                    // description pair under ERROR_FROM_PRODUCTS.
                    finish()
                    val intentExtra3 = Bundle()
                    intentExtra3.putSerializable("ERROR_FROM_PRODUCTS", errorNameDesc)
                    Router.TRAVEL_INSURANCE.navigateToActivity(
                        this,
                        intentExtra3
                    )
                }
                else -> {

                }
            }
        }

        viewModel.insuranceProducts.observe(this) { insuranceProductsModel ->
            if(insuranceProductsModel.isNotEmpty()) {
                findViewById<CardView>(R.id.cvSubtitle).visibility = View.VISIBLE
                findViewById<PbTextView>(R.id.tvSubtitle).visibility = View.VISIBLE
                // The emitted list only decides visibility; the adapter is filled from the view
                // model's array list and fully redrawn.
                insuranceProductsAdapter.setList(viewModel.insuranceProductsArrayList)
                insuranceProductsAdapter.notifyDataSetChanged()
            } else {
                // An empty list hides the subtitle card, which also removes its manage policy
                // entry point.
                findViewById<CardView>(R.id.cvSubtitle).visibility = View.GONE
                findViewById<PbTextView>(R.id.tvSubtitle).visibility = View.GONE
            }
        }

        // Opens the travel insurance flow in manage policy mode with the current journey
        // reference.
        findViewById<CardView>(R.id.cvSubtitle).setOnClickListener {
            val bundle = Bundle()
            bundle.putString("JOURNEY_REF_ID", journeyRefId)
            bundle.putString("TRV_INS_NAVIGATE_TO_MANAGE_POLICY", "TRV_INS_MANAGE_POLICY")
            Router.TRAVEL_INSURANCE.navigateToActivity(this, bundle)
        }
    }

   private fun setHeaderView() {
        // Both the setup and error observers call this method, so the analytics event is logged on
        // each of those calls.
        AppsFlyerAnalyticsTracker.logClickEvent(this, "Travelinsurance_home")
        // The back area closes the screen directly and does not go through onBackPressed.
        findViewById<View>(R.id.flBack).setOnClickListener {
            finish()
        }
        findViewById<PbTextView>(R.id.toolbarTitle).text = getString(2131954179)
        findViewById<CardView>(R.id.cvSubtitle).visibility = View.VISIBLE
        findViewById<PbTextView>(R.id.tvSubtitle).visibility = View.VISIBLE
        toolbarLayout.visibility = View.VISIBLE
    }

    override  fun isUplift(): Boolean {
        return true
    }

    override fun onInsuranceClicked(insuranceProductsModel: InsuranceProductsModel?) {
        // Caches the funding sources before routing; this list is null if no setup response has
        // arrived.
        AppCache.addToAppCache("TRV_INS_FUNDING_LIST", fundingSourcesList)
        val bundle = Bundle()
        // The safe calls mean a null model yields null product id and code extras instead of a
        // crash.
        bundle.putString("travel_insurance_productid", insuranceProductsModel?.siteCoreProductId)
        bundle.putString("travel_insurance_productcode", insuranceProductsModel?.productCode)
        bundle.putString("JOURNEY_REF_ID", journeyRefId)
        errorCodeToIntroScreen?.let {
        bundle.putSerializable("ERROR_FROM_PRODUCTS", it)
        }
        Router.TRAVEL_INSURANCE.navigateToActivity(
            this,
            bundle
        )
    }
}
