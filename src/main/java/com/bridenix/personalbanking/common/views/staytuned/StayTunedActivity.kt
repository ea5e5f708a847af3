/*
 * Shows a screen whose theme and layout depend on a StayTunedDataModel read from the intent extra
 * "params". It then sets up the toolbar and pushes a StayTunedFragment that receives every intent
 * extra.
 */
package com.bridenix.personalbanking.common.views.staytuned

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.core.view.WindowCompat
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.builders.NavigationComponentActivity
import com.bridenix.personalbanking.models.StayTunedDataModel

class StayTunedActivity : NavigationComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val params = intent?.getParcelableExtra("params") as? StayTunedDataModel
        // The theme is set before setContentView so that the flow theme applies to the inflated
        // layout. A missing extra, or one of the wrong type, gives null and selects the default
        // branch.
        if (params?.isFlowTheme == true) {
            setTheme(2132017166)
            WindowCompat.getInsetsController(window, window.decorView)
                ?.isAppearanceLightStatusBars = false
            setContentView(2131558553) // Flow layout
        } else {
            setContentView(2131558554) // Default layout
        }
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setupToolbar(toolbar, 2131623948, getString(2131952687))
        when {
            // Flow-themed screens hide back navigation. All other screens enable it, including
            // when the extra is missing.
            params?.isFlowTheme == true -> {
                hideBackNavigation()
            }
            else -> {
                enableBackNavigation()
            }
        }
        val navHostFragment = StayTunedFragment()
        // The fragment gets the whole extras bundle, including "params", not just the model.
        navHostFragment.arguments = intent?.extras
        pushFragment(navHostFragment)
    }

    override fun isUplift(): Boolean {
        return true
    }
}
