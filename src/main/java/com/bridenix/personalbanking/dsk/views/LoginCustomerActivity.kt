/*
 * Hosts the customer login screens in a nav host and styles the shared toolbar for them. When
 * started with REDIRECT_TO_FORGOT_PIN, it swaps the navigation graph so the flow opens on the PIN
 * enrollment screen. Every creation writes "NO" under the staff ID preference. A granted
 * fine-location result is passed to the nav host's first child fragment.
 */
package com.bridenix.personalbanking.dsk.views

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment

import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.helpers.FABSharedPref
import com.bridenix.personalbanking.common.widgets.CenteredTitleToolbar
import com.bridenix.personalbanking.utils.PermissionUtils

class LoginCustomerActivity  : NfcBaseActivity(),ToolbarStyler {

	lateinit var toolbar: CenteredTitleToolbar

	private fun getContentView(): Int {
		return R.layout.nfc_base_activity

	}

	companion object {
		const val REDIRECT_TO_FORGOT_PIN = "REDIRECT_TO_FORGOT_PIN"
		const val REDIRECTION_FROM_AANI = "REDIRECTION_FROM_AANI"
	}


	/**
	 * Fragments call this to restyle the toolbar. A navIcon of -1 means no navigation icon; any
	 * other value is used as a drawable resource.
	 */
	override fun changeToolbarStyle(textTitleColor: Int, navIcon: Int, bgColor: Int) {
		toolbar.setTitleTextColor(ContextCompat.getColor(this, textTitleColor))
		if (navIcon == -1) {
			toolbar.navigationIcon = null
		} else {
			toolbar.setNavigationIcon(navIcon)
		}

		toolbar.setBackgroundColor(ContextCompat.getColor(this, bgColor))
	}

	override

	fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(getContentView())

		toolbar = findViewById(R.id.fab_toolbar);
		val title = getString(R.string.login_activity_title)
		setupToolbar(toolbar, R.drawable.emirates_id_back,title)
		toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.black))
		enableBackNavigation();
		// The start destination must be set before the graph is assigned to the controller. If the
		// graph is assigned first, navigation begins at the XML default and not at
		// enrollDetailsFragment.
		if (intent.getBooleanExtra(REDIRECT_TO_FORGOT_PIN, false)) {

			val navHostFragment =
				(supportFragmentManager.findFragmentById(R.id.root_nav_host) as NavHostFragment)
			val inflater = navHostFragment.navController.navInflater
			val graph = inflater.inflate(R.navigation.tpin_nav_xml)
			val controller = navHostFragment.navController

			graph.setStartDestination(R.id.enrollDetailsFragment)
			controller.graph = graph

		}
		// This runs on every onCreate, so the staff flag is reset even when the activity is
		// recreated.
		FABSharedPref.saveString(FABSharedPref.KEY_STAFF_ID,"NO")

	}

	@RequiresApi(Build.VERSION_CODES.M)
	override fun onRequestPermissionsResult(
		requestCode: Int,
		permissions: Array<out String>,
		grantResults: IntArray
	) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		// Only the first child fragment of the nav host is told about the grant, and only if it
		// implements PermissionAcceptedInterface. Other fragments on the stack get nothing.
		if (requestCode == PermissionUtils.PERMISSION_CODE) {
			if (grantResults.isNotEmpty()) {
				permissions.forEachIndexed { _, permission ->
					if (permission == Manifest.permission.ACCESS_FINE_LOCATION) {


						if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED){

							supportFragmentManager.findFragmentById(R.id.root_nav_host)?.let { fragment ->
								if (fragment.childFragmentManager.fragments[0] is NfcBaseActivity.PermissionAcceptedInterface) {
									(fragment.childFragmentManager.fragments[0] as NfcBaseActivity.PermissionAcceptedInterface).onPermissionAccepted()
								}
							}
						}

					}
				}

			}
		}
	}
}
