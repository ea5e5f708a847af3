/*
 * Hosts the complaint tracking screen: it applies the app theme, inflates its layout and sets up a
 * toolbar with a close menu and a localized title. It also holds one complaint response in memory,
 * which other code stores with setComplaintData and reads back with getComplaintData.
 */
package com.bridenix.personalbanking.settings.helpandsupport.view

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.builders.NavigationComponentActivity
import com.bridenix.personalbanking.common.helpers.ThemeUtils
import com.bridenix.personalbanking.models.atyourservice.response.AtYourServiceResponse

class ComplaintTrackingActivity : NavigationComponentActivity() {
	/**
	 * Null until setComplaintData runs and never filled in this class, so callers of
	 * getComplaintData must handle null.
	 */
	private var complaintResponse: AtYourServiceResponse? = null

	fun getComplaintData(): AtYourServiceResponse? {
		return complaintResponse
	}

	fun setComplaintData(compData: AtYourServiceResponse) {
		complaintResponse = compData
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		setTheme(ThemeUtils.getTheme())
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_complaint_tracking)
		val toolbar = findViewById<Toolbar>(R.id.toolbar)
		val pbImageButton = getString(R.string.button_close)
		setupToolbar(toolbar, R.menu.ic_close, pbImageButton)
		val title = getString(R.string.atYourService_complaint_tracking_title)
		setToolBarTitle(title)
		enableBackNavigation()
	}
}
