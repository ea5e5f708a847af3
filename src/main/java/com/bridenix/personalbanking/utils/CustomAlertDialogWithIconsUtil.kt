/*
 * The app's ready-made alerts around a view the caller builds: the "cancel this process?" question
 * the delete (or permission) confirmation and the minors' access-denied alert.
 */
package com.bridenix.personalbanking.utils

import android.view.View
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.widgets.CustomAlertDialogWithIcon

object CustomAlertDialogWithIconsUtil {

    @JvmStatic
    fun getProcessCancelDialog(view: View): CustomAlertDialogWithIcon = withContent(view)

    @JvmStatic
    fun getSureToDeleteAlertMessage(view: View): CustomAlertDialogWithIcon = withContent(view)

    /** The alert that a service is closed to minor customers; callers add its button. */
    @JvmStatic
    fun getMinorAccessDeniedDialog(): CustomAlertDialogWithIcon = CustomAlertDialogWithIcon()
        .setIconResource(R.drawable.ic_alert)
        .setIconBackgroundColor(R.color.alert_icon_background)
        .setTitleAndMessage(R.string.minor_access_denied_title, R.string.minor_access_denied_message)

    private fun withContent(view: View): CustomAlertDialogWithIcon {
        val dialog = CustomAlertDialogWithIcon()
            .setIconResource(R.drawable.ic_alert)
            .setIconBackgroundColor(R.color.alert_icon_background)
            .setCanceledOnTouchOutside(false)
        dialog.setCustomContentView(view)
        return dialog
    }
}
