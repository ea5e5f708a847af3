/*
 * The app's error alerts for screens that show a failure outside the usual showError path.
 */
package com.bridenix.personalbanking.home.utils

import androidx.fragment.app.FragmentActivity
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.widgets.CustomAlertDialogWithIcon

object Utils {

    /** Tells that a document could not be downloaded: the alert icon, the title and the reason. */
    @JvmStatic
    fun showDownloadDocumentCustomErrorInfo(activity: FragmentActivity, title: String?, message: String?) {
        if (activity.isFinishing) return
        CustomAlertDialogWithIcon()
            .setIconResource(R.drawable.ic_alert)
            .setIconBackgroundColor(R.color.alert_icon_background)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButtonListener(activity.getString(R.string.ok), null)
            .show(activity)
    }

    /** Tells why a SWIFT transfer's advice could not be had: the alert icon and the reason. */
    @JvmStatic
    fun showSwiftTransferCustomErrorInfo(activity: FragmentActivity, message: String?) {
        showDownloadDocumentCustomErrorInfo(activity, null, message)
    }

    /** Tells that a request timed out: the alert icon, the title and the message. */
    @JvmStatic
    fun showTimeoutErrorInfo(activity: FragmentActivity, title: String?, message: String?) {
        showDownloadDocumentCustomErrorInfo(activity, title, message)
    }
}
