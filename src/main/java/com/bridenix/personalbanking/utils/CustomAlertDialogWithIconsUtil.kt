/*
 * The app's ready-made alerts around a view the caller builds: the "cancel this process?" question
 * and the delete (or permission) confirmation.
 */
package com.bridenix.personalbanking.utils

import android.view.View
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.helpers.FABSharedPref
import com.bridenix.personalbanking.common.widgets.CustomAlertDialogWithIcon

object CustomAlertDialogWithIconsUtil {

    @JvmStatic
    fun getProcessCancelDialog(view: View): CustomAlertDialogWithIcon = withContent(view)

    @JvmStatic
    fun getSureToDeleteAlertMessage(view: View): CustomAlertDialogWithIcon = withContent(view)

    private fun withContent(view: View): CustomAlertDialogWithIcon {
        val dialog = CustomAlertDialogWithIcon()
            .setIconResource(R.drawable.ic_alert)
            .setIconBackgroundColor(R.color.alert_icon_background)
            .setCanceledOnTouchOutside(false)
        dialog.setCustomContentView(view)
        return dialog
    }

    /** The alert that a service is closed to minor customers; callers add its button. */
    @JvmStatic
    fun getMinorAccessDeniedDialog(): CustomAlertDialogWithIcon {
        val context = FABSharedPref.getContext()
        return CustomAlertDialogWithIcon()
            .setIconResource(R.drawable.ic_alert)
            .setIconBackgroundColor(R.color.alert_icon_background)
            .setTitle(context.getString(R.string.minor_access_denied_title))
            .setMessage(context.getString(R.string.minor_access_denied_message))
    }
}
