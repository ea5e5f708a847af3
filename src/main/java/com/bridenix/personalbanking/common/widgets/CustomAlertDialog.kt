/*
 * The app's dialog around a view the caller builds (setCustomContentView), shown over an activity.
 */
package com.bridenix.personalbanking.common.widgets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

open class CustomAlertDialog : DialogFragment() {
    protected var customContentView: View? = null
    private var canceledOnTouchOutside = true

    open fun setCustomContentView(view: View): CustomAlertDialog = apply { customContentView = view }

    open fun setCanceledOnTouchOutside(cancel: Boolean): CustomAlertDialog = apply {
        canceledOnTouchOutside = cancel
        dialog?.setCanceledOnTouchOutside(cancel)
    }

    fun show(activity: FragmentActivity): CustomAlertDialog = apply {
        show(activity.supportFragmentManager, javaClass.simpleName)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        customContentView?.also { (it.parent as? ViewGroup)?.removeView(it) }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(canceledOnTouchOutside)
    }
}
