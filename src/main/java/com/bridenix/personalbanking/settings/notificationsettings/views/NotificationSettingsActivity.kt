/*
 * Hosts the notification settings flow in a nav host and chooses which screen opens first. The
 * intent extra navigate_to_notification_settings_screen picks the start destination of the
 * inflated graph, and this happens before the toolbar is set up.
 */
package com.bridenix.personalbanking.settings.notificationsettings.views

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.builders.NavigationComponentActivity
import com.bridenix.personalbanking.common.helpers.ThemeUtils

class NotificationSettingsActivity : NavigationComponentActivity() {

    override fun isUplift(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(ThemeUtils.getTheme())
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_settings)
        // A missing extra counts as true, so the switch account notification screen is the default
        // start.
        setNavigationGraph(intent.getBooleanExtra("navigate_to_notification_settings_screen",true))
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        val pbImageButton = getString(R.string.button_close)
        setupToolbar(toolbar, R.menu.ic_close, pbImageButton)
        enableBackNavigation()
        hideCloseIcon()
    }

    private fun setNavigationGraph(mobileAtYourService: Boolean) {
        val navController: NavController = Navigation.findNavController(this, R.id.tabs_host_fragment)

        val navInflater = navController.navInflater
        val graph = navInflater.inflate(R.navigation.notification_settings_navigation_graph)
        if (mobileAtYourService)
            graph.setStartDestination(R.id.switchAccountNotification)
        else graph.setStartDestination(R.id.notificationSettingsFragment)
        // The graph is assigned only after its start destination is set, because assigning it is
        // what shows the start screen.
        navController.graph = graph
    }

}
