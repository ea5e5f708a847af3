/*
 * A small tooltip: a text shown in a popup under its anchor view, which closes on a tap and then
 * tells its dismiss listener.
 */
package com.bridenix.personalbanking.utils.tooltip

import android.view.View
import android.widget.PopupWindow
import android.widget.TextView

class SimpleTooltip(private val anchorView: View, text: CharSequence) {

    interface OnDismissListener {
        fun onDismiss(tooltip: SimpleTooltip)
    }

    var onDismissListener: OnDismissListener? = null

    private val popup = PopupWindow(
        TextView(anchorView.context).apply { this.text = text },
        android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
        android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
        true
    ).apply {
        isOutsideTouchable = true
        contentView.setOnClickListener { dismiss() }
        setOnDismissListener { onDismissListener?.onDismiss(this@SimpleTooltip) }
    }

    fun show() {
        popup.showAsDropDown(anchorView)
    }

    fun dismiss() {
        popup.dismiss()
    }

    fun isShowing(): Boolean = popup.isShowing
}
