/*
 * The dashboard's bottom navigation tabs. The dashboard listens to tab selections through the
 * nested OnTabSelectedListener (DashboardTabSelectedListener), which is the package's tab-selection
 * contract; no caller names another member.
 */
package com.bridenix.personalbanking.home2.components

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class NavigationTabs @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface OnTabSelectedListener : com.bridenix.personalbanking.home2.components.OnTabSelectedListener
}
