/*
 * The app's ready-made alerts around a view the caller builds: the "cancel this process?" question
 * and the delete (or permission) confirmation; the alerts that a file is too large to share; and
 * the onboarding alerts (why an application goes to lead generation, an Emirates ID card that
 * can't be read).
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

    /** A statement over 5 MB can't be shared. */
    @JvmStatic
    fun getCannotShareStatmentDialog(): CustomAlertDialogWithIcon = cannotShare(R.string.cannot_share_statement_message)

    /** A document of the document list over 20 MB can't be shared. */
    @JvmStatic
    fun getCannotShareViewAllDocsDialog(): CustomAlertDialogWithIcon = cannotShare(R.string.cannot_share_view_all_docs_message)

    private fun cannotShare(message: Int): CustomAlertDialogWithIcon {
        val context = FABSharedPref.getContext()
        return CustomAlertDialogWithIcon()
            .setIconResource(R.drawable.ic_alert)
            .setIconBackgroundColor(R.color.alert_icon_background)
            .setTitle(context.getString(R.string.cannot_share_title))
            .setMessage(context.getString(message))
            .setPositiveButtonListener(context.getString(R.string.ok), null)
    }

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

    /** Why the application goes on as a lead; callers add its button. */
    @JvmStatic
    fun getLeadGenerationReasonDialog(title: String, message: String): CustomAlertDialogWithIcon =
        CustomAlertDialogWithIcon()
            .setIconResource(R.drawable.ic_alert)
            .setIconBackgroundColor(R.color.alert_icon_background)
            .setTitle(title)
            .setMessage(message)
            .setCanceledOnTouchOutside(false)

    /** The Emirates ID card can't be read (NFC switched off, say); its button runs action. */
    @JvmStatic
    fun getEmiratesCardErrorDialog(title: String, message: String, action: () -> Unit): CustomAlertDialogWithIcon =
        getLeadGenerationReasonDialog(title, message)
            .setPositiveButton(FABSharedPref.getContext().getString(R.string.emirates_card_error_action)) { action() }
}
