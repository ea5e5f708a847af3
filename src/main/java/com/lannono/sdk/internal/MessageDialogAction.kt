/*
 * Works like the titled action but has no title, and takes its two button labels from the invoking
 * activity's string resources. The dialog is stored in presenter.currentDialog before show, so a
 * pause can close it. Each click dismisses first, then runs its action.
 */
package com.lannono.sdk.internal

import android.app.Activity
import callsign.api.StringIds

class MessageDialogAction(
    private val presenter: DialogPresenter,
    private val message: String,
    private val primaryAction: () -> Unit,
    private val secondaryAction: () -> Unit
) : (Activity) -> Unit {

    override fun invoke(activity: Activity) {
        val dialog = ErrorDialog.Builder(activity)
            .setMessage(message)
            .setPrimary(activity.getString(StringIds.dialogPrimaryLabel)) {
                presenter.dismissThen(primaryAction)
            }
            .setSecondary(activity.getString(StringIds.dialogSecondaryLabel)) {
                presenter.dismissThen(secondaryAction)
            }
            .setCancelable(false)
            .build()

        presenter.currentDialog = dialog
        dialog.show()
    }

}
