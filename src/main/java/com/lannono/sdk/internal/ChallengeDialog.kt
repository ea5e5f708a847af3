/*
 * Shows modal alert dialogs in the SDK dialog theme. One kind is a single-button challenge whose
 * button label depends on whether this is the last attempt. The other is a two-button
 * confirmation. Both are non-cancelable, so back presses and outside taps do nothing and the user
 * must press a button to close them. The caller supplies the actions through callbacks.
 */
package com.lannono.sdk.internal

import android.content.Context
import android.content.DialogInterface
import callsign.api.StringIds
import callsign.api.StyleIds

internal class ChallengeDialog(private val context: Context) {

    /**
     * Runs onConfirm before dismissing, so the callback runs while the dialog is still showing.
     */
    fun showChallengeDialog(title: String?, message: String, isLastAttempt: Boolean, onConfirm: () -> Unit) {
        val buttonText = if (isLastAttempt) {
            context.resources.getString(StringIds.lastAttemptButton)
        } else {
            context.resources.getString(StringIds.defaultButton)
        }
        androidx.appcompat.app.AlertDialog.Builder(context, StyleIds.dialogTheme)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(buttonText) { dialog, _ ->
                onConfirm()
                dialog.dismiss()
            }
            .create()
            .let { dialog ->
                dialog.show()
            }
    }

    /**
     * The negative button only dismisses the dialog; any confirm action must come from
     * positiveClick, which the builder attaches to the positive button.
     */
    fun showConfirmDialog(
        title: String?,
        message: String,
        positiveClick: DialogInterface.OnClickListener,
        positiveButtonText: String,
        negativeButtonText: String
    ) {
        androidx.appcompat.app.AlertDialog.Builder(context, StyleIds.dialogTheme)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(positiveButtonText, positiveClick)
            .setNegativeButton(negativeButtonText) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
            .let { dialog ->
                dialog.show()
            }
    }
}
