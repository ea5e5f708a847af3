/*
 * Runs the IPO subscription flow and serves as a shared data store for its fragments. onCreate
 * sets up the toolbar and progress widget. When the launch extra "fromNIN" is true, it replaces
 * the graph with one that starts at IpoSubscriptionFragment3. Consumer details and two separate
 * company responses live in fields behind setter and getter pairs, so a fragment that reads one
 * gets null unless an earlier step has stored it. Fragments also show, hide and advance the
 * progress widget through this activity.
 */
package com.bridenix.personalbanking.transfer.iposubscription.views

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.builders.NavigationComponentActivity
import com.bridenix.personalbanking.models.investment.InvestmentUserSelectionTable
import com.bridenix.personalbanking.models.investment.response.FetchConsumerDetailsResponse
import com.bridenix.personalbanking.models.investment.response.FetchIpoCompaniesResponse
import com.bridenix.personalbanking.transfer.listener.ProgressNewUpdateListener
import com.bridenix.personalbanking.transfer.widget.FabNewProgressTopLayout

class IpoSubscriptionActivity : NavigationComponentActivity(), ProgressNewUpdateListener {

    /**
     * Public and mutable; this class never reads or writes it, so any value comes from outside.
     */
    var userSelectionTable: InvestmentUserSelectionTable? = null
    private var consumerDetails: FetchConsumerDetailsResponse? = null
    private var companies: FetchIpoCompaniesResponse? = null
    private var ipoCompanies: FetchIpoCompaniesResponse? = null
    /**
     * Assigned in onCreate, so hideProgressBar, showProgressBar or updateProgressBar called before
     * then would throw.
     */
    private lateinit var fabProgressLayoutView: FabNewProgressTopLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ipo_subscription)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setupToolbar(toolbar, R.drawable.ic_close_dark, getString(R.string.done))
        setToolBarTitle(getString(R.string.ipo_apply_title))
        enableBackNavigation()
        fabProgressLayoutView = findViewById(R.id.fabProgressNewLayout)
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.black))

        intent?.extras?.let {
            // getBoolean yields false for a missing key, so without the flag the host keeps its
            // default graph and start.
            if(it.getBoolean("fromNIN")) {
                val hostFragment: NavHostFragment =
                    supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
                val navController = hostFragment.navController
                val inflater = navController.navInflater
                val graph = inflater.inflate(R.navigation.ipo_subscription_navigation)
                // The start is changed before the graph is assigned, because assigning it
                // navigates to the start destination at once.
                graph.setStartDestination(R.id.IpoSubscriptionFragment3)
                hostFragment.navController.graph = graph
            }
        }
    }

    fun hideProgressBar() {
        fabProgressLayoutView.visibility = View.GONE
    }

    fun showProgressBar() {
        fabProgressLayoutView.visibility = View.VISIBLE
    }

    override fun updateProgressBar(state: FabNewProgressTopLayout.STEPPER_STATE?) {
        // The nullable state is passed to the widget unchanged.
        fabProgressLayoutView.updateProgressBar(state)
    }

    fun getConsumerDetails(): FetchConsumerDetailsResponse? = consumerDetails

    fun setConsumerDetails(consumer: FetchConsumerDetailsResponse) {
        consumerDetails = consumer
    }

    fun getCompanies(): FetchIpoCompaniesResponse? = companies

    fun setCompanies(companies: FetchIpoCompaniesResponse) {
        this.companies = companies
    }

    /**
     * Writes the ipoCompanies slot that fetchIpoCompanies reads. It is separate from companies,
     * which getCompanies and setCompanies use.
     */
    fun setIpoCompanies(companies: FetchIpoCompaniesResponse) {
        ipoCompanies = companies
    }

    fun fetchIpoCompanies(): FetchIpoCompaniesResponse? = ipoCompanies
}
