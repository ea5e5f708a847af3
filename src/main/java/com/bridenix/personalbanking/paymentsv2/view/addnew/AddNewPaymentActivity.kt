/*
 * Hosts the add-new-payment flow by inflating add_new_payment_graph into the nav host and seeding
 * it with parcelables from the launching intent. It also sets up a toolbar and a visible progress
 * bar around the graph. The two overridden flags tell the shared PaymentsActivity base that this
 * is an add-new payment and not an automatic one. Back presses go first to the screen shown in the
 * nav host, which decides whether the activity may go back.
 */
package com.bridenix.personalbanking.paymentsv2.view.addnew

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.NavArgument
import androidx.navigation.fragment.NavHostFragment

import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.views.NavBackClickListener
import com.bridenix.personalbanking.paymentsv2.view.PaymentSuccessFragment
import com.bridenix.personalbanking.paymentsv2.view.PaymentsActivity

class AddNewPaymentActivity : PaymentsActivity(){

    override val progressView: ProgressBar get() = findViewById(R.id.progressBar)

    override val isAddNewPayment: Boolean get() = true

    override val isAutomaticPayment: Boolean get() = false

    private fun setupNavigation()
    {

        // The cast expects the container in activity_add_new_payment to hold a NavHostFragment, so
        // setContentView must run before this method, as onCreate does.
        val host: NavHostFragment = supportFragmentManager
                .findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment

        // Setup Navigation Component
        val navController = host.navController

        // Inflating our graph
        val navInflater = navController.navInflater
        val navGraph = navInflater.inflate(R.navigation.add_new_payment_graph)

        // Each extra becomes a graph-level default argument that every destination can read, and
        // it is added only when the intent carries it.
        if (intent.getParcelableExtra<Parcelable?>(SERVICE_PROVIDER)!=null)
            navGraph.addArgument(SERVICE_PROVIDER, NavArgument.Builder().setDefaultValue(
                intent.getParcelableExtra<Parcelable?>(SERVICE_PROVIDER)
            ).build())

        if (intent.getParcelableExtra<Parcelable?>("payer.reward")!=null)
            navGraph.addArgument("payer.reward", NavArgument.Builder().setDefaultValue(
                intent.getParcelableExtra<Parcelable?>("payer.reward")
            ).build())

        // The graph is assigned only after the arguments are attached, so the start destination
        // opens with them already in place.
        host.navController.graph = navGraph

    }

    companion object {
        const val SERVICE_PROVIDER = "service.provider"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_new_payment)
        setupNavigation()

        val progressBar = findViewById<ProgressBar>(R.id.progressBar)
        progressBar.visibility = View.VISIBLE
        val addNewPaymentToolbar = findViewById<Toolbar>(R.id.toolbar_view)
        setupToolbar(addNewPaymentToolbar, R.mipmap.password_cancel_icon, getString(R.string.paynow_payments))
        setToolBarTitle(getString(R.string.add_new_payment))
        enableBackNavigation()
    }

    override fun onBackPressed() {

        val navHostFragment: Fragment? = supportFragmentManager
                .findFragmentById(R.id.nav_host_fragment_container)

        if (navHostFragment != null) {
            if (navHostFragment.childFragmentManager.fragments.orEmpty().isNotEmpty()
                    && navHostFragment.childFragmentManager.fragments.size >= 1) {
                val currentFragment = navHostFragment.childFragmentManager.fragments[0]
                // Only the first child of the nav host is consulted, and the press reaches the
                // base class only when that child is a NavBackClickListener.
                when(currentFragment){
                    is NavBackClickListener -> {
                        // This runs on every back press, before onNavBackPress decides whether the
                        // press is consumed.
                        currentFragment.onNavBackPressed()
                        // The current screen consumed the back press
                        if(currentFragment.onNavBackPress()) {
                            val isPaymentSuccess = currentFragment is PaymentSuccessFragment
                            return
                        }
                        // Reached only when onNavBackPress returns false, which lets the default
                        // back handling pop or finish.
                        super.onBackPressed()
                    }
                }

            }
        }
    }

}
