/*
 * Hosts the liability-letter flow in a navigation host and picks its first screen from the
 * LiabilityLoanCardsResponse in the launching intent. onCreate sets up the toolbar and progress
 * layout, then routes to the no-products, not-eligible or options destination through
 * navigateToFragment. The activity also keeps the loan-cards response and a
 * LiabilityLetterUserAction that callers can read and replace, shows or hides the stepper progress
 * layout, and passes back presses to the current screen first.
 */
package com.bridenix.personalbanking.services.liabilityletter.views

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.builders.NavigationComponentActivity
import com.bridenix.personalbanking.common.views.NavBackClickListener
import com.bridenix.personalbanking.common.widgets.CenteredTitleToolbar
import com.bridenix.personalbanking.models.account.responses.LiabilityLoanCardsResponse
import com.bridenix.personalbanking.models.liabilityletter.LiabilityLetterUserAction
import com.bridenix.personalbanking.transfer.listener.ProgressNewUpdateListener
import com.bridenix.personalbanking.transfer.widget.FabNewProgressTopLayout

class LiabilityLetterActivity : NavigationComponentActivity(),
    ProgressNewUpdateListener {

    private lateinit var fabProgressLayoutView: FabNewProgressTopLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_liability_letter)
        val toolbar = findViewById<CenteredTitleToolbar>(R.id.toolbar)
        setupToolbar(toolbar, R.drawable.arrow_back)

        toolbar.title = getString(R.string.liability_letter_title)
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.testColor))

        enableBackNavigation()
        fabProgressLayoutView = findViewById(R.id.fab_progress_layout_view)

        // Logic to decide the start destination
        val liabilityLoanCardResponse =
            intent.getParcelableExtra<LiabilityLoanCardsResponse>("liability_products")
        // A missing extra is treated like a customer with no products. When the extra is present,
        // the flags are checked in order, so noLoanCardsCustomer wins over
        // noLoanCardsForLiability, and the options screen is reached only when both are false.
        if (liabilityLoanCardResponse != null) {
            this.liabilityLoanCardResponse = liabilityLoanCardResponse

            if (liabilityLoanCardResponse.noLoanCardsCustomer!!)
                navigateToFragment(R.id.navigation_no_liability_products)
            else if (liabilityLoanCardResponse.noLoanCardsForLiability!!)
                navigateToFragment(R.id.navigation_liability_not_eligible)
            else
                navigateToFragment(R.id.navigation_liability_options)
        }
        else
            navigateToFragment(R.id.navigation_no_liability_products)
    }

    private fun navigateToFragment(id: Int) {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        val navController = navHostFragment.navController
        val navGraph = navController.graph
        // Changing startDestination alone does not move the controller; passing the edited graph
        // back to setGraph rebuilds the back stack and shows the new start destination.
        navGraph.startDestination = id
        val navHostFragmentInflater =
            supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        navHostFragmentInflater.navController.setGraph(navGraph)
    }

    /**
     * Assigned only when the intent carries the extra, so reading it after the fallback branch
     * throws UninitializedPropertyAccessException.
     */
    lateinit var liabilityLoanCardResponse: LiabilityLoanCardsResponse
        private set

    fun showProgressBar() {
        fabProgressLayoutView.visibility = View.VISIBLE
    }

    fun hideProgressBar() {
        fabProgressLayoutView.visibility = View.GONE
    }

    override fun updateProgressBar(state: FabNewProgressTopLayout.STEPPER_STATE) {
        fabProgressLayoutView.updateProgressBar(state)
    }

    /**
     * Starts as a default instance. getLiabilityRequest returns this same reference, so changes a
     * caller makes to it are seen by later callers until updateLiabilityRequest swaps it.
     */
    private var userActionRequest = LiabilityLetterUserAction()

    fun getLiabilityRequest(): LiabilityLetterUserAction {
        return userActionRequest
    }

    fun updateLiabilityRequest(request: LiabilityLetterUserAction) {
        userActionRequest = request
    }

    override fun onBackPressed() {
        // Looks at the first child fragment of the nav host. If it is a NavBackClickListener, it
        // is told about the press, and a true result from onNavBackPress consumes the press;
        // otherwise the default back handling runs.
        supportFragmentManager.findFragmentById(R.id.fragmentContainerView)?.childFragmentManager?.fragments?.get(
            0
        )?.apply {
            if (this is NavBackClickListener) {
                this.onNavBackPressed()
                if (this.onNavBackPress()) return
            }
        }
        super.onBackPressed()
    }
}
