/*
 * The app's bottom sheet built from BottomSheetParams: a top icon, a title, body paragraphs (with
 * tappable links or HTML styling when the params ask) and up to three buttons. A button runs its listener, then closes the sheet; the sheet can be dragged
 * away only when the params say so.
 */
package com.bridenix.personalbanking.common.widgets.v2

import android.os.Bundle
import android.text.Html
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.models.BottomSheetParams
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class GenericBottomSheetDetails : BottomSheetDialogFragment() {
    private var params: BottomSheetParams = BottomSheetParams()
    /**
     * The setter is hidden from Java; Java callers use the matching set…Listener method, which
     * wraps an OnClickListener.
     */
    @set:JvmSynthetic
    var primaryButtonListener: ((View) -> Unit)? = null
    @set:JvmSynthetic
    var secondaryButtonListener: ((View) -> Unit)? = null
    @set:JvmSynthetic
    var tertiaryButtonListener: ((View) -> Unit)? = null

    fun setPrimaryButtonListener(listener: View.OnClickListener) {
        primaryButtonListener = { listener.onClick(it) }
    }

    fun setSecondaryButtonListener(listener: View.OnClickListener) {
        secondaryButtonListener = { listener.onClick(it) }
    }

    fun setTertiaryButtonListener(listener: View.OnClickListener) {
        tertiaryButtonListener = { listener.onClick(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.generic_bottom_sheet_details, container, false)
        val icon = view.findViewById<ImageView>(R.id.bottom_sheet_icon)
        // For example, topIconShown true with icon 0 hides the icon; a non-zero icon is still
        // loaded when topIconShown is false.
        icon.visibility = if (params.topIconShown && params.icon != 0) View.VISIBLE else View.GONE
        if (params.icon != 0) icon.setImageResource(params.icon)
        view.findViewById<TextView>(R.id.bottom_sheet_title).text = params.title
        val bodies = view.findViewById<LinearLayout>(R.id.bottom_sheet_bodies)
        // A null list adds no paragraphs; each entry becomes a new TextView appended after the
        // layout's existing children.
        params.bodies?.forEach { body ->
            bodies.addView(TextView(requireContext()).apply {
                // The mask is set before the text, because TextView links the text when it is set.
                if (params.isAutoLinkEnable) autoLinkMask = Linkify.ALL
                // HTML is parsed only when isSpannable is true and the body is not null; a null
                // body gives an empty paragraph.
                text = if (params.isSpannable && body != null) Html.fromHtml(body, Html.FROM_HTML_MODE_LEGACY) else body
            })
        }
        // The listener is passed as a lambda that reads the field at click time, so a listener set
        // after the view is built still applies.
        bind(view.findViewById(R.id.bottom_sheet_primary), params.primaryButtonText) { primaryButtonListener }
        bind(view.findViewById(R.id.bottom_sheet_secondary), params.secondaryButtonText) { secondaryButtonListener }
        bind(view.findViewById(R.id.bottom_sheet_tertiary), params.tertiaryButtonText) { tertiaryButtonListener }
        return view
    }

    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.behavior?.isDraggable = params.draggable
    }

    private fun bind(button: TextView, text: String?, listener: () -> ((View) -> Unit)?) {
        // Null or empty text hides the button; its click listener is still attached.
        button.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        button.text = text
        button.setOnClickListener {
            // The listener is looked up at click time and runs before the sheet closes.
            listener()?.invoke(it)
            dismiss()
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(params: BottomSheetParams): GenericBottomSheetDetails =
            GenericBottomSheetDetails().also { it.params = params }
    }
}
