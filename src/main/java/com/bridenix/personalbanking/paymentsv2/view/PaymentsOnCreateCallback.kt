/*
 * The payment screens' toolbar clicks: the close item asks whether to leave the payment, and Yes
 * closes the screen.
 */
package com.bridenix.personalbanking.paymentsv2.view

import android.view.MenuItem
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.helpers.CommonUtils
import com.bridenix.personalbanking.common.listener.YesNoListener
import com.bridenix.personalbanking.utils.CustomAlertDialogWithIconsUtil
import io.reactivex.functions.Consumer

class PaymentsOnCreateCallback(private val activity: PaymentsActivity) : Consumer<MenuItem> {

    override fun accept(menuItem: MenuItem) {
        // Every item other than the close item is ignored.
        if (menuItem.itemId != R.id.action_close) return
        // Both callbacks read activity.customAlertDialog when clicked, so they dismiss the dialog
        // stored on the activity just below, not one from an earlier click.
        val view = CommonUtils.getViewForProcessCancellation(activity, object : YesNoListener {
            override fun onNoClicked() {
                activity.customAlertDialog.dismiss()
            }

            override fun onYesClicked() {
                activity.customAlertDialog.dismiss()
                // The dialog is dismissed before finish, so it is not left attached to a finishing
                // activity.
                activity.finish()
            }
        }, activity.getString(R.string.msg_payment_process_cancel))
        activity.customAlertDialog = CustomAlertDialogWithIconsUtil.getProcessCancelDialog(view)
        activity.customAlertDialog.show(activity)
    }
}
