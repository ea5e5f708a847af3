/*
 * The app's in-app pop-up: an icon (optionally tinted), a title and description (their text sizes
 * and colour resources may be given), a primary and a secondary button and a close icon, each
 * shown as asked. A button or the close icon runs its callback, then closes the pop-up.
 */
package com.bridenix.personalbanking.common.widgets

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.bridenix.personalbanking.R

/**
 * Every setting lives in fields filled by newInstance and read once in onCreateView when the
 * pop-up's view is built.
 */
class InAppPopUpDialogFragment : DialogFragment() {
    private var title: String? = null
    private var description: String? = null
    /**
     * A drawable resource id; null and 0 both hide the image.
     */
    private var icon: Int? = null
    /**
     * A colour resource id, resolved and applied as a single-colour tint.
     */
    private var iconTint: Int? = null
    private var primaryButtonText: String? = null
    private var secondaryButtonText: String? = null
    /**
     * By default only the primary button is shown; the secondary button and close icon stay hidden
     * unless asked for.
     */
    private var showCloseButton = false
    private var showPrimaryButton = true
    private var showSecondaryButton = false
    /**
     * Applied through the textSize setter, so the value is in scaled pixels; null keeps the
     * layout's size.
     */
    private var titleSize: Float? = null
    /**
     * Colour resource ids, resolved with ContextCompat.getColor; null keeps the layout's colour.
     */
    private var titleColor: Int? = null
    private var descriptionSize: Float? = null
    private var descriptionColor: Int? = null
    /**
     * The callbacks default to doing nothing, so a button with no action still closes the pop-up.
     */
    private var onPrimaryClick: () -> Unit = {}
    private var onSecondaryClick: () -> Unit = {}
    private var onClose: () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.in_app_popup_dialog, container, false)
        val image = view.findViewById<ImageView>(R.id.in_app_popup_image)
        // For example, icon = 0 gives GONE and no image is set; a tint is still applied to the
        // hidden view when one was given.
        image.visibility = if (icon != null && icon != 0) View.VISIBLE else View.GONE
        icon?.takeIf { it != 0 }?.let { image.setImageResource(it) }
        iconTint?.let { image.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), it)) }
        style(view.findViewById(R.id.in_app_popup_title), title, titleSize, titleColor)
        style(view.findViewById(R.id.in_app_popup_description), description, descriptionSize, descriptionColor)
        // bind returns the view with its own type, so the text can be set on the result; the text
        // is set even when the button is hidden.
        bind(view.findViewById<TextView>(R.id.in_app_popup_primary), showPrimaryButton, onPrimaryClick)
            .text = primaryButtonText
        bind(view.findViewById<TextView>(R.id.in_app_popup_secondary), showSecondaryButton, onSecondaryClick)
            .text = secondaryButtonText
        // The close icon has no text, so only its visibility and click are bound.
        bind(view.findViewById<ImageView>(R.id.in_app_popup_close), showCloseButton, onClose)
        return view
    }

    /**
     * The text is always set, and a null text clears it; a null size or colour leaves the layout's
     * value.
     */
    private fun style(view: TextView, text: String?, size: Float?, color: Int?) {
        view.text = text
        size?.let { view.textSize = it }
        color?.let { view.setTextColor(ContextCompat.getColor(requireContext(), it)) }
    }

    /**
     * The click listener is attached even when the view is hidden; the action runs before dismiss
     * is called.
     */
    private fun <V : View> bind(view: V, shown: Boolean, action: () -> Unit): V {
        view.visibility = if (shown) View.VISIBLE else View.GONE
        view.setOnClickListener {
            action()
            dismiss()
        }
        return view
    }

    companion object {
        @JvmStatic
        fun newInstance(
            title: String?, description: String?, icon: Int?, iconTint: Int?,
            primaryButtonText: String?, secondaryButtonText: String?,
            isCancelable: Boolean, showCloseButton: Boolean, showPrimaryButton: Boolean, showSecondaryButton: Boolean,
            titleSize: Float?, titleColor: Int?, descriptionSize: Float?, descriptionColor: Int?,
            onPrimaryClick: () -> Unit, onSecondaryClick: () -> Unit, onClose: () -> Unit
        ): InAppPopUpDialogFragment = InAppPopUpDialogFragment().also {
            it.title = title
            it.description = description
            it.icon = icon
            it.iconTint = iconTint
            it.primaryButtonText = primaryButtonText
            it.secondaryButtonText = secondaryButtonText
            // DialogFragment's own flag: false stops the back key and outside taps from closing
            // the pop-up.
            it.isCancelable = isCancelable
            it.showCloseButton = showCloseButton
            it.showPrimaryButton = showPrimaryButton
            it.showSecondaryButton = showSecondaryButton
            it.titleSize = titleSize
            it.titleColor = titleColor
            it.descriptionSize = descriptionSize
            it.descriptionColor = descriptionColor
            it.onPrimaryClick = onPrimaryClick
            it.onSecondaryClick = onSecondaryClick
            it.onClose = onClose
        }
    }
}
