/*
 * The newer design's toolbar: a centred title in bold.
 */
package com.bridenix.personalbanking.common.widgets

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

/**
 * Adds only bold weight to the centred title that the parent toolbar builds.
 */
class CenteredTitleToolbarV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.toolbarStyle
) : CenteredTitleToolbar(context, attrs, defStyleAttr) {

    init {
        // Passing the title view's current typeface keeps any family already set and changes only
        // its weight; the parent's init has already created titleView.
        titleView.setTypeface(titleView.typeface, Typeface.BOLD)
    }
}
