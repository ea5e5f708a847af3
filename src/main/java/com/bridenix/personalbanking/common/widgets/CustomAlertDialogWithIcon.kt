/*
 * The app's alert: an icon on a coloured disc, a title, a message and up to two buttons, built
 * with chained setters and shown over an activity. A button runs its action, then closes the alert.
 */
package com.bridenix.personalbanking.common.widgets

import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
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
    private var isPunchedHeader = false
    private var titleCaps = true
    private var titleTextSize = 0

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

    /** A punched header has the icon straddle the alert's top edge; otherwise it sits inside. */
    fun setIsPunchedHeader(punched: Boolean) = apply { isPunchedHeader = punched }

    /** The title is shown in capitals unless this disables it. */
    fun disableTitleTextCaps(disable: Boolean) = apply { titleCaps = !disable }

    fun setAlertTitleTextSize(@DimenRes size: Int) = apply { titleTextSize = size }

    override fun setCustomContentView(view: View): CustomAlertDialogWithIcon = apply {
        super.setCustomContentView(view)
    }

    @JvmOverloads
    fun setPositiveButton(title: String?, onPositiveButtonClick: ((View) -> Unit)? = null) =
        setPositiveButtonListener(title, onPositiveButtonClick?.let { action -> View.OnClickListener { action(it) } })

    @JvmOverloads
    fun setNegativeButton(title: String?, onNegativeButtonClick: ((View) -> Unit)? = null) =
        setNegativeButtonListener(title, onNegativeButtonClick?.let { action -> View.OnClickListener { action(it) } })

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
        if (isPunchedHeader) icon.translationY = -icon.layoutParams.height / 2f
        val titleView = view.findViewById<PbTextView>(R.id.tv_alert_title)
        titleView.text = title
        titleView.isAllCaps = titleCaps
        if (titleColor != 0) titleView.setTextColor(ContextCompat.getColor(requireContext(), titleColor))
        if (titleTextSize != 0) titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(titleTextSize))
        val messageView = view.findViewById<PbTextView>(R.id.tv_alert_message)
        messageView.text = message
        if (messageColor != 0) messageView.setTextColor(ContextCompat.getColor(requireContext(), messageColor))
        customContentView?.let { content ->
            // A caller's own view takes the place of the message; the title and buttons show
            // only when they are set.
            (content.parent as? ViewGroup)?.removeView(content)
            val body = view.findViewById<ViewGroup>(R.id.ll_alert_body)
            body.addView(content, body.indexOfChild(messageView))
            body.removeView(messageView)
            if (title == null) titleView.visibility = View.GONE
        }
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
