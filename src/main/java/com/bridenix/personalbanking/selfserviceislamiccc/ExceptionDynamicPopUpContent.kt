/*
 * The content of the exception pop-up: an optional icon (its tint a colour resource), a title and
 * a message (their text sizes and colour resources may be given), and primary and secondary
 * buttons and a close icon, each running its action.
 */
package com.bridenix.personalbanking.selfserviceislamiccc

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bridenix.personalbanking.R

class ExceptionDynamicPopUpContent(
    private val title: String?,
    private val message: String?,
    private val iconRes: Int?,
    private val iconColor: Int?,
    private val primaryText: String?,
    private val secondaryText: String?,
    private val titleTextSize: Float?,
    private val titleTextColor: Int?,
    private val messageTextSize: Float?,
    private val messageTextColor: Int?,
    private val onPrimary: () -> Unit,
    private val onSecondary: () -> Unit,
    private val onClose: () -> Unit
) {

    /** Fills the pop-up's view (layout/in_app_popup_dialog). */
    fun bind(view: View) {
        val icon = view.findViewById<ImageView>(R.id.in_app_popup_image)
        icon.visibility = if (iconRes != null && iconRes != 0) View.VISIBLE else View.GONE
        iconRes?.takeIf { it != 0 }?.let { icon.setImageResource(it) }
        iconColor?.let { icon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(view.context, it)) }
        style(view.findViewById(R.id.in_app_popup_title), title, titleTextSize, titleTextColor)
        style(view.findViewById(R.id.in_app_popup_description), message, messageTextSize, messageTextColor)
        view.findViewById<TextView>(R.id.in_app_popup_primary).apply {
            text = primaryText
            setOnClickListener { onPrimary() }
        }
        view.findViewById<TextView>(R.id.in_app_popup_secondary).apply {
            text = secondaryText
            setOnClickListener { onSecondary() }
        }
        view.findViewById<View>(R.id.in_app_popup_close).setOnClickListener { onClose() }
    }

    private fun style(view: TextView, text: String?, size: Float?, color: Int?) {
        view.text = text
        size?.let { view.textSize = it }
        color?.let { view.setTextColor(ContextCompat.getColor(view.context, it)) }
    }
}
