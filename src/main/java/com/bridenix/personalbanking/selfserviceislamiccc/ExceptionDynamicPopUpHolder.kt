/*
 * The exception pop-up over an activity: shows the content its builder makes (handed the action
 * that closes the pop-up), with the primary and secondary buttons and the close icon shown as
 * asked. Cancelling it runs onClose; the buttons' own actions are the content's.
 */
package com.bridenix.personalbanking.selfserviceislamiccc

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.bridenix.personalbanking.R

class ExceptionDynamicPopUpHolder(
    private val showPrimary: Boolean,
    private val showSecondary: Boolean,
    private val showClose: Boolean,
    private val onPrimary: () -> Unit,
    private val onSecondary: () -> Unit,
    private val onClose: () -> Unit,
    private val content: (closeAction: () -> Unit) -> ExceptionDynamicPopUpContent
) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.in_app_popup_dialog, container, false)
        content { dismiss() }.bind(view)
        view.findViewById<View>(R.id.in_app_popup_primary).visibility = if (showPrimary) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.in_app_popup_secondary).visibility = if (showSecondary) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.in_app_popup_close).visibility = if (showClose) View.VISIBLE else View.GONE
        return view
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onClose()
    }

    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, ExceptionDynamicPopUpHolder::class.java.simpleName)
    }
}
