/*
 * The pop-up that shows a CreditCardInAppContentComponent over an activity. Cancelling it runs the
 * content's dismiss action, then logs the user out (forceLogOutOnDismiss) or sends them to log in
 * again (reAuthRequired) when asked.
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
import com.bridenix.personalbanking.common.builders.AbstractActivity

class CustomCardCreatedPopUpHolder(
    private val content: () -> CreditCardInAppContentComponent,
    private val activity: AbstractActivity,
    private val forceLogOutOnDismiss: Boolean = false,
    private val reAuthRequired: Boolean = false
) : DialogFragment() {

    private var component: CreditCardInAppContentComponent? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.in_app_popup_dialog, container, false)
        component = content().also { it.bind(view) { dismiss() } }
        return view
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        component?.dismiss?.invoke()
        if (forceLogOutOnDismiss) {
            activity.logoutUser()
        } else if (reAuthRequired) {
            activity.redirectToLoginOrRegistration()
        }
    }

    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, CustomCardCreatedPopUpHolder::class.java.simpleName)
    }
}
