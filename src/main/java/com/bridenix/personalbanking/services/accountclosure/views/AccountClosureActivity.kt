/*
 * Hosts the account-closure flow's fragments in a navigation container under a titled toolbar and
 * a step progress header, and holds the flow's shared data so the fragments can pass it between
 * steps. Fragments replace and read the service-request posting, read the response object created
 * in onCreate, and set the error record before reading it. Back presses go first to the front
 * fragment when it implements NavBackClickListener, and fall through to the default handling
 * otherwise.
 */
package com.bridenix.personalbanking.services.accountclosure.views

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.builders.NavigationComponentActivity
import com.bridenix.personalbanking.common.views.NavBackClickListener
import com.bridenix.personalbanking.common.widgets.CenteredTitleToolbar
import com.bridenix.personalbanking.models.accountclosure.accountclosuresetup.FundingSourcesAccountType
import com.bridenix.personalbanking.models.accountclosure.accountclosuresrposting.AccountClosureSRPostingResponse
import com.bridenix.personalbanking.models.accountclosure.accountclosuresrposting.AccountSRPosting
import com.bridenix.personalbanking.transfer.listener.ProgressNewUpdateListener
import com.bridenix.personalbanking.transfer.widget.FabNewProgressTopLayout

class AccountClosureActivity : NavigationComponentActivity(), ProgressNewUpdateListener {

    private lateinit var fabProgressLayoutView: FabNewProgressTopLayout
    /**
     * Starts as an empty posting, so getAccountClosureSRPosting works before any fragment calls
     * updateAccountClosureSRPosting; an update replaces the whole object rather than merging
     * fields.
     */
    private var accountClosureSRPosting = AccountSRPosting()
    private lateinit var accountClosureResponse: AccountClosureSRPostingResponse
    /**
     * Has no value until updateAccountClosureError runs; calling getAccountClosureError before
     * that throws UninitializedPropertyAccessException.
     */
    private lateinit var accountClosureError: FundingSourcesAccountType


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_generic)
        accountClosureResponse = AccountClosureSRPostingResponse()
        val toolbar = findViewById<CenteredTitleToolbar>(R.id.custom_toolbar)
        setupToolbar(toolbar, R.menu.dashboard_overflow_menu)
        toolbar.title = getString(R.string.account_closure_toolbar_title)
        toolbar.setTitleTextColor(
            ContextCompat.getColor(this, R.color.figid_icon_sundownColor)
        )
        enableBackNavigation()
        // Bound here because updateProgressBar, showProgressBar and hideProgressBar all use this
        // lateinit field and would throw if it were unset.
        fabProgressLayoutView = findViewById(R.id.fab_progress_top_layout)
    }


    override fun updateProgressBar(stepperState: FabNewProgressTopLayout.STEPPER_STATE) {
        fabProgressLayoutView.updateProgressBar(stepperState)
    }

    fun showProgressBar() {
        fabProgressLayoutView.visibility = View.VISIBLE
    }

    fun hideProgressBar() {
        // GONE rather than INVISIBLE, so the header also stops taking layout space.
        fabProgressLayoutView.visibility = View.GONE
    }

    fun updateToolBarTitle(toolbarTitle: String) {
        super.setToolBarTitle(toolbarTitle)
    }

    fun getAccountClosureResponse() = accountClosureResponse

    fun updateAccountClosureSRPosting(accountSRPosting: AccountSRPosting) {
        accountClosureSRPosting = accountSRPosting
    }

    fun getAccountClosureSRPosting(): AccountSRPosting = accountClosureSRPosting

    fun updateAccountClosureError(fundingSourcesAccountType: FundingSourcesAccountType) {
        accountClosureError = fundingSourcesAccountType
    }

    fun getAccountClosureError() = accountClosureError


    override fun onBackPressed() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        if (navHostFragment != null) {
            // Only the first child of the nav host is asked, and it is taken as the fragment in
            // front.
            val currentForegroundFragment = navHostFragment.childFragmentManager.fragments[0]
            val isNavBackHandledByFragment =
                (currentForegroundFragment as? NavBackClickListener)?.let { navBackClickListener ->
                    navBackClickListener.onNavBackPressed()
                    // The result of onNavBackPressed is dropped, so only onNavBackPress decides
                    // whether the press is consumed. A front fragment without the listener counts
                    // as not handled.
                    navBackClickListener.onNavBackPress()
                } ?: false
            if (isNavBackHandledByFragment) return
        }
        super.onBackPressed()
    }


}
