/*
 * Runs the add-beneficiary flow by hosting one of two navigation graphs, chosen by an intent flag,
 * and wiring a single activity-scoped view model's LiveData to loading, error and navigation
 * handling. addBeneficiary starts a risk-identifier transaction built from the beneficiary field.
 * Depending on the reply, the beneficiary is added at once or only after a Callsign step-up
 * succeeds. A successful add navigates onward with the cooling period, and country, subCountry and
 * transferOptions hold selections kept on the activity.
 */
package com.bridenix.personalbanking.transfer.instanttransfer.add.views

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.bridenix.personalbanking.FABApplication
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.builders.NavigationComponentActivity
import com.bridenix.personalbanking.common.helpers.AppCache
import com.bridenix.personalbanking.common.helpers.CommonUtils
import com.bridenix.personalbanking.common.service.Event
import com.bridenix.personalbanking.common.widgets.CustomAlertDialogWithIcon
import com.bridenix.personalbanking.common.widgets.PbTextView
import com.bridenix.personalbanking.dsk.CallSignUtils
import com.bridenix.personalbanking.dsk.models.CallsignTxnAuthModel
import com.bridenix.personalbanking.models.transfer.response.SubCountry
import com.bridenix.personalbanking.transfer.instanttransfer.add.model.Beneficiary
import com.bridenix.personalbanking.transfer.instanttransfer.add.viewmodel.AddBeneficiaryOtpViewModel
import com.bridenix.personalbanking.transfer.instanttransfer.country.model.Country
import com.bridenix.personalbanking.transfer.instanttransfer.country.model.TransferTypeOptions
import com.bridenix.personalbanking.transfer.listener.ProgressInternationalUpdateListener
import com.bridenix.personalbanking.transfer.widget.FabInternationalProgressTopLayout

class AddBeneficiaryActivity : NavigationComponentActivity(), ProgressInternationalUpdateListener {

    companion object {
        /**
         * Intent extra key: only a true boolean picks the international graph, while a missing
         * extra or false falls back to the local graph.
         */
        const val ADD_INTERNATIONAL = "add.beneficiary.type"
    }

    var isRemittance: Boolean = false
    var subCountry: SubCountry? = null
    lateinit var viewModel: AddBeneficiaryOtpViewModel
    lateinit var country: Country
    /**
     * Must be assigned before addBeneficiary or any Callsign callback runs, since all of them read
     * it and an unset lateinit throws.
     */
    lateinit var beneficiary: Beneficiary

    override fun isUplift(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_beneficiary)
        setupToolbar(findViewById(R.id.toolbar), R.drawable.ic_callsign_close)
        enableBackNavigation()
        setToolBarTitle(getString(R.string.add_beneficiary))

        // Null when the intent has no extras, which the == true check below treats the same as
        // false.
        val isAddInternational = intent.extras?.getBoolean(ADD_INTERNATIONAL)

        if (isAddInternational == true) {
            setupNavigation(R.navigation.add_beneficiary_nav_graph)
        } else {
            setupNavigation(R.navigation.add_beneficiary_nav_graph_local)
        }

        // Scoped to the activity, so the same instance and its pending LiveData survive
        // configuration changes.
        viewModel = ViewModelProvider(this).get(AddBeneficiaryOtpViewModel::class.java)

        viewModel.showLoading.observe(this) {
            showProgresDialog()
        }
        viewModel.dismissLoading.observe(this) {
            hideProgressDialog()
        }
        viewModel.showError.observe(this) {
            showError(it)
        }
        viewModel.addBeneficiaryResponse.observe(this) {
            // The pair's first value is the beneficiary that was added, and the second is the
            // server reply carrying the result and cooling period.
            if (it.second.result.isSuccess) {
                val bundle = Bundle().apply {
                    putInt("coolingPeriod", it.second.coolingPeriodTime)
                    putSerializable("beneficiary", it.first)
                }
                // The confirm screen receives the cooling period and beneficiary under the keys
                // "coolingPeriod" and "beneficiary".
                findNavController(R.id.nav_host_fragment).navigate(
                    R.id.action_addBeneficiaryEnterOtpFragment_to_addBeneficiaryConfirmPaymentActivity2,
                    bundle
                )
            } else {
                showError(it.second.result.errorInfo)
            }
        }

        (viewModel as CallsignTxnAuthModel).initiateRiskIdentifierTxnSuccess.observe(this) {
            // Without step-up the add goes straight through; otherwise Callsign processing runs
            // first, and the dialog is shown only if an operation actually started.
            if (!it.isStepupAuthenticationRequired) {
                viewModel.add(beneficiary)
            } else {
                (viewModel as CallsignTxnAuthModel).callsignProcessRequestData()
                if (CallSignUtils.isCallsignOperationInProgress()) {
                    showProgresDialog()
                }
            }
        }
        (viewModel as CallsignTxnAuthModel).processRequestSucess.observe(this) {
            // Callsign approval resumes the same add that the no-step-up branch performs.
            viewModel.add(beneficiary)
        }
        (viewModel as CallsignTxnAuthModel).initiateRiskIdentifierTxnFailure.observe(this) {
            showError(it)
        }
        (viewModel as CallsignTxnAuthModel).processRequestFailure.observe(this) {
            // Hides the dialog that the step-up branch may have shown before reporting the
            // failure.
            hideProgressDialog()
            showError(it)
        }
    }

    /**
     * Replaces whatever graph the host fragment already had, so the start destination comes from
     * the chosen graph.
     */
    private fun setupNavigation(navigation: Int) {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val providerNavController = navHostFragment.navController
        val inflater = providerNavController.navInflater.inflate(navigation)
        navHostFragment.navController.setGraph(inflater)
    }

    /**
     * Returns null instead of throwing while country is still unassigned.
     */
    fun getSelectedCountry(): Country? {
        if (::country.isInitialized) {
            return country
        }
        return null
    }

    /**
     * Shared blue double-tick styling used by the success dialog.
     */
    private fun getCommonCustomAlertLayout(): CustomAlertDialogWithIcon {
        val layout = CustomAlertDialogWithIcon()
        layout.setIconBackgroundColor(R.color.blue_1975D1)
            .setIconResource(R.drawable.ic_double_tick)
            .setAlertTextColor(R.color.blue_1975D1)
        return layout
    }

    var transferOptions: TransferTypeOptions = TransferTypeOptions()
    /**
     * Stops a running Callsign operation when the screen leaves the foreground, so its progress
     * dialog does not linger.
     */
    override fun onPause() {
        super.onPause()
        if (CallSignUtils.isCallsignOperationInProgress()) {
            hideProgressDialog()
            CallSignUtils.stopCallsignOperation()
        }
    }

    /**
     * Transaction code, transfer type and beneficiary map are all derived from the beneficiary
     * field, and the stepper is set to full before any reply arrives.
     */
    fun addBeneficiary() {
        viewModel.initiateRiskIdentifierTxn(
            viewModel.getTxnCode(beneficiary),
            true,
            viewModel.getTransferType(beneficiary),
            beneMap = viewModel.getBeneMap(beneficiary)
        )
        updateProgressBar(FabInternationalProgressTopLayout.STEPPER_STATE.FULL_STATE)
    }

    @SuppressLint("InflateParams")
    fun showAddBeneficiarySuccessDialog(coolingPeriod: Int){
        // Sets the "recall_dashboard_api" cache flag to true before the dialog appears.
        AppCache.addToAppCache("recall_dashboard_api", true)
        val title = getString(R.string.success)
        val positiveButton = getString(R.string.ok)
        val negativeButton = getString(R.string.remitview)
        val successView =
            LayoutInflater.from(this).inflate(R.layout.add_beneficiary_success_view, null, false)
        val successText = successView.findViewById<PbTextView>(R.id.successText)
        // A cooling period of 0 or less shows the plain success text, while a positive value such
        // as 30 is formatted through CommonUtils.getCoolingTime into the cooling-period message.
        if (coolingPeriod > 0) {
            successText.text = getString(
                R.string.success_coolingPeriod,
                CommonUtils.getCoolingTime(this, coolingPeriod)
            )
        } else {
            successText.text = getString(R.string.add_ben_success)
        }
        successView.findViewById<View>(R.id.divider).visibility = View.GONE
        successView.findViewById<View>(R.id.callsignDetails).visibility = View.GONE
        val layout = getCommonCustomAlertLayout()
        layout.setIsPunchedHeader(false)
            .setDialogWidth(resources.getDimension(R.dimen.dialog_width).toInt())
            .setTitle(title)
            .disableTitleTextCaps(true)
            .setCustomContentView(successView)
            .setPositiveButton(title = positiveButton) { _ ->
                (application as FABApplication).bus().send(Event.TRANSFER_HOME)
                // Posts TRANSFER_HOME on the application bus, then finishes this activity and
                // every activity below it in the task.
                finishAffinity()
            }
            .setNegativeButton(title = negativeButton) { _ ->
                layout.dismiss()
                // Dismisses the dialog explicitly before leaving, since the dialog cannot be
                // cancelled by touch or back.
                backToHome(this)
            }
            .setCanceledOnTouchOutside(false)
            .show(this)
            .setCancelable(false)

    }

    /**
     * Forwards stepper state from the listener interface to the top progress layout.
     */
    override fun updateProgressBar(state: FabInternationalProgressTopLayout.STEPPER_STATE) {
        findViewById<FabInternationalProgressTopLayout>(R.id.top_progress_internationl).updateProgressBar(
            state
        )
    }

    /**
     * Progress layout visibility is toggled only by this method and hideProgressBar.
     */
    fun showProgressBar() {
        findViewById<FabInternationalProgressTopLayout>(R.id.top_progress_internationl).visibility =
            View.VISIBLE
    }

    fun hideProgressBar() {
        findViewById<FabInternationalProgressTopLayout>(R.id.top_progress_internationl).visibility =
            View.GONE
    }

}
