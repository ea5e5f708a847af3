/*
 * Runs the utility-payment flow by loading pay_utility_graph into the nav host and forwarding
 * intent parcelables to it as graph arguments. It shares the layout, the progress bar and the
 * back-press routing of the add-new flow. Its flags tell PaymentsActivity that this is neither an
 * add-new nor an automatic payment. The toolbar title is left empty, so the shown screens supply
 * their own.
 */
package com.bridenix.personalbanking.paymentsv2.view.utility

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

class UtilityPaymentActivity  : PaymentsActivity(){
    override val progressView: ProgressBar get() = findViewById(R.id.progressBar)

    override val isAddNewPayment: Boolean get() = false

    override val isAutomaticPayment: Boolean get() = false

    private fun setupNavigation()
    {

        // The layout must be set first so this container exists, which is why onCreate calls
        // setupNavigation right after setContentView.
        val host: NavHostFragment = supportFragmentManager
                .findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment

        // Setup Navigation Component
        val navController = host.navController

        // Inflating our graph
        val navInflater = navController.navInflater
        val navGraph = navInflater.inflate(R.navigation.pay_utility_graph)

        // The parcelable stored under PAY_UTIILITY_BEAN ("consumer.number") becomes a default
        // argument on the whole graph. It is added only when the intent carries it.
        if (intent.getParcelableExtra<Parcelable?>(PAY_UTIILITY_BEAN)!=null)
            navGraph.addArgument(PAY_UTIILITY_BEAN, NavArgument.Builder().setDefaultValue(
                intent.getParcelableExtra<Parcelable?>(PAY_UTIILITY_BEAN)
            ).build())

        if (intent.getParcelableExtra<Parcelable?>(
                "payer.reward")!=null)
            navGraph.addArgument(
                "payer.reward", NavArgument.Builder().setDefaultValue(
                    intent.getParcelableExtra<Parcelable?>("payer.reward")
                ).build())

        // Setting the graph after the arguments are added lets the start destination receive them
        // on first display.
        host.navController.graph = navGraph

    }

    companion object {
        /**
         * Intent callers and graph destinations must both use this key, "consumer.number", for the
         * parcelable to reach the graph.
         */
        const val PAY_UTIILITY_BEAN = "consumer.number"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_new_payment)
        setupNavigation()

        val progressBar = findViewById<ProgressBar>(R.id.progressBar)
        progressBar.visibility = View.VISIBLE
        val addNewPaymentToolbar = findViewById<Toolbar>(R.id.toolbar_view)
        setupToolbar(addNewPaymentToolbar, R.mipmap.password_cancel_icon, getString(R.string.paynow_payments))
        // An empty string clears the toolbar title set by setupToolbar.
        setToolBarTitle("")
        enableBackNavigation()
    }

    override fun onBackPressed() {

        val navHostFragment: Fragment? = supportFragmentManager
                .findFragmentById(R.id.nav_host_fragment_container)

        if (navHostFragment != null) {
            if (navHostFragment.childFragmentManager.fragments.orEmpty().isNotEmpty()
                    && navHostFragment.childFragmentManager.fragments.size >= 1) {
                // Only the first child fragment is asked to handle back.
                val currentFragment = navHostFragment.childFragmentManager.fragments[0]
                when(currentFragment){
                    is NavBackClickListener -> {
                        currentFragment.onNavBackPressed()
                        // The current screen consumed the back press
                        if(currentFragment.onNavBackPress()) {
                            val isPaymentSuccess = currentFragment is PaymentSuccessFragment
                            return
                        }
                        super.onBackPressed()
                    }
                }

            }
        }
    }
}
