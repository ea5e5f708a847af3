/*
 * The app's text view.
 */
package com.bridenix.personalbanking.common.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Both code and XML construction use the textViewStyle theme attribute by default, so the theme's
 * text style applies.
 */
open class PbTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr)
