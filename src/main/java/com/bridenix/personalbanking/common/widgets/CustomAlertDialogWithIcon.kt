/*
 * The app's alert: an icon on a coloured disc, a title, a message and up to two buttons, built
 * with chained setters and shown over an activity. A button runs its action, then closes the alert.
 */
package com.bridenix.personalbanking.common.widgets

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.bridenix.personalbanking.R

class CustomAlertDialogWithIcon : DialogFragment() {
    private var iconRes = 0
    private var iconBackgroundColor = 0
    private var title: String? = null
    private var message: String? = null
    private var positiveText: String? = null
    private var negativeText: String? = null
    private var onPositive: (() -> Unit)? = null
    private var onNegative: (() -> Unit)? = null
    private var onDismissed: (() -> Unit)? = null

    fun setIconResource(@DrawableRes icon: Int) = apply { iconRes = icon }

    fun setIconBackgroundColor(@ColorRes color: Int) = apply { iconBackgroundColor = color }

    fun setTitle(title: String?) = apply { this.title = title }

    fun setMessage(message: String?) = apply { this.message = message }

    @JvmOverloads
    fun setPositiveButton(text: String?, onPositiveButtonClick: (() -> Unit)? = null) = apply {
        positiveText = text
        onPositive = onPositiveButtonClick
    }

    @JvmOverloads
    fun setNegativeButton(text: String?, onNegativeButtonClick: (() -> Unit)? = null) = apply {
        negativeText = text
        onNegative = onNegativeButtonClick
    }

    /** Runs whenever the alert closes, by a button or otherwise. */
    fun setOnDismissListener(onDismiss: (() -> Unit)?) = apply { onDismissed = onDismiss }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissed?.invoke()
    }

    fun show(activity: FragmentActivity) {
        show(activity.supportFragmentManager, TAG)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.custom_alert_dialog_with_icon, container, false)
        val icon = view.findViewById<ImageView>(R.id.iv_alert_icon)
        if (iconRes != 0) icon.setImageResource(iconRes)
        if (iconBackgroundColor != 0) icon.setBackgroundColor(ContextCompat.getColor(requireContext(), iconBackgroundColor))
        view.findViewById<PbTextView>(R.id.tv_alert_title).text = title
        view.findViewById<PbTextView>(R.id.tv_alert_message).text = message
        bindButton(view.findViewById(R.id.btn_alert_positive), positiveText, onPositive)
        bindButton(view.findViewById(R.id.btn_alert_negative), negativeText, onNegative)
        return view
    }

    private fun bindButton(button: PbButton, text: String?, action: (() -> Unit)?) {
        if (text == null) {
            button.visibility = View.GONE
            return
        }
        button.text = text
        button.setOnClickListener {
            action?.invoke()
            dismiss()
        }
    }

    companion object {
        const val TAG = "CustomAlertDialogWithIcon"
    }
}
