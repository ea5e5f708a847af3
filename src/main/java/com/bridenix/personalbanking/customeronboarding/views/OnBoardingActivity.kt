/*
 * Hosts the onboarding navigation graph and seeds it with the flow flag. onCreate builds the
 * layout and toolbar through open hooks that subclasses can override. It then reads the
 * "isFABIslamic" intent extra and re-sets the graph of the NavHostFragment with an
 * "isFABIslamicFlow" argument, so destinations can read which flow applies.
 */
package com.bridenix.personalbanking.customeronboarding.views

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.builders.NavigationComponentActivity

open class OnBoardingActivity : NavigationComponentActivity() {
    lateinit var toolbar: Toolbar

    open fun getContentView(): Int {
        return R.layout.activity_onboarding
    }

    open fun getToolbarTitle(): String {
        return getString(R.string.water_container_ytd_month)
    }

    open fun handleCloseIcon() {
        hideCloseIcon()
    }

    open fun getMenuBar(): Int {
        return R.menu.menu_bar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getContentView())
        handleCloseIcon()
        toolbar = findViewById(R.id.toolbar)
        setupToolbar(toolbar, getMenuBar())
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.grey64))
        setToolBarTitle(getToolbarTitle())
        enableBackNavigation()
        // Close finishes this activity and every activity below it in the task. Every menu click
        // is reported as handled, including clicks on other items.
        toolbar.setOnMenuItemClickListener { menuItem ->
            if (menuItem.itemId == R.id.action_close_process) {
                finishAffinity()
            }
            return@setOnMenuItemClickListener true
        }

        // The cast throws unless the layout from getContentView holds a NavHostFragment under this
        // ID.
        val host = supportFragmentManager.findFragmentById(R.id.onboarding_nav_fragment) as NavHostFragment
        val navController = host.navController

        val bundle = Bundle()
        // An intent without extras falls through to the false branch below.
        if (intent.extras?.containsKey("isFABIslamic") == true) {
            val islamic = intent.extras?.getBoolean("isFABIslamic") as Boolean
            if (islamic) {
                bundle.putBoolean("isFABIslamicFlow", true)
                // Re-setting the same graph with arguments passes them to the start destination,
                // and the return skips the false branch below.
                navController.setGraph(navController.graph, bundle)
                return
            }
        }
        bundle.putBoolean("isFABIslamicFlow", false)
        navController.setGraph(navController.graph, bundle)


    }
}
