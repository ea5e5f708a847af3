/*
 * Shows a titled, non-cancelable two-button dialog on whichever activity it is invoked with, and
 * registers it as the presenter's current dialog.
 */
package com.lannono.sdk.internal

import android.app.Activity

class TitledDialogAction(
    private val presenter: DialogPresenter,
    private val title: String,
    private val message: String,
    private val primaryText: String,
    private val secondaryText: String,
    private val primaryAction: () -> Unit,
    private val secondaryAction: () -> Unit
) : (Activity) -> Unit {

    override fun invoke(activity: Activity) {
        val dialog = ErrorDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPrimary(primaryText) {
                // Each button closes the dialog through the presenter first, then runs its own
                // action.
                presenter.dismissThen(primaryAction)
            }
            .setSecondary(secondaryText) {
                presenter.dismissThen(secondaryAction)
            }
            .setCancelable(false)
            .build()

        presenter.currentDialog = dialog
        dialog.show()
    }
}
