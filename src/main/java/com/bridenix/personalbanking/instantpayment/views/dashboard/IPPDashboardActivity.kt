/*
 * Hosts the instant payment dashboard. onCreate binds the layout, reads the launch extras and
 * builds the toolbar, and building the toolbar also installs a navigation graph that receives
 * those extras as start arguments. The options menu adds a guide action, which is shown only when
 * educational content exists under "AANI". Tapping it loads that content through the view model
 * and then routes to the education content screen.
 */
package com.bridenix.personalbanking.instantpayment.views.dashboard

import android.os.Bundle
import android.view.Menu
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment

import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.builders.EmptyViewModel
import com.bridenix.personalbanking.common.builders.NavigationComponentActivity
import com.bridenix.personalbanking.common.builders.Router
import com.bridenix.personalbanking.common.helpers.CommonUtils
import com.bridenix.personalbanking.databinding.ActivityIppDashboardBinding
import com.bridenix.personalbanking.instantpayment.utils.IppUtils

class IPPDashboardActivity : NavigationComponentActivity() {

    internal lateinit var guideView: TextView
    private lateinit var viewModel: EmptyViewModel
    private var pendingNotificationCount: Int? = 0

    private lateinit var _binding: ActivityIppDashboardBinding

    /**
     * Read once on first access and shared by getBundleExtras and setupNavigation; null when the
     * activity was started without extras.
     */
    private val bundle: Bundle? by lazy { intent.extras }

    private fun getBundleExtras(){
        bundle?.let {  bundle ->
            pendingNotificationCount = bundle.getInt("ipp_inward_rtp_data", 0)
        }
    }

    private fun initToolBar() {
        hideCloseIcon()
        val toolbar = _binding.root.findViewById<Toolbar>(R.id.toolbar)
        setupToolbar(toolbar, R.menu.menu_close,getString(R.string.ipp_dashboard_title))
        enableBackNavigation()
        showBackNavigation(R.drawable.fab_tabbar_back)
        // Graph setup runs last and needs the nav host fragment that setContentView placed in the
        // layout.
        setupNavigation(R.navigation.ipp_dashboard_nav)
    }

    private fun setupNavigation(navigationId: Int) {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.ipp_nav_host_container) as NavHostFragment

        /* Extracting the graph */

        val navController = navHostFragment.navController
        val graphInflater = navController.navInflater
        val navGraph = graphInflater.inflate(navigationId)

        /* Setting up navigation */
        navHostFragment.navController.setGraph(navGraph, bundle)
    }

    override fun isUplift() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_ipp_dashboard)
        viewModel = ViewModelProvider(this).get(EmptyViewModel::class.java)
        // Order matters: the binding must exist before initToolBar reads its root to find the
        // toolbar.
        getBundleExtras()
        initToolBar()
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.instant_payments_menu, menu)
        val item = menu.findItem(R.id.action_guide)
        guideView = item?.actionView as TextView
        guideView.text = getString(R.string.guide)
        val educationContents = CommonUtils.getEducationalContains("AANI")

        // A null content object or an empty contents list both hide the guide item.
        item.isVisible =  !educationContents?.contents.isNullOrEmpty()

        guideView.setOnClickListener{
            IppUtils.loadEducationalContent(viewModel,{
                val bundle = Bundle()
                bundle.putString("type","AANI")
                Router.EDUCATION_CONTENT_SDK_ACTIVITY.navigateToActivity(this@IPPDashboardActivity, bundle)
            },null)
        }


        // Returning true lets the inflated menu be displayed.
        return true
    }
    override fun stopBackNavigationOnCallSignError() = true

}
