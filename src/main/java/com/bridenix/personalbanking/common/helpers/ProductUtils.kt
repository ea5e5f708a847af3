/*
 * Helpers for the product and offer screens: their tab layouts' tab texts take the app's regular
 * font.
 */
package com.bridenix.personalbanking.common.helpers

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.fonthelper.FontCache
import com.google.android.material.tabs.TabLayout

object ProductUtils {
    @JvmStatic
    fun setTabFont(tabLayout: TabLayout, context: Context) {
        // If FontCache returns no typeface, the tabs keep their current font and nothing else
        // happens.
        val typeface = FontCache.get(context.getString(R.string.font_hcp_regular), context) ?: return
        applyTypeface(tabLayout, typeface)
    }

    /**
     * Walks the view tree depth first. Each TextView takes the typeface, each ViewGroup has all
     * its children visited, and other views are left unchanged. Only views present at the time of
     * the call are reached.
     */
    private fun applyTypeface(view: View, typeface: android.graphics.Typeface) {
        when (view) {
            is TextView -> view.typeface = typeface
            is ViewGroup -> for (i in 0 until view.childCount) applyTypeface(view.getChildAt(i), typeface)
        }
    }
}
