/*
 * Edits an international beneficiary: it reads the beneficiary from the launching intent, chooses
 * a navigation graph by beneficiary type and country, and passes the beneficiary into that graph.
 * Saving starts with editBeneficiary, which asks the view model for a risk check. If step-up
 * authentication is needed, a callsign request runs first, and its success fills the stepper and
 * submits through add; otherwise add runs at once. The add response opens a success bottom sheet
 * or shows an error, and onPause stops any callsign operation still running.
 */
package com.bridenix.personalbanking.transfer.instanttransfer.edit.views

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavArgument
import androidx.navigation.fragment.NavHostFragment
import com.bridenix.personalbanking.FABApplication
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.builders.NavigationComponentActivity
import com.bridenix.personalbanking.common.helpers.AppCache
import com.bridenix.personalbanking.common.service.Event
import com.bridenix.personalbanking.common.widgets.CustomAlertDialogWithIcon
import com.bridenix.personalbanking.common.widgets.v2.GenericBottomSheetDetails
import com.bridenix.personalbanking.dsk.CallSignUtils
import com.bridenix.personalbanking.models.BottomSheetParams
import com.bridenix.personalbanking.models.ErrorInfo
import com.bridenix.personalbanking.models.transfer.response.SubCountry
import com.bridenix.personalbanking.transfer.instanttransfer.add.model.Beneficiary
import com.bridenix.personalbanking.transfer.instanttransfer.add.model.InternationalInstantBeneficiary
import com.bridenix.personalbanking.transfer.instanttransfer.add.model.InternationalWalletBeneficiary
import com.bridenix.personalbanking.transfer.instanttransfer.add.viewmodel.AddBeneficiaryOtpViewModel
import com.bridenix.personalbanking.transfer.listener.ProgressInternationalUpdateListener
import com.bridenix.personalbanking.transfer.widget.FabInternationalProgressTopLayout

class EditInternationalBeneficiaryActivity : NavigationComponentActivity(),
    ProgressInternationalUpdateListener {

    /**
     * Intent extra keys that callers use to pass the beneficiary and the instant-beneficiary flag.
     */
    companion object {
        const val BENEFICIARY_EDIT_DETAILS = "beneficiary_details"
        const val EDIT_INSTANT_BENEFICIARY = "edit_instant_beneficiary"
    }

    private var isFromInstantBeneficiary: Boolean = false
    /**
     * This is assigned only when the intent has extras, so a launch without them leaves it unset
     * and any later access throws UninitializedPropertyAccessException.
     */
    lateinit var beneficiary: Beneficiary
    lateinit var viewModel: AddBeneficiaryOtpViewModel
    var subCountry: SubCountry? = null
    override fun isUplift(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_edit_beneficiary)
        setupToolbar(findViewById<Toolbar>(R.id.toolbar), title = getString(R.string.edit_beneficiary))
        enableBackNavigation()

        // Routing: an instant beneficiary in India gets the India graph, one in the UK or EU gets
        // the UK/EU graph, any other country gets the SWIFT graph, a wallet beneficiary gets the
        // wallet graph, and any other Beneficiary subtype gets no graph at all.
        if (intent.extras != null) {
            beneficiary = intent.extras!!.getSerializable(BENEFICIARY_EDIT_DETAILS) as Beneficiary
            isFromInstantBeneficiary = intent.extras!!.getBoolean(EDIT_INSTANT_BENEFICIARY, false)
            if (beneficiary is InternationalInstantBeneficiary) {
                // country is asserted non-null, so an instant beneficiary without a country throws
                // here.
                if ((beneficiary as InternationalInstantBeneficiary).country!!.isIndia)
                    setupNavigation(
                        beneficiary,
                        R.navigation.edit_international_beneficiary_india_graph
                    )
                else if ((beneficiary as InternationalInstantBeneficiary).country!!.isUK || (beneficiary as InternationalInstantBeneficiary).country!!.isEU)
                    setupNavigation(
                        beneficiary,
                        R.navigation.edit_international_beneficiary_uk_eu_graph
                    )
                else
                    setupNavigation(
                        beneficiary,
                        R.navigation.edit_international_beneficiary_swift_graph
                    )
            } else if (beneficiary is InternationalWalletBeneficiary) {
                setupNavigation(
                    beneficiary,
                    R.navigation.edit_international_beneficiary_wallet_graph
                )
            }
        }

        // ViewModelProviders.of scopes the view model to this activity, so it survives
        // configuration changes.
        viewModel = ViewModelProviders.of(this).get(AddBeneficiaryOtpViewModel::class.java)
        viewModel.showLoading.observe(this, Observer { showProgresDialog() })
        viewModel.dismissLoading.observe(this, Observer { hideProgressDialog() })
        viewModel.showError.observe(this, Observer { error -> showError(error) })

        // it.second holds the edit response; on success its cooling period is passed to the success
        // sheet, otherwise the result's errorInfo is shown.
        viewModel.addBeneficiaryResponse.observe(this, Observer {
            val editBeneficiaryResponse = it.second
            val isSuccess =
                editBeneficiaryResponse?.result?.isSuccess
            if (isSuccess!!) {
                showEditBeneficiarySuccessDialog(editBeneficiaryResponse.coolingPeriodTime)

            } else {
                val errorInfo = editBeneficiaryResponse.result.errorInfo
                showError(errorInfo)
            }
        });

        // The risk check decides the path: without step-up the edit is submitted straight away,
        // with step-up a callsign request must succeed first.
        viewModel.initiateRiskIdentifierTxnSuccess.observe(this, Observer {
            if (!it.isStepupAuthenticationRequired) {
                viewModel.add(beneficiary)
            } else {
                viewModel.callsignProcessRequestData()
                if (CallSignUtils.isCallsignOperationInProgress()) {
                    // The progress dialog is shown here directly because callsign progress does
                    // not come through the showLoading event.
                    showProgresDialog()
                }
            }
        })

        // Step-up has passed, so the stepper is set to full before the same beneficiary is
        // submitted.
        viewModel.processRequestSucess.observe(this, Observer {
            updateProgressBar(FabInternationalProgressTopLayout.STEPPER_STATE.FULL_STATE)
            viewModel.add(beneficiary)
        })

        viewModel.initiateRiskIdentifierTxnFailure.observe(this, Observer { errorInfo: ErrorInfo ->
            showError(errorInfo)
        });
        viewModel.processRequestFailure.observe(this, Observer { errorInfo: ErrorInfo ->
            hideProgressDialog()
            showError(errorInfo)
        });

    }

    /**
     * The transaction code, transfer type and beneficiary map are all derived from the current
     * beneficiary, so it must be set before this is called.
     */
    fun editBeneficiary() {
        viewModel.initiateRiskIdentifierTxn(
            viewModel.getTxnCode(beneficiary),
            true,
            viewModel.getTransferType(beneficiary),
            beneMap = viewModel.getBeneMap(beneficiary)
        )

    }

    override fun onPause() {
        super.onPause()
        // A callsign operation left running in the background is stopped, and its progress dialog
        // is dismissed with it.
        if (CallSignUtils.isCallsignOperationInProgress()) {
            hideProgressDialog()
            CallSignUtils.stopCallsignOperation()
        }
    }

    /**
     * The graph is inflated, the beneficiary is attached as the default value of the
     * "EditInternationalBeneficiary" argument, and only then is the graph assigned, so the start
     * destination can read it.
     */
    private fun setupNavigation(beneficiary: Beneficiary, navigationId: Int) {

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.navigation_host_fragment_edit_details) as NavHostFragment
        val navigationController = navHostFragment.navController
        val inflater = navigationController.navInflater
        val graph = inflater.inflate(navigationId)
        val args = NavArgument.Builder()
            .setDefaultValue(beneficiary).build()
        graph.addArgument("EditInternationalBeneficiary", args)
        navHostFragment.navController.graph = graph
    }

    @SuppressLint("InflateParams")
    fun showEditBeneficiarySuccessDialog(coolingPeriod: Int) {
        // Sets the "recall_dashboard_api" cache flag before the sheet appears, so it is set
        // whichever button the user later taps.
        AppCache.addToAppCache("recall_dashboard_api", true)

        val bottomSheetParams  = BottomSheetParams()
        bottomSheetParams.draggable = false
        bottomSheetParams.icon = R.drawable.ic_success_green
        bottomSheetParams.title = getString(R.string.beneficiary_details_edit_success)

        val body = getString(R.string.edit_beneficiary_msg)
        val bodyList = ArrayList<String>()
        bodyList.add(body)
        bottomSheetParams.bodies = bodyList
        bottomSheetParams.primaryButtonText = getString(R.string.yes_done_button)
        bottomSheetParams.tertiaryButtonText = getString(R.string.button_cancel)
        val bottomSheetInstance = GenericBottomSheetDetails.getInstance(bottomSheetParams)

        // Done closes this screen and sends MY_BENEFICIARY on the application bus.
        bottomSheetInstance.setPrimaryButtonListener {
            finish()
            (application as FABApplication).bus().send(Event.MY_BENEFICIARY)
        }
        bottomSheetInstance.setTertiaryButtonListener {
            backToHome(this)
        }
        bottomSheetInstance.show(supportFragmentManager, "GenericBottomSheet")
    }

    /**
     * Forwards stepper updates to the layout; the non-null assertion throws if the current layout
     * has no internationalStepperProgress view.
     */
    override fun updateProgressBar(state: FabInternationalProgressTopLayout.STEPPER_STATE) {
        findViewById<FabInternationalProgressTopLayout>(R.id.internationalStepperProgress)!!.updateProgressBar(
            state
        )
    }

    /**
     * Builds an icon alert with a blue icon background, mariner text colour and a size-22 title,
     * and returns it so the caller can add the rest.
     */
    private fun getCommonCustomAlertLayout(): CustomAlertDialogWithIcon {
        val customAlertView = CustomAlertDialogWithIcon()
        customAlertView.setIconBackgroundColor(R.color.app_blue_bg)
            .setIconResource(2131232799)
            .setAlertTextColor(R.color.mariner)
            .setAlertTitleTextSize(R.dimen.fontsize_22)

        return customAlertView
    }
}
