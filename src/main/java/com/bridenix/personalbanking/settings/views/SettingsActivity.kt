/*
 * Hosts the settings screen in a nav host with a close toolbar. When the intent carries a
 * change_lang string extra, it replaces the nav graph with the settings graph starting at the
 * language screen; otherwise the graph is left untouched here.
 */
package com.bridenix.personalbanking.settings.views

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.builders.NavigationComponentActivity
import com.bridenix.personalbanking.common.helpers.ThemeUtils

class SettingsActivity : NavigationComponentActivity() {
	companion object{
		const val CHANGE_LANG="change_lang"
	}

	override fun isUplift(): Boolean = true

	override fun onCreate(savedInstanceState: Bundle?) {
		setTheme(ThemeUtils.getTheme())
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_settings)
		val toolbar = findViewById<Toolbar>(R.id.toolbar)
		val pbImageButton = getString(R.string.button_close)
		setupToolbar(toolbar, R.menu.ic_close, pbImageButton)
		enableBackNavigation()

		// Only the presence of the extra matters; its value is never read.
		if(intent.getStringExtra(CHANGE_LANG) != null){
			setupNavigation()
		}
	}

	private fun setupNavigation(){
		// The unchecked cast throws if no fragment has this id or it is not a NavHostFragment.
		val navHostFragment = supportFragmentManager.findFragmentById(R.id.tabs_host_fragment) as NavHostFragment
		val navController = navHostFragment.navController
		val navInflater = navController.navInflater
		val navGraph = navInflater.inflate(R.navigation.settings_navigation_graph)
		navGraph.setStartDestination(R.id.navigation_language)
		navHostFragment.navController.graph = navGraph
	}
}
