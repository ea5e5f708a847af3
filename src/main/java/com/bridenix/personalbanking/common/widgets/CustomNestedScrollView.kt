/*
 * The app's nested scroll view, used where a screen's long form scrolls.
 */
package com.bridenix.personalbanking.common.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

open class CustomNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr)
