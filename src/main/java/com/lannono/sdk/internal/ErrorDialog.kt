/*
 * Builds and displays an alert dialog from a custom inflated layout, configured through the nested
 * Builder. The Builder collects an optional title, message, two button labels with listeners and a
 * cancelable flag, and build() copies them into a fresh ErrorDialog. show() fills only the views
 * whose values are non-null and makes them visible. It also replaces any dialog this instance is
 * still showing. dismiss() closes and forgets the current one, so calling it again does nothing.
 */
package com.lannono.sdk.internal

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import callsign.api.LayoutIds
import callsign.api.StringResourceIds
import callsign.api.ViewIds
import com.appdynamics.eumagent.runtime.c_2

class ErrorDialog(private val context: Context) {

    /**
     * Set only by Builder.build. A null value leaves the matching view at whatever visibility the
     * layout gives it.
     */
    private var title: String? = null
    private var message: String? = null
    private var primaryText: String? = null
    private var secondaryText: String? = null
    private var cancelable: Boolean? = null
    private var primaryListener: View.OnClickListener? = null
    private var secondaryListener: View.OnClickListener? = null

    /**
     * The window from the most recent show, kept so it can be closed later. It is null when
     * nothing is showing.
     */
    var dialog: AlertDialog? = null

    /**
     * A new view is inflated on every call, so showing twice rebuilds the dialog from the current
     * fields. The method returns this for chaining.
     */
    fun show(): ErrorDialog {
        val inflater = LayoutInflater.from(context)
        val dialogView = inflater.inflate(LayoutIds.dialogLayout, null)

        val dialogTitleView = dialogView.findViewById<TextView>(ViewIds.dialogTitle)
        val dialogMessageView = dialogView.findViewById<TextView>(ViewIds.dialogMessage)
        val dialogPrimaryButton = dialogView.findViewById<Button>(ViewIds.dialogPrimaryButton)
        val dialogSecondaryButton = dialogView.findViewById<Button>(ViewIds.dialogSecondaryButton)

        title?.let {
            dialogTitleView.visibility = View.VISIBLE
            dialogTitleView.text = it
        }

        message?.let {
            dialogMessageView.visibility = View.VISIBLE
            dialogMessageView.text = it
        }

        // A listener is attached only when a label is set, so a listener without text never takes
        // effect.
        primaryText?.let {
            dialogPrimaryButton.visibility = View.VISIBLE
            dialogPrimaryButton.text = it
            // instrumented click listener registration
            c_2.C(dialogPrimaryButton,primaryListener)
        }

        secondaryText?.let {
            dialogSecondaryButton.visibility = View.VISIBLE
            dialogSecondaryButton.text = it
            c_2.C(dialogSecondaryButton,secondaryListener)
        }

        // Closes this instance's earlier window first, so two copies never stack.
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
            dialog = null
        }

        // The second argument of AlertDialog.Builder is the theme resource id.
        val newDialog = AlertDialog.Builder(context, StringResourceIds.firstId)
            .setView(dialogView)
            .setCancelable(cancelable ?: true)
            .create()
        newDialog.show()
        dialog = newDialog

        return this
    }

    fun dismiss() {
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
            dialog = null
        }
    }

    /**
     * Each setter overwrites its value and returns the builder. build() may be called again, and
     * each call yields an independent ErrorDialog.
     */
    class Builder(private val context: Context)  {
        private var title: String? = null
        private var message: String? = null
        private var primaryText: String? = null
        private var secondaryText: String? = null
        private var cancelable: Boolean? = null
        private var primaryListener: View.OnClickListener? = null
        private var secondaryListener: View.OnClickListener? = null

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun setMessage(message: String): Builder {
            this.message = message
            return this
        }

        fun setPrimary(text: String, listener: View.OnClickListener): Builder {
            this.primaryText = text
            this.primaryListener = listener
            return this
        }

        /**
         * The listener may be null, which shows a button that reacts to no click.
         */
        fun setSecondary(text: String, listener: View.OnClickListener?): Builder {
            this.secondaryText = text
            this.secondaryListener = listener
            return this
        }

        fun setCancelable(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            return this
        }

        fun build() = ErrorDialog(context).also {
            it.title = title
            it.message = message
            it.primaryText = primaryText
            it.secondaryText = secondaryText
            it.cancelable = cancelable
            it.primaryListener = primaryListener
            it.secondaryListener = secondaryListener
        }
    }
}
