/*
 * The app's alert: an icon on a coloured disc, a title, a message and up to two buttons, built
 * with chained setters and shown over an activity. A button runs its action, then closes the alert.
 */
package com.bridenix.personalbanking.common.widgets

import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.bridenix.personalbanking.R

class CustomAlertDialogWithIcon() : CustomAlertDialog() {
    private var host: FragmentActivity? = null
    private var onDismissed: (() -> Unit)? = null

    /** An alert built over the given activity, which show() then shows it on. */
    constructor(context: Context) : this() {
        host = context as? FragmentActivity
    }

    private var iconRes = 0
    private var iconBackgroundColor = 0
    private var title: String? = null
    private var message: String? = null
    private var positiveText: String? = null
    private var negativeText: String? = null
    private var onPositive: View.OnClickListener? = null
    private var onNegative: View.OnClickListener? = null
    private var titleColor = 0
    private var messageColor = 0
    private var dialogWidth = 0
    private var positiveBackground = 0
    private var positiveFont = 0
    private var negativeColor = 0

    fun setIconResource(@DrawableRes icon: Int) = apply { iconRes = icon }

    fun setIconBackgroundColor(@ColorRes color: Int) = apply { iconBackgroundColor = color }

    fun setTitle(title: String?) = apply { this.title = title }

    fun setAlertTextColor(@ColorRes color: Int) = apply { titleColor = color }

    fun setAlertMessageTextColor(@ColorRes color: Int) = apply { messageColor = color }

    /** Width of the alert in pixels. */
    fun setDialogWidth(width: Int) = apply { dialogWidth = width }

    fun setPositiveButtonBackground(@DrawableRes background: Int) = apply { positiveBackground = background }

    /** The font family of the positive button, given as the string resource holding its name. */
    fun setPositiveButtonFont(@StringRes font: Int) = apply { positiveFont = font }

    fun setNegativeButtonColor(@ColorRes color: Int) = apply { negativeColor = color }

    override fun setCanceledOnTouchOutside(cancel: Boolean): CustomAlertDialogWithIcon = apply {
        super.setCanceledOnTouchOutside(cancel)
    }

    fun setMessage(message: String?) = apply { this.message = message }

    @JvmOverloads
    fun setPositiveButton(text: String?, onPositiveButtonClick: (() -> Unit)? = null) =
        setPositiveButtonListener(text, onPositiveButtonClick?.let { action -> View.OnClickListener { action() } })

    @JvmOverloads
    fun setNegativeButton(text: String?, onNegativeButtonClick: (() -> Unit)? = null) =
        setNegativeButtonListener(text, onNegativeButtonClick?.let { action -> View.OnClickListener { action() } })

    /** The positive button's action, for a button whose text was set apart. */
    fun setPositiveClickListener(action: () -> Unit) = apply { onPositive = View.OnClickListener { action() } }

    /** Runs when the alert is dismissed, by a button or by the user. */
    fun setDialogDismissListener(action: () -> Unit) = apply { onDismissed = action }

    fun dismissDialog() = dismiss()

    /** Shows the alert over the activity it was built with. */
    fun show() = show(host!!)

    /** The positive button, with a listener that is handed the clicked button. */
    fun setPositiveButtonListener(text: String?, listener: View.OnClickListener?) = apply {
        positiveText = text
        onPositive = listener
    }

    fun setNegativeButtonListener(text: String?, listener: View.OnClickListener?) = apply {
        negativeText = text
        onNegative = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.custom_alert_dialog_with_icon, container, false)
        val icon = view.findViewById<ImageView>(R.id.iv_alert_icon)
        if (iconRes != 0) icon.setImageResource(iconRes)
        if (iconBackgroundColor != 0) icon.setBackgroundColor(ContextCompat.getColor(requireContext(), iconBackgroundColor))
        customContentView?.let { content ->
            // A caller's own view takes the place of the title, message and buttons.
            (content.parent as? ViewGroup)?.removeView(content)
            val body = view.findViewById<ViewGroup>(R.id.ll_alert_body)
            body.removeAllViews()
            body.addView(content)
            return view
        }
        val titleView = view.findViewById<PbTextView>(R.id.tv_alert_title)
        titleView.text = title
        if (titleColor != 0) titleView.setTextColor(ContextCompat.getColor(requireContext(), titleColor))
        val messageView = view.findViewById<PbTextView>(R.id.tv_alert_message)
        messageView.text = message
        if (messageColor != 0) messageView.setTextColor(ContextCompat.getColor(requireContext(), messageColor))
        val positive = view.findViewById<PbButton>(R.id.btn_alert_positive)
        bindButton(positive, positiveText, onPositive)
        if (positiveBackground != 0) positive.setBackgroundResource(positiveBackground)
        if (positiveFont != 0) positive.typeface = Typeface.create(getString(positiveFont), Typeface.NORMAL)
        val negative = view.findViewById<PbButton>(R.id.btn_alert_negative)
        bindButton(negative, negativeText, onNegative)
        if (negativeColor != 0) negative.setTextColor(ContextCompat.getColor(requireContext(), negativeColor))
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissed?.invoke()
    }

    override fun onStart() {
        super.onStart()
        if (dialogWidth > 0) {
            dialog?.window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun bindButton(button: PbButton, text: String?, listener: View.OnClickListener?) {
        if (text == null) {
            button.visibility = View.GONE
            return
        }
        button.text = text
        button.setOnClickListener { clicked ->
            listener?.onClick(clicked)
            dismiss()
        }
    }

    companion object {
        const val TAG = "CustomAlertDialogWithIcon"
    }
}
