/*
 * Hosts the travel insurance detail flow in a navigation host whose graph is set in code, and
 * offers a progress bar that hosted screens drive through setFlowProgress. Back presses go first
 * to the host's first child fragment.
 */
package com.bridenix.personalbanking.travelinsurance.views

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment

import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.builders.NavigationComponentActivity
import com.bridenix.personalbanking.common.helpers.PbLogger
import com.bridenix.personalbanking.common.views.NavBackClickListener

class TravelInsuranceDetailActivity : NavigationComponentActivity() {

    override fun isUplift() = true

    override fun onBackPressed() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.travel_insurance_detail_nav_host)
        val navFragment = navHostFragment?.childFragmentManager?.fragments
        // super.onBackPressed runs only when the first child fragment implements
        // NavBackClickListener; otherwise the press does nothing here.
        if (navFragment.isNullOrEmpty().not()) {
            navFragment?.let {
                if (navFragment.size >= 1) {
                    val navClickListener = it[0] as? NavBackClickListener?
                    navClickListener?.let {
                        it.onNavBackPressed()
                        it.onNavBackPress()
                        super.onBackPressed()
                    }

                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_travel_insurance)
        // Runs after setContentView because the host fragment is found in the inflated layout.
        setupNavigation()
        getProgressView().visibility = View.VISIBLE
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        val logoVisibility = getString(R.string.show)
        setupToolbar(toolbar, R.drawable.ic_left_arrow, logoVisibility)
        setToolBarTitle(getString(R.string.travel_insurance))
        enableBackNavigation()
    }

    private fun setupNavigation() {
        val host: NavHostFragment =
            supportFragmentManager.findFragmentById(R.id.travel_insurance_detail_nav_host) as NavHostFragment
        val inflater = host.navController.navInflater
        val graph = inflater.inflate(R.navigation.travel_insurance_details)
        host.navController.graph = graph

    }

    fun setFlowProgress(percentage: Int) {
        // ProgressBar clamps the value to its range; with the default maximum of 100, passing 50
        // fills half the bar.
        getProgressView().progress = percentage
    }

    /**
     * Looked up again on every call rather than cached.
     */
    fun getProgressView(): ProgressBar = findViewById(R.id.flow_progress)


    override fun onDestroy() {
        PbLogger.e(">>onDestroy: ", ">> TraInsDetaisAct")
        super.onDestroy()
    }
}
