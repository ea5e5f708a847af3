/*
 * Hosts the cooling-off navigation graph and routes deep links into it. onCreate resets the
 * DeepLinkManager flag and sets up the toolbar. It then reads stored deep-link data, which may
 * start ServiceRequestActivity, and finally attaches the nav graph with the shared bundle as start
 * arguments. Intents that arrive later set the flag and resolve a Firebase dynamic link
 * asynchronously. checkAndNavigate then uses the link's uniqueId parameter and the current
 * fragment's arguments to leave for ServiceRequestActivity, go back, or mark the journey as
 * executed. isCoolingoffJourneyExecuted stops further handling once it is set.
 */
package com.bridenix.personalbanking.coolingoff

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.bridenix.personalbanking.DeepLinkHandler
import com.bridenix.personalbanking.DeepLinkManager
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.helpers.AppConstants as Constants
import com.bridenix.personalbanking.crossselling.AbstractDaggerActivity
import com.bridenix.personalbanking.databinding.ActivityCoolingoffLandingBinding
import com.bridenix.personalbanking.models.enums.DocumentScanJourneyFlow
import com.bridenix.personalbanking.models.productselector.NtbCustomerOnboardingResponse
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData

class CoolingOffLandingActivity : AbstractDaggerActivity() {

    private var bindingView: ActivityCoolingoffLandingBinding? = null
    /**
     * Passed as the start destination's arguments when the graph is set in onCreate, and emptied
     * before each dynamic-link lookup.
     */
    val bundle: Bundle = Bundle()
    var isFromPushNotification = false
    val COOLING_OFF_UNIQUE_ID_QUERY_PARAM: String = "uniqueId"
    /**
     * Its keys are the argument names that checkAndNavigate reads as booleans. Because the map
     * starts empty, no key is tested unless something assigns it.
     */
    var journeysRedirectToFlutterCoolingOff: Map<String, DocumentScanJourneyFlow> = emptyMap()
    /**
     * handleDeepLink sets this for a cooling-off credit card request. Once it is true,
     * checkAndNavigate returns before testing any further keys.
     */
    var isCoolingoffJourneyExecuted = false
    var coolingOffLandingViewModel: CoolingOffLandingViewModel? = null

    var navController: NavController? = null
    var fetchApplicationResponse: NtbCustomerOnboardingResponse? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reset on a fresh launch; onNewIntent sets it to true for intents delivered to an
        // existing instance.
        DeepLinkManager.comingFromDeepLink = false

        bindingView = ActivityCoolingoffLandingBinding.inflate(layoutInflater)
        setContentView(bindingView?.root)
        initToolBar()
        // handleDeepLink never finishes this activity, so the graph below is still set up even
        // after it has started ServiceRequestActivity.
        handleDeepLink()
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController: NavController = navHostFragment.navController
        val graph = navController.navInflater.inflate(R.navigation.nav_coolingoff)
        navController.graph = graph
        navController.setGraph(graph, bundle)

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        DeepLinkManager.comingFromDeepLink = true
        // An exception thrown while starting the lookup goes to reportError instead of crashing
        // the activity.
        try {
            handleFirebaseDynamicLinks(intent)
        } catch (exception: Exception) {
            reportError(exception)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    fun setFetchApplicationData(response: NtbCustomerOnboardingResponse?) {
        fetchApplicationResponse = response
    }


    /**
     * Starts with the title and both icons hidden. The setUp functions below later reveal either
     * the back icon or the cancel icon along with the title.
     */
    private fun initToolBar() {
        bindingView?.apply {

            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            title = ""
            ivCancel.visibility = View.GONE
            ivBack.visibility = View.GONE
            tvTitle.visibility = View.GONE
            ivCancel.setOnClickListener {
                onBackPressed()
            }
            ivBack.setOnClickListener {
                onBackPressed()
            }
        }
    }

    /**
     * Back icon and title are shown, and cancel is hidden; the back icon routes through
     * onBackPressed.
     */
    fun setUpToolbarNormal() {
        bindingView?.apply {

            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            title = ""
            ivCancel.visibility = View.GONE
            ivBack.visibility = View.VISIBLE
            tvTitle.visibility = View.VISIBLE
            ivBack.setOnClickListener {
                onBackPressed()
            }
        }
    }

    /**
     * Cancel icon and title are shown, and back is hidden; the cancel icon also routes through
     * onBackPressed.
     */
    fun setUpToolbarWithCross() {
        bindingView?.apply {

            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            title = ""
            ivCancel.visibility = View.VISIBLE
            ivBack.visibility = View.GONE
            tvTitle.visibility = View.VISIBLE
            ivCancel.setOnClickListener {
                onBackPressed()
            }
        }
    }

    private fun handleFirebaseDynamicLinks(intent: Intent) {
        bundle.clear()
        // The success listener is tied to this activity, so it is removed if the activity stops
        // before the lookup finishes.
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
            .addOnSuccessListener(this) { pendingDynamicLinkData ->
                val dynamicLink: PendingDynamicLinkData? = pendingDynamicLinkData
                var deepLink: Uri? = null
                if (dynamicLink != null) {
                    deepLink = dynamicLink.link
                }

                // With no link or no uniqueId parameter the value stays empty. checkAndNavigate
                // treats that as the service-request or go-back case.
                var uniqueId = ""
                if (deepLink != null) {
                    uniqueId = deepLink.getQueryParameter(COOLING_OFF_UNIQUE_ID_QUERY_PARAM) ?: ""
                }
                val currentFragment =
                    supportFragmentManager.findFragmentById(R.id.nav_host_fragment).let {
                        it?.childFragmentManager?.fragments?.get(0)
                    }

                checkAndNavigate(currentFragment?.arguments, uniqueId)
            }
            .addOnFailureListener { exception -> reportError(exception) }

    }

    private fun checkAndNavigate(extras: Bundle?, uniqueId: String?) {

        // The first key that is not blank wins: account opening, then cooling-off, then the
        // general journey flow. The fourth component of its decrypted form is compared as the
        // journey name.
        var documentKey = documentScanJourneyDataStore.fetchAccountOpeningJourneyFlutterFlow()
        if (documentKey.isNullOrBlank()) {
            documentKey = documentScanJourneyDataStore.fetchCoolingOffJourneyFlutterFlow()
            if (documentKey.isNullOrBlank()) {
                documentKey = documentScanJourneyDataStore.fetchJourneyFlutterFlow()
            }
        }
        val (_, _, _, journey) = DocumentScanJourneyFlow.decrypt(documentKey)
        // If there is no uniqueId and the journey is a service request, this starts
        // ServiceRequestActivity and finishes the task's activities. The loop below still runs
        // afterwards.
        if (uniqueId?.isEmpty() == true &&  journey == DocumentScanJourneyFlow.SERVICE_REQUEST_FLOW.journey.lowercase() ){
            val serverRequestIntent =
                Intent().setComponent(ComponentName(this, "com.bridenix.personalbanking.ServiceRequestActivity"))
            startActivity(serverRequestIntent)
            finishAffinity()
        }
        if (extras != null) {
            // The return inside this lambda leaves checkAndNavigate entirely, so once a journey is
            // marked executed no later key is examined.
            journeysRedirectToFlutterCoolingOff.keys.forEach { destinationId ->
                if (isCoolingoffJourneyExecuted) {
                    return
                }
                if (extras.getBoolean(destinationId)) {
                    when (destinationId) {

                        // For OTP registration without a uniqueId, the screen goes back without
                        // marking the journey, so later keys may still match. With a uniqueId, the
                        // journey counts as executed.
                        Constants.OPEN_OTP_REGISTER -> {
                            if (uniqueId?.isEmpty() == true) {
                                onBackPressed()
                            } else isCoolingoffJourneyExecuted = true

                        }
                        else -> {
                            isCoolingoffJourneyExecuted = true
                        }
                    }
                }
            }

        }
    }

    private fun handleDeepLink() {
        // first names the target of the stored deep link, and second holds its comma-separated
        // key=value parameters.
        val dataSource = deepLinkDataStore.fetchDeepLinkJourneyData()
        when (dataSource.first) {
            Constants.ManageCreditCardServiceRequestActivity -> {
                // Needs an exact item of the cooling_off_journey parameter set to true after
                // splitting on commas; a leading space or a different casing of true fails. On a
                // match the graph is shown with the journey marked executed; otherwise
                // ServiceRequestActivity is started.
                if (dataSource.second?.split(",")?.contains("${DeepLinkHandler.RequestParams.cooling_off_journey}=${true.toString()}") == true) {
                    isCoolingoffJourneyExecuted = true
                    return
                } else {
                    val serverRequestIntent =
                        Intent().setComponent(ComponentName(this, "com.bridenix.personalbanking.ServiceRequestActivity"))
                    startActivity(serverRequestIntent)
                    return
                }

            }
            Constants.STUBCARDURL -> {
                val activityName = "com.bridenix.personalbanking.ServiceRequestActivity"
                val serverRequestIntent =
                    Intent().setComponent(ComponentName(this, activityName))
                // The extras are added only for a cooling-off link; without one,
                // ServiceRequestActivity starts with no extras. In both cases this activity stays
                // open and still sets up its graph.
                if (dataSource.second?.split(",")?.contains("${DeepLinkHandler.RequestParams.cooling_off_journey}=${true.toString()}") == true) {
                    val bundle = Bundle()
                    bundle.putInt("junos_allowed_flow_types", 768)
                    bundle.putBoolean("junos_for_disabled_cards", true)
                    bundle.putBoolean("show_arrow", true)
                    serverRequestIntent.putExtras(bundle)
                }

                startActivity(serverRequestIntent)
                return
            }

        }
    }
}
