/*
 * Shows the user's international beneficiaries in a tabbed list and lets them start a transfer to
 * one, edit one or delete one. Every visible change comes from a view model through LiveData
 * streams. onCreate registers all observers, inflates the layout, and then initializeViews builds
 * the tabs and the RecyclerView adapter. Deletion runs in stages. A row's delete click stores
 * mBeneToDelete and asks for side details, which come back as a confirmation dialog. Confirming
 * starts a risk check, which either deletes at once or first runs a step-up callsign request. Tab
 * changes, the toolbar edit toggle and bus events all switch the adapter between normal and delete
 * mode.
 */
package com.bridenix.personalbanking.transfer.instanttransfer.beneficiaries.views

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.bridenix.personalbanking.FABApplication
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.builders.AbstractActivity
import com.bridenix.personalbanking.common.builders.Router
import com.bridenix.personalbanking.common.helpers.ProductUtils
import com.bridenix.personalbanking.common.service.Event
import com.bridenix.personalbanking.common.widgets.v2.GenericAlertDialog
import com.bridenix.personalbanking.common.widgets.v2.GenericBottomSheetDetails
import com.bridenix.personalbanking.databinding.ActivityInternationalTransfersLayoutBinding
import com.bridenix.personalbanking.dsk.CallSignUtils
import com.bridenix.personalbanking.dsk.views.DskDataHolder
import com.bridenix.personalbanking.models.AlertDialogParams
import com.bridenix.personalbanking.models.BottomSheetParams
import com.bridenix.personalbanking.models.enums.TransactionCodes
import com.bridenix.personalbanking.models.enums.TransferTypes
import com.bridenix.personalbanking.models.transfer.response.BeneficiaryType
import com.bridenix.personalbanking.stores.BeneficiaryFactory
import com.bridenix.personalbanking.transfer.instanttransfer.add.model.Beneficiary
import com.bridenix.personalbanking.transfer.instanttransfer.add.model.InternationalInstantBeneficiary
import com.bridenix.personalbanking.transfer.instanttransfer.add.model.InternationalWalletBeneficiary
import com.bridenix.personalbanking.transfer.instanttransfer.beneficiaries.adapter.BeneficiaryItemClickListener
import com.bridenix.personalbanking.transfer.instanttransfer.beneficiaries.adapter.InternationalBeneficiariesAdapter
import com.bridenix.personalbanking.transfer.instanttransfer.beneficiaries.viewmodel.InternationalBeneficiariesViewModel
import com.bridenix.personalbanking.transfer.instanttransfer.edit.views.EditSwiftBeneficiaryActivity
import com.google.android.material.tabs.TabLayout

import ka.a_2
import la.b_2

class InternationalBeneficiariesActivity : AbstractActivity(), BeneficiaryItemClickListener, View.OnClickListener {

    /**
     * Subscription to the application event bus, created only when an edit screen is opened. It is
     * disposed when the view model next reports either list state, and in onDestroy.
     */
    private var beneficiaryDisposable: b_2? = null
    /**
     * True while rows show delete controls; it is read by the menu label and flipped by the menu
     * click.
     */
    private var isEditableMode = false

    private var adapter: InternationalBeneficiariesAdapter? = null
    private lateinit var mLinearLayoutManager: LinearLayoutManager
    private var editMenu: MenuItem? = null
    /**
     * Beneficiary chosen for deletion. It is set before the side-details request and read by every
     * later stage of the delete flow, including the nickname in the dialog titles and the success
     * sheet.
     */
    private var mBeneToDelete: Beneficiary? = null
    private lateinit var viewModel: InternationalBeneficiariesViewModel

    private lateinit var bindingView: ActivityInternationalTransfersLayoutBinding

    override fun isUplift(): Boolean {
        return true
    }

    /**
     * Disposes the current bus subscription if there is one. The field keeps the disposed
     * reference until the next edit click replaces it.
     */
    private fun clearDisposable() {
        beneficiaryDisposable?.dispose()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(InternationalBeneficiariesViewModel::class.java)
        // Both list-state observers drop the bus subscription before changing visibility, so a
        // bus-triggered refresh listens only until the next list result arrives.
        viewModel.noBeneficiariesView.observe(this, Observer {
            clearDisposable()
            showNoBeneficiariesAvailable()
        })

        viewModel.beneficiariesAvailableView.observe(this, Observer {
            clearDisposable()
            showBeneficiariesAvailable()
        })

        viewModel.updateBeneficiaries.observe(this, Observer {
            updateBeneficiaryList(it)
        })
        viewModel.showAddressUpdateDialog.observe(this, Observer {
            showAddressUpdatedDialog()
        })
        // The risk-check response stores its transaction reference for the callsign flow. If no
        // step-up is needed, the delete is sent at once. Otherwise the callsign request is sent,
        // and progress is shown only if a callsign operation is actually running;
        // processRequestSucess then sends the delete.
        viewModel.initiateRiskIdentifierTxnSuccess.observe(this, Observer {
            DskDataHolder.txnRef = it?.txnRef.toString()
            if (!it.isStepupAuthenticationRequired) {
                viewModel.deleteBeneficiary(mBeneToDelete!!)
            } else {
                viewModel.callsignProcessRequestData()
                if (CallSignUtils.isCallsignOperationInProgress()) {
                    viewModel.onStartProgress()
                }
            }
        })
        viewModel.processRequestSucess.observe(this, Observer {
            viewModel.deleteBeneficiary(mBeneToDelete!!)
        })
        // A risk-check failure shows the error without hiding progress, while a callsign failure
        // below hides progress first.
        viewModel.initiateRiskIdentifierTxnFailure.observe(this, Observer {
            showError(it)
        })
        viewModel.processRequestFailure.observe(this, Observer {
            hideProgressDialog()
            showError(it)
        })
        // The delete response's success flag chooses between the success sheet and the error held
        // in the result's errorInfo.
        viewModel.successResponse.observe(this, Observer {
            val result = it?.result
            if (result?.isSuccess!!) {
                showBeneficiaryDeletedDialog()
            } else {
                showError(it.result?.errorInfo)
            }
        })

        // Loading and error streams are shared by every view model call, so any request can raise
        // or clear the progress dialog.
        viewModel.showLoading.observe(this, Observer { showProgresDialog() })
        viewModel.dismissLoading.observe(this, Observer { hideProgressDialog() })
        viewModel.showError.observe(this, Observer { showError(it) })
        // The side-details request answers with a flag that selects the wording of the delete
        // confirmation.
        viewModel.showBeneficiaryDeleteDialog.observe(this, Observer { showBeneficiaryDeleteDialog(it) })

        bindingView = ActivityInternationalTransfersLayoutBinding.inflate(layoutInflater)
        setContentView(bindingView.root)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        // The edit menu resource is passed to setupToolbar, and the visible title is then set
        // separately from the beneficiary string.
        setupToolbar(toolbar, R.menu.menu_edit,getString(R.string.text_no_beneficiaries_add_transfers))
        setToolBarTitle(getString(R.string.beneficiaryText))
        enableBackNavigation()
        initializeViews()
    }

    private fun initializeViews() {
        initTabLayout()
        // The adapter starts from the view model's current list; later lists arrive through
        // updateBeneficiaryList.
        adapter = InternationalBeneficiariesAdapter(viewModel.beneficiaries, this)
        bindingView.beneficiaryRecyclerView.itemAnimator = DefaultItemAnimator()
        mLinearLayoutManager = LinearLayoutManager(this)
        bindingView.beneficiaryRecyclerView.layoutManager = mLinearLayoutManager
        bindingView.beneficiaryRecyclerView.adapter = adapter
        // Fixed size lets RecyclerView skip relayout of the list itself when item contents change.
        bindingView.beneficiaryRecyclerView.setHasFixedSize(true)
        // Both add links lead to the same handler in onClick.
        findViewById<View>(R.id.tvAddBen).setOnClickListener(this)
        findViewById<View>(R.id.tvAddBenNew).setOnClickListener(this)
    }

    private fun initTabLayout() {
        showEditMenu(true)
        bindingView.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                toggleEditMode(false)
                // Tab index maps to a filter: 0 all, 1 instant, 2 SWIFT, 3 mobile wallet. Any
                // other index leaves the filter unchanged but still leaves delete mode and resets
                // the label.
                when (tab.position) {
                    0 -> viewModel.filterBeneficiaryTransferType(BeneficiaryType.ALL_BENEFICIARY)
                    1 -> viewModel.filterBeneficiaryTransferType(BeneficiaryType.INTERNATIONAL_INSTANT)
                    2 -> viewModel.filterBeneficiaryTransferType(BeneficiaryType.INTERNATIONAL_SWIFT)
                    3 -> viewModel.filterBeneficiaryTransferType(BeneficiaryType.INTERNATIONAL_MOBILE_WALLET)
                }
                (editMenu?.actionView as TextView).text = getString(R.string.Edit)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // Explicitly selects the first tab once the listener is attached, and applies the shared
        // tab font.
        bindingView.tabLayout.run {
            selectTab(getTabAt(0))
            ProductUtils.setTabFont(this, this@InternationalBeneficiariesActivity)
        }
    }

    // Refreshes the list when a beneficiary was added or changed on another screen
    private fun setRxBusForFetchBeneficiaryList() {
        // Only NEW_BENEFICIARY_ADDED and MY_BENEFICIARY events act. Each one leaves delete mode
        // before refetching, so refreshed rows never appear with delete controls.
        clearDisposable()
        beneficiaryDisposable = ia.k_2.from((application as FABApplication).bus()
                .toObservable())
                .I(Ta.b_2.b())
                .y(a_2.a())
                .E {
                    if (it is Event &&
                            (it == Event.NEW_BENEFICIARY_ADDED || it == Event.MY_BENEFICIARY)) {
                        toggleEditMode(false)
                        viewModel.fetchBeneficiaryList()
                    }

                }
    }

    /**
     * The edit menu is hidden with the list because there is nothing to delete.
     */
    private fun showNoBeneficiariesAvailable() {
        bindingView.beneficiaryRecyclerView.visibility = View.GONE
        bindingView.viewEmptyBeneficiary.root.visibility = View.VISIBLE
        showEditMenu(false)
    }

    private fun showBeneficiariesAvailable() {
        bindingView.beneficiaryRecyclerView.visibility = View.VISIBLE
        bindingView.viewEmptyBeneficiary.root.visibility = View.GONE
        showEditMenu(true)
    }

    private fun showBeneficiaryDeleteDialog(isSiAvailable: Boolean) {
        val params = AlertDialogParams().apply {
            // When the flag is true, the title embeds the nickname, or an empty string when none
            // is stored, into the standing_orders_exist text, and a shorter confirmation message
            // is used.
            title = if (isSiAvailable) {
                String.format(getString(R.string.standing_orders_exist), mBeneToDelete?.nickName
                        ?: "")
            } else {
                getString(R.string.delete_beneficiary)
            }
            message = if (isSiAvailable) {
                getString(R.string.alert_are_you_sure)
            } else {
                getString(R.string.are_you_sure_you_want_to_remove_this_beneficiary)
            }
            positiveButtonText = getString(R.string.delete)
            negativeButtonText = getString(R.string.cancel)
            dangerAction = true
        }
        // Confirming only starts the risk check with the international delete transaction code and
        // the beneficiary's map. Nothing is removed until the observers in onCreate respond.
        // Cancel does nothing, and because the dialog is not cancelable, one of the two buttons
        // must be used.
        GenericAlertDialog.getInstance(params).apply {
            positiveButtonListener = {
                val deleteBeneficiaryTxnCode = TransactionCodes.getDeleteBeneficiaryTxnCode("INTERNATIONAL_FUNDS_TRANSFER")
                viewModel.initiateRiskIdentifierTxn(deleteBeneficiaryTxnCode, true, TransferTypes.INTERNATIONAL_FUNDS_TRANSFER, null, mBeneToDelete?.beneMap)
            }
            negativeButtonListener = {

            }
            isCancelable = false

        }.show(supportFragmentManager, "GenericAlertDialog")
    }

    /**
     * Sheet shown when the view model asks for an address update. Its primary button opens the
     * address update screen and closes this activity.
     */
    private fun showAddressUpdatedDialog() {
        val params = BottomSheetParams()
        params.draggable = true
        params.icon = R.drawable.no_effect
        params.title = getString(R.string.updateAddress)
        params.bodies = mutableListOf(getString(R.string.messageAddressUpdate))
        params.primaryButtonText = getString(R.string.update_now)
        params.secondaryButtonText = getString(R.string.cancel)
        GenericBottomSheetDetails.getInstance(params).apply {
            primaryButtonListener = {
                Router.ADDRESS_UPDATE_V2.navigateToActivity(this@InternationalBeneficiariesActivity)
                finish()
            }
        }.show(supportFragmentManager, "GenericBottomSheet")
    }

    private fun showBeneficiaryDeletedDialog() {
        // Shown only when a beneficiary to delete is stored. OK reloads the list, shows the edit
        // menu again and leaves delete mode.
        mBeneToDelete?.run {
            val params = BottomSheetParams()
            params.draggable = false
            params.icon = R.drawable.ic_beneficiary_tick_new
            params.title = getString(R.string.html_text_beneficiary_deleted)
            params.bodies = mutableListOf<String>(getString(R.string.html_text_beneficiary_s_deleted, nickName))
            params.primaryButtonText = getString(R.string.ok)
            params.topIconShown = true
            GenericBottomSheetDetails.getInstance(params).apply {
                primaryButtonListener = {
                    viewModel.fetchBeneficiaryList()
                    showEditMenu(true)
                    toggleEditMode(false)
                }
                isCancelable = false
            }.show(supportFragmentManager, "GenericBottomSheet")
        }
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            // Both add links open the add screen with the add.beneficiary.type flag set to true.
            R.id.tvAddBen, R.id.tvAddBenNew -> {
                val bundle = Bundle().apply {
                    putBoolean("add.beneficiary.type", true)
                }
                Router.ADD_BENEFICIARY.navigateToActivity(this, bundle)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_edit, menu)
        editMenu = menu.findItem(R.id.menu_settings)
        (editMenu?.actionView as TextView).apply {
            // The label follows the current mode, so a menu recreated during delete mode reads
            // Cancel; clicking it flips the mode.
            text = getString(if (isEditableMode) R.string.cancel else R.string.Edit)
            setOnClickListener {
                toggleEditMode(!isEditableMode)
            }
        }
        editMenu?.isVisible = bindingView.viewEmptyBeneficiary.root.visibility != View.VISIBLE
        return true
    }

    override fun onEditBeneficiaryItemClick(beneficiary: Beneficiary) {
        // Subscribes to the bus before leaving, so a saved edit reloads the list on return.
        setRxBusForFetchBeneficiaryList()
        // Mobile wallet and instant types, matched by enum name ignoring case, go to the shared
        // edit screen with the serialized beneficiary. Every other type goes to the SWIFT edit
        // screen after conversion through BeneficiaryFactory.
        if ("INTERNATIONAL_MOBILE_WALLET".equals(beneficiary.type.name, true) || "INTERNATIONAL_INSTANT".equals(beneficiary.type.name, true)) {
            val bundle = Bundle()
            bundle.putSerializable("beneficiary_details", beneficiary)
            bundle.putBoolean("edit_instant_beneficiary", true)
            Router.EDIT_BENEFICIARY.navigateToActivity(this, bundle)
        } else {
            val intent = Intent(this, EditSwiftBeneficiaryActivity::class.java)
            intent.putExtra(EditSwiftBeneficiaryActivity.EDIT_BENEFICIARY, BeneficiaryFactory.getBeneficiary(beneficiary))
            intent.putExtra(EditSwiftBeneficiaryActivity.EDIT_INTERNATIONAL_BENEFICIARY, true)
            startActivity(intent)
        }
    }


    override fun onBeneficiaryItemClick(beneficiary: Beneficiary) {
        // Instant and wallet beneficiaries go to TRANSFER_MAIN with the whole object. Any other
        // type goes to FAB_TRANSFER with only the transfer type, account number and nickname.
        if (beneficiary is InternationalInstantBeneficiary) {
            val bundle = Bundle()
            bundle.putSerializable("beneficiary_details", beneficiary)
            Router.TRANSFER_MAIN.navigateToActivity(this, bundle)
        } else if(beneficiary is InternationalWalletBeneficiary){
            val bundle = Bundle()
            bundle.putSerializable("beneficiary_details", beneficiary)
            Router.TRANSFER_MAIN.navigateToActivity(this, bundle)
        } else {
            val bundle = Bundle()
            bundle.putString("transfer_type", "INTERNATIONAL_FUNDS_TRANSFER")
            bundle.putString("transfer_destination", beneficiary.number)
            bundle.putString("transfer_dest_nick_name", beneficiary.nickName)
            Router.FAB_TRANSFER.navigateToActivity(this, bundle)
        }

    }

    override fun onDeleteBeneficiaryItemClick(beneficiary: Beneficiary) {
        // The target is stored before the request because the dialog and delete observers read it
        // later.
        mBeneToDelete = beneficiary
        viewModel.fetchBenefSideDetails(beneficiary)
    }

    private fun updateBeneficiaryList(beneficiaryList: List<Beneficiary>?) {
        // A null list is ignored, so the current rows stay on screen.
        beneficiaryList?.let {
            adapter?.updateBeneficiaryList(it)
        }
    }

    /**
     * Stores the mode, rewrites the menu label and passes the mode together with the last visible
     * row position to the adapter. The layout manager is set in initializeViews during onCreate,
     * before any toggle can run.
     */
    private fun toggleEditMode(isEditable: Boolean) {
        isEditableMode = isEditable

        editMenu?.run {
            val view = actionView as TextView
            view.text = getString(R.string.Edit)
            view.text = getString(if (isEditableMode) R.string.cancel else R.string.Edit)
        }

        adapter?.updateDeleteBeneficiaryMode(isEditableMode, mLinearLayoutManager.findLastVisibleItemPosition())

    }

    /**
     * Public helper; it has no effect until onCreateOptionsMenu has stored editMenu.
     */
    fun showEditMenu(show: Boolean) {
        editMenu?.isVisible = show
    }

    /**
     * Disposing here ends a bus subscription that the list-state observers have not already
     * cleared.
     */
    override fun onDestroy() {
        super.onDestroy()
        clearDisposable()
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen during a callsign operation hides progress and stops the operation,
        // so no progress dialog stays up while the activity is in the background.
        if (CallSignUtils.isCallsignOperationInProgress()) {
            hideProgressDialog()
            CallSignUtils.stopCallsignOperation()
        }
    }
}
