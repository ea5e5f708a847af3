/*
 * Runs the loan (or Ijarah) deferral journey as one activity that holds state shared by the
 * screens inside it. onCreate sets up the toolbar and picks its title by theme. It also caches the
 * progress stepper view and reads any preselected loan from the launching intent. The deferral
 * response and the selected loan list are lateinit fields behind plain accessors, so each setter
 * must run before its getter, or Kotlin throws UninitializedPropertyAccessException. The progress
 * helpers all use the view cached in onCreate, so they may only be called after it.
 */
package com.bridenix.personalbanking.applynewproduct.applyloan.views

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.builders.NavigationComponentActivity
import com.bridenix.personalbanking.common.helpers.CommonUtils
import com.bridenix.personalbanking.common.widgets.CenteredTitleToolbar
import com.bridenix.personalbanking.models.loan.responses.LoanDetail
import com.bridenix.personalbanking.models.loan.responses.SetupLoanDeferralResponse
import com.bridenix.personalbanking.transfer.listener.ProgressNewUpdateListener
import com.bridenix.personalbanking.transfer.widget.FabNewProgressTopLayout

class ApplyLoanDeferralActivity () : NavigationComponentActivity(), ProgressNewUpdateListener {

    private lateinit var fabProgressLayoutView: FabNewProgressTopLayout
    private lateinit var loanDeferralResponse: SetupLoanDeferralResponse
    /**
     * Other classes can read this, but only this activity writes it. It stays null when the intent
     * has no "Loan_details" extra.
     */
    var preSelectedLoan: LoanDetail? = null
        private set
    private lateinit var loanDetailList: ArrayList<LoanDetail>

    fun getLoanDeferralResponse(): SetupLoanDeferralResponse {
        return loanDeferralResponse
    }

    fun setLoanDeferralResponse(loanDeferralResponse: SetupLoanDeferralResponse) {
        this.loanDeferralResponse = loanDeferralResponse
    }

    fun getSelectedLoanList(): ArrayList<LoanDetail> {
        return loanDetailList
    }

    fun setSelectedLoanList(loanDetailList: ArrayList<LoanDetail>) {
        this.loanDetailList = loanDetailList
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_apply_loan_deferral)

        val toolbar = findViewById<CenteredTitleToolbar>(R.id.toolbar)
        setupToolbar(toolbar, R.menu.generic_menu)

        // The Islamic theme gets the Ijarah deferral title; every other theme gets the payment
        // deferral title.
        toolbar.title = getString(
                if (CommonUtils.isIslamicTheme()) R.string.title_ijarah_deffral
                else R.string.title_payment_deferral_page)
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white))

        enableBackNavigation()

        fabProgressLayoutView = findViewById(R.id.progress_bar)

        // The extra is read only once, in onCreate, so screens that read preSelectedLoan later see
        // the value from the launching intent.
        preSelectedLoan = intent.getParcelableExtra("Loan_details")

    }

    fun showProgressBar() {
        fabProgressLayoutView.visibility = View.VISIBLE
    }

    fun hideProgressBar() {
        fabProgressLayoutView.visibility = View.GONE
    }

    /**
     * Passes the stepper state straight to the cached layout, so the hosted screens can drive the
     * top progress bar through the listener interface.
     */
    override fun updateProgressBar(currentState: FabNewProgressTopLayout.STEPPER_STATE) {
        fabProgressLayoutView.updateProgressBar(currentState)
    }

}
