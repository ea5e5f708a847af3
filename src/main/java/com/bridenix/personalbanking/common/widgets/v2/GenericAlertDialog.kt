/*
 * The app's two-button alert (title, message, positive and negative buttons) built from
 * AlertDialogParams. A button runs its listener, then closes the dialog; a dangerous action shows
 * its positive button in red.
 */
package com.bridenix.personalbanking.common.widgets.v2

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.bridenix.personalbanking.models.AlertDialogParams

class GenericAlertDialog : DialogFragment() {
    /**
     * Empty params until getInstance replaces them.
     */
    private var params: AlertDialogParams = AlertDialogParams()
    /**
     * The setter is hidden from Java, so Java callers use setPositiveButtonListener, which wraps
     * an OnClickListener into this lambda.
     */
    @set:JvmSynthetic
    var positiveButtonListener: ((View) -> Unit)? = null
    @set:JvmSynthetic
    var negativeButtonListener: ((View) -> Unit)? = null

    fun setPositiveButtonListener(listener: View.OnClickListener) {
        positiveButtonListener = { listener.onClick(it) }
    }

    fun setNegativeButtonListener(listener: View.OnClickListener) {
        negativeButtonListener = { listener.onClick(it) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(params.title)
            .setMessage(params.message)
            .setPositiveButton(params.positiveButtonText, null)
            .setNegativeButton(params.negativeButtonText, null)
            .create()
        // The buttons exist only once the dialog is shown, so clicks are bound here.
        // setOnClickListener replaces the dialog's own button handling, so closing goes through
        // bind's dismiss.
        dialog.setOnShowListener {
            // The listener is read when the dialog shows, so one set after getInstance but before
            // showing is used.
            bind(dialog.getButton(DialogInterface.BUTTON_POSITIVE), positiveButtonListener)
            bind(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), negativeButtonListener)
            if (params.isDangerAction) {
                // The red colour is applied on every show, after the buttons are bound.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.RED)
            }
        }
        return dialog
    }

    /**
     * The listener runs first, then the dialog closes; a null listener just closes it.
     */
    private fun bind(button: View, listener: ((View) -> Unit)?) {
        button.setOnClickListener {
            listener?.invoke(it)
            dismiss()
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(params: AlertDialogParams): GenericAlertDialog =
            GenericAlertDialog().also { it.params = params }
    }
}
