/*
 * A toolbar whose title sits in the middle: the title and its colour go to a centred text view
 * instead of the toolbar's own start-aligned one.
 */
package com.bridenix.personalbanking.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.Toolbar

open class CenteredTitleToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.toolbarStyle
) : Toolbar(context, attrs, defStyleAttr) {

    protected val titleView = PbTextView(context).apply {
        gravity = Gravity.CENTER
        setSingleLine()
    }

    init {
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    override fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    override fun getTitle(): CharSequence? = titleView.text

    override fun setTitleTextColor(color: Int) {
        titleView.setTextColor(color)
    }
}
