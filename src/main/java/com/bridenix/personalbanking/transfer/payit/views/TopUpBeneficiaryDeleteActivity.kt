/*
 * Shows the delete screen for a single beneficiary passed as a Serializable extra under
 * BENEFICIARY. onCreate styles the toolbar and stores the beneficiary. It titles the screen by
 * whether it is a PayItBeneficiary, then pushes TopUpBeneficiaryDeleteFragment, or finishes when
 * the extra is absent. handleCloseClick subscribes to the toolbar menu publisher and answers the
 * close item with a leave-without-saving confirmation.
 */
package com.bridenix.personalbanking.transfer.payit.views

import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.builders.AbstractActivity
import com.bridenix.personalbanking.common.helpers.CommonUtils
import com.bridenix.personalbanking.common.listener.YesNoListener
import com.bridenix.personalbanking.common.widgets.CustomAlertDialogWithIcon
import com.bridenix.personalbanking.transfer.instanttransfer.add.model.Beneficiary
import com.bridenix.personalbanking.transfer.instanttransfer.add.model.PayItBeneficiary
import com.bridenix.personalbanking.utils.CustomAlertDialogWithIconsUtil

class TopUpBeneficiaryDeleteActivity : AbstractActivity() {
    /**
     * Assigned in onCreate only when the extra is present, before the fragment is pushed. If the
     * extra is missing it stays uninitialized and the activity finishes.
     */
    lateinit var beneficiary: Beneficiary
    /**
     * Kept in a field so the listener callbacks can dismiss the same dialog instance that was
     * shown. It is replaced on every close tap.
     */
    private var customAlertDialog: CustomAlertDialogWithIcon? = null

    companion object {
        const val BENEFICIARY: String = "topup.delete.beneficiary"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payit_beneficiary_delete)
        val toolbar = findViewById<Toolbar>(R.id.coreToolbar)
        setupToolbar(toolbar, R.drawable.ic_back_arrow)
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white))
        enableBackNavigation()
        // rootView walks up from the toolbar layout to the top of the view hierarchy, so the
        // off_white background covers the whole screen.
        val rootView = findViewById<View>(R.id.toolbarLayout).rootView
        rootView.setBackgroundColor(ContextCompat.getColor(this, R.color.off_white))

        // The extra is read twice; this null check guards the cast on the next line.
        if (intent?.extras?.getSerializable(BENEFICIARY) != null) {
            this.beneficiary = intent.extras?.getSerializable(BENEFICIARY) as Beneficiary
            // A PayItBeneficiary gets the pay_it_beneficiaries title; any other Beneficiary gets
            // top_up_beneficiaries.
            var title = if (beneficiary is PayItBeneficiary) {
                getString(R.string.pay_it_beneficiaries)
            } else {
                getString(R.string.top_up_beneficiaries)
            }
            setToolBarTitle(title)

            pushFragment(TopUpBeneficiaryDeleteFragment())
        } else {
            Log.d("TopUpDelete", "No Beneficiary type found")
            finish()
        }
    }

    fun handleCloseClick() {
        // menuToolbarPublisher must be non-null when this is called. The subscription is handed to
        // setDisposable, and only the action_close item is acted on.
        setDisposable(menuToolbarPublisher!!.subscribe { toolbarMenuItem: MenuItem ->
            when (toolbarMenuItem.itemId) {
                R.id.action_close -> {
                    customAlertDialog =
                        CustomAlertDialogWithIconsUtil.getProcessCancelDialog(
                            CommonUtils.getViewForProcessCancellation(
                                this,
                                object : YesNoListener {
                                    override fun onNoClicked() {
                                        // Dismisses only when the dialog exists and is still
                                        // visible; otherwise a No tap does nothing.
                                        if (customAlertDialog != null && customAlertDialog!!.isVisible) {
                                            customAlertDialog!!.dismiss()
                                        }
                                    }

                                    override fun onYesClicked() {
                                        // finish runs only inside the visibility check, so a Yes
                                        // tap while the dialog is not visible leaves the activity
                                        // open.
                                        if (customAlertDialog != null && customAlertDialog!!.isVisible) {
                                            customAlertDialog!!.dismiss()
                                            finish()
                                        }
                                    }
                                },
                                getString(R.string.do_you_want_to_leave_without_saving_dashes)
                            )
                        )
                    // Called after the field is assigned, so the callbacks above see the dialog
                    // that is actually on screen.
                    customAlertDialog!!.show(this)
                }
            }
        })
    }
}
