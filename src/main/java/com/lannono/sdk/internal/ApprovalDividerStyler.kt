/*
 * Styles the approval screen's 1dp divider (KeystrokeCollectionCallback's styledView): gives it the
 * SDK's divider colour. A missing view is left alone.
 */
package com.lannono.sdk.internal

import android.view.View
import androidx.core.content.ContextCompat
import com.bridenix.personalbanking.R

object ApprovalDividerStyler {

    @JvmStatic
    fun getDisplayValue(view: View?) {
        view?.setBackgroundColor(ContextCompat.getColor(view.context, R.color.callsign_divider))
    }
}
