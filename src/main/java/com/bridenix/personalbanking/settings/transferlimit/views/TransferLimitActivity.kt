/*
 * Opens the transfer limit flow, starting at the accounts overview screen of the change transfer
 * limit graph. Minor and joint account customers never see it: onCreate finishes the activity
 * before any layout or navigation is set up.
 */
package com.bridenix.personalbanking.settings.transferlimit.views

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.builders.NavigationComponentActivity
import com.bridenix.personalbanking.common.helpers.CommonUtils
import com.bridenix.personalbanking.common.helpers.ThemeUtils

class TransferLimitActivity : NavigationComponentActivity() {

    override fun isUplift(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(ThemeUtils.getTheme())
        super.onCreate(savedInstanceState)
        // The layout is set only in the else branch, so no view is touched on the finishing path.
        if (CommonUtils.isMinorCustomer() || CommonUtils.isJointAccountCustomer()) {
            finish()
        } else {
            setContentView(R.layout.activity_transfer_limit)
            // The graph is installed before the toolbar here, while ChangeTransferLimitActivity
            // does it last; both use the same graph with different start destinations.
            setNavigationGraph()
            val toolbar = findViewById<Toolbar>(R.id.toolbar)
            val pbImageButton = getString(R.string.button_close)
            setupToolbar(toolbar, R.menu.ic_close, pbImageButton)
            enableBackNavigation()
            hideCloseIcon()
        }
    }

    private fun setNavigationGraph() {
        val navController: NavController =
            Navigation.findNavController(this, R.id.tabs_host_fragment)

        val navInflater = navController.navInflater
        val graph = navInflater.inflate(R.navigation.change_transfer_limit_navigation_graph)
        graph.setStartDestination(R.id.accountsOverviewForTransferFragment)
        navController.graph = graph
    }
}
