/*
 * Shows the manage devices screen with a back-arrow toolbar and a title, and lets its content
 * render dates. Back navigation depends on SessionContext.isCallSignMigrated: while it is false,
 * onBackPressed ignores the press and onCreate hides the back navigation it just enabled.
 * setDateInUi shows a today label instead of the date when the date, read with DATE_FORMAT, is
 * today.
 */
package com.bridenix.personalbanking.settings.managedevice.views

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.builders.NavigationComponentActivity
import com.bridenix.personalbanking.common.helpers.CommonUtils
import com.bridenix.personalbanking.common.helpers.ThemeUtils
import com.bridenix.personalbanking.common.widgets.PbTextView
import com.bridenix.personalbanking.models.SessionContext

class ManageDevicesActivity : NavigationComponentActivity() {
	companion object {
		const val TAG = "ManageDevicesActivity"
		const val DATE_FORMAT="dd MMM yyyy"
	}

	override fun isUplift(): Boolean = true

	override fun onBackPressed() {
		// Back is only allowed once the call sign has been migrated
		if(SessionContext.isCallSignMigrated())
			super.onBackPressed()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		setTheme(ThemeUtils.getTheme())
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_manage_devices)
		val toolbar = findViewById<Toolbar>(R.id.toolbar)
		val close = getString(R.string.button_close)
		setupToolbar(toolbar, R.menu.ic_arrow_boldgray_back, close)
		enableBackNavigation()
		hideCloseIcon()
		val title = getString(R.string.manage_devices_title)
		setToolBarTitle(title)

		// Runs after enableBackNavigation, so the hide wins when the call sign is not migrated.
		if (!SessionContext.isCallSignMigrated()) {
			hideBackNavigation()
		}

	}

	fun setDateInUi(date: String, textView: PbTextView) {
		if(CommonUtils.checkIfTodayDate(date, DATE_FORMAT))
			 textView.text = getString(R.string.manage_devices_today_label)
		else textView.text = date
	}

}
