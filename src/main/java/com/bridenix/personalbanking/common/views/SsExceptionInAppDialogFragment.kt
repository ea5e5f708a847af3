/*
 * The self-service journeys' exception pop-up: a centre image, a heading and content text (their
 * sizes and colour resources may be given), a primary and a secondary button and a close icon. A
 * button runs its action and closes the pop-up when it is asked to; the close icon always closes.
 */
package com.bridenix.personalbanking.common.views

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
 * Build it with newInstance, then assign the three action lambdas before showing it. Each lambda
 * defaults to doing nothing. The settings are held in plain fields, not in arguments.
 */
class SsExceptionInAppDialogFragment : DialogFragment() {
    private var headingText: String? = null
    private var contentText: String? = null
    private var centerImageResId: Int? = null
    private var crossImageResId: Int? = null
    private var primaryButtonText: String? = null
    private var secondaryButtonText: String? = null
    private var isCloseIconVisible = false
    private var shouldCloseOnPrimaryAction = true
    private var shouldCloseOnSecondaryAction = true
    private var headerSize: Float? = null
    private var headerColor: Int? = null
    private var descSize: Float? = null
    private var descColor: Int? = null

    var primaryButtonAction: () -> Unit = {}
    var secondaryButtonAction: () -> Unit = {}
    var closeButtonAction: () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.in_app_popup_dialog, container, false)
        val image = view.findViewById<ImageView>(R.id.in_app_popup_image)
        // The image shows only for a non-null, non-zero resource id; 0 counts as no image.
        image.visibility = if (centerImageResId != null && centerImageResId != 0) View.VISIBLE else View.GONE
        centerImageResId?.takeIf { it != 0 }?.let { image.setImageResource(it) }
        style(view.findViewById(R.id.in_app_popup_title), headingText, headerSize, headerColor)
        style(view.findViewById(R.id.in_app_popup_description), contentText, descSize, descColor)
        // The lambda reads primaryButtonAction at click time, so an action assigned after the view
        // was created still runs.
        button(view.findViewById(R.id.in_app_popup_primary), primaryButtonText, shouldCloseOnPrimaryAction) {
            primaryButtonAction()
        }
        button(view.findViewById(R.id.in_app_popup_secondary), secondaryButtonText, shouldCloseOnSecondaryAction) {
            secondaryButtonAction()
        }
        val close = view.findViewById<ImageView>(R.id.in_app_popup_close)
        // The close icon shows only when isCloseIconVisible is true. Its click runs
        // closeButtonAction, then always dismisses, whatever the shouldClose flags say.
        close.visibility = if (isCloseIconVisible) View.VISIBLE else View.GONE
        // A crossImageResId of null or 0 keeps the layout's own close icon.
        crossImageResId?.takeIf { it != 0 }?.let { close.setImageResource(it) }
        close.setOnClickListener {
            closeButtonAction()
            dismiss()
        }
        return view
    }

    /**
     * The text is always set, and null clears it. A size, in scaled pixels as textSize takes it,
     * applies only when given. A colour resource id, resolved against the current context, also
     * applies only when given. Otherwise the layout's own values stay.
     */
    private fun style(view: TextView, text: String?, size: Float?, color: Int?) {
        view.text = text
        size?.let { view.textSize = it }
        color?.let { view.setTextColor(ContextCompat.getColor(requireContext(), it)) }
    }

    /**
     * Null or empty text hides the button. Otherwise a click runs the action first and dismisses
     * afterwards only when closes is true, so the action runs while the pop-up is still showing.
     */
    private fun button(view: TextView, text: String?, closes: Boolean, action: () -> Unit) {
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        view.text = text
        view.setOnClickListener {
            action()
            if (closes) dismiss()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            headingText: String?, contentText: String?,
            centerImageResId: Int?, crossImageResId: Int?,
            primaryButtonText: String?, secondaryButtonText: String?,
            isCancelable: Boolean, isCloseIconVisible: Boolean,
            shouldCloseOnPrimaryAction: Boolean, shouldCloseOnSecondaryAction: Boolean,
            headerSize: Float?, headerColor: Int?, descSize: Float?, descColor: Int?
        ): SsExceptionInAppDialogFragment = SsExceptionInAppDialogFragment().also {
            it.headingText = headingText
            it.contentText = contentText
            it.centerImageResId = centerImageResId
            it.crossImageResId = crossImageResId
            it.primaryButtonText = primaryButtonText
            it.secondaryButtonText = secondaryButtonText
            // isCancelable is DialogFragment's own flag. When false, back presses and outside taps
            // do not close the pop-up, leaving only the buttons and the close icon.
            it.isCancelable = isCancelable
            it.isCloseIconVisible = isCloseIconVisible
            it.shouldCloseOnPrimaryAction = shouldCloseOnPrimaryAction
            it.shouldCloseOnSecondaryAction = shouldCloseOnSecondaryAction
            it.headerSize = headerSize
            it.headerColor = headerColor
            it.descSize = descSize
            it.descColor = descColor
        }
    }
}
