/*
 * The app's button.
 */
package com.bridenix.personalbanking.common.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * Both code and XML construction use the buttonStyle theme attribute by default, so the theme's
 * button style applies.
 */
open class PbButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr)
