/*
 * Adds an automatic payment through a navigation graph: onCreate sets the layout, loads the graph
 * with an optional service provider argument taken from the intent, shows the progress bar and
 * sets up the toolbar. Back presses go to the nav host's first fragment when it implements
 * NavBackClickListener. The activity reports an automatic flow, not a new-payment flow.
 */
package com.bridenix.personalbanking.paymentsv2.view.addautomatic

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavArgument
import androidx.navigation.fragment.NavHostFragment

import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.views.NavBackClickListener
import com.bridenix.personalbanking.paymentsv2.view.PaymentSuccessFragment
import com.bridenix.personalbanking.paymentsv2.view.PaymentsActivity

class AddAutomaticPaymentActivity : PaymentsActivity() {

    companion object {
        const val SERVICE_PROVIDER = "service.automatic.provider"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.add_automatic_activity)
        // Runs after setContentView, since it looks up the nav host fragment in that layout.
        setupNavigation()
        findViewById<ProgressBar>(R.id.progress_view).visibility = View.VISIBLE
        val toolbar = findViewById<Toolbar>(R.id.manage_reference_toolbar)
        setupToolbar(toolbar, R.drawable.ic_close, getString(R.string.add_utility_biller))
        setToolBarTitle(getString(R.string.add))
        enableBackNavigation()
    }

    override fun onBackPressed() {
        // If the nav host is missing, has no child fragments, or its first child doesn't implement
        // NavBackClickListener, the press is ignored.
        val navHost = supportFragmentManager.findFragmentById(R.id.frameLayout_nav)
        navHost?.let {
            if (it.childFragmentManager.fragments.isNotEmpty()) {
                if (it.childFragmentManager.fragments.size >= 1) {
                    val currentFragment = it.childFragmentManager.fragments[0]
                    if (currentFragment is NavBackClickListener) {
                        (currentFragment as NavBackClickListener).onNavBackPressed()
                        // A false return from onNavBackPress falls back to the default back
                        // handling.
                        if ((currentFragment as NavBackClickListener).onNavBackPress()) {
                            if (currentFragment !is PaymentSuccessFragment) {
                            }
                        } else
                            super.onBackPressed()
                    }
                }
            }
        }
    }

    private fun setupNavigation() {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.frameLayout_nav) as NavHostFragment
        val navController = navHostFragment.navController
        val graphInflater = navController.navInflater
        val accountGraph = graphInflater.inflate(R.navigation.nav_add_automatic_payments)
        // The provider parcelable becomes the argument's default value and is added before the
        // graph is assigned, so it is part of the graph the controller starts from; without the
        // extra, no argument is added.
        if (intent.getParcelableExtra<Parcelable>(SERVICE_PROVIDER) != null) accountGraph.addArgument(SERVICE_PROVIDER, NavArgument.Builder().setDefaultValue(intent.getParcelableExtra<Parcelable>(
            SERVICE_PROVIDER)).build())
        navHostFragment.navController.graph = accountGraph
    }

    override val progressView: ProgressBar? get() = findViewById(R.id.progress_view)
    override val isAutomaticPayment: Boolean get() = true
    override val isAddNewPayment: Boolean get() = false
}
