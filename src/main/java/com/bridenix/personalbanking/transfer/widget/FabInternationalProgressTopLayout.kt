/*
 * The step header at the top of the transfer and beneficiary flows (international and payee
 * transfers, adding and editing beneficiaries): a horizontal bar that the flow's screens move on through
 * updateProgressBar as the customer reaches each step.
 */
package com.bridenix.personalbanking.transfer.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ProgressBar

class FabInternationalProgressTopLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** A step of the flow and how much of the bar it fills. */
    enum class STEPPER_STATE(val percentage: Int) {
        FULL_STATE(100)
    }

    val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
        max = 100
    }

    init {
        addView(progressBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun updateProgressBar(state: STEPPER_STATE?) {
        state?.let { progressBar.progress = it.percentage }
    }
}
