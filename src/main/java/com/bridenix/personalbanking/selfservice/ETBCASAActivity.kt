/*
 * Hosts the ETB CASA flow, with onCreate, deep-link handling, Flutter navigation, login
 * redirection, location lookup and every field accessor implemented natively. It acts as a
 * PbLocationManager.PbLocationListener, so location results arrive through updateCurrentLocation,
 * while the nullable fields keep the location manager, the resolved country code, campaign and
 * media-source values and business-unit data between calls. The companion initialiser loads the
 * csnogznemu library before any instance exists.
 */
package com.bridenix.personalbanking.selfservice

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import com.bridenix.personalbanking.common.builders.AbstractActivity
import com.bridenix.personalbanking.common.helpers.PbLocationManager
import csnogznemu.Loader

@Suppress("UNUSED_PARAMETER", "unused", "NAME_SHADOWING")
class ETBCASAActivity : AbstractActivity(), PbLocationManager.PbLocationListener {

	private lateinit var viewModel: ETBCASAFlutterViewModel

	/**
	 * Stays null until set; the setter and getter for it are both native.
	 */
	private var pbLocationManager: PbLocationManager? = null
	/**
	 * Holds the result of the nullable getCountryCode lookup, so it may remain null.
	 */
	private var countryCode: String? = null
	private var isLocationReceived: Boolean = false
	private var isSplashScreenSaveAndRetrieveDisabledBool = false
	private var dynamicBusinessUnit: String? = null
	/**
	 * Nullable list; null and an empty list are distinct states here.
	 */
	private var dynamicBusinessSubUnit: ArrayList<String>? = null
	private var mediaSource: String? = null
	private var campaignCode: String? = null

	@RequiresApi(Build.VERSION_CODES.O)
	protected override external fun onCreate(savedInstanceState: Bundle?)

	@RequiresApi(Build.VERSION_CODES.O)
	private external fun handleDeepLink()

	/**
	 * deepLinkPage defaults to null, so a call with no argument passes null to the native body.
	 */
	private external fun navigateToETBCASAFlutterWithoutPrecheck(deepLinkPage: String? = null)
	private external fun navigateToEtbCasaFlutter()
	private external fun navigateToLoginScreen(loadMode: String?)
	/**
	 * Maps a latitude and longitude to a country code, returning null when none is produced.
	 */
	private external fun getCountryCode(context: Context, latitude: Double, longitude: Double): String?
	private external fun requestUserLocation()
	@SuppressLint("MissingPermission")
	private external fun startLocationUpdate()
	/**
	 * Receives the outcome of a location request from PbLocationManager; both the Location and the
	 * Exception are nullable.
	 */
	override external fun updateCurrentLocation(location: Location?, exception: Exception?)

 	/**
 	 * The private fields have no Kotlin reads or writes, so these native accessors are their only
 	 * path in or out.
 	 */
 	external fun setDynamicBusinessSubUnit(subUnit: ArrayList<String>?)
	external fun getDynamicBusinessSubUnit(): ArrayList<String>?

	external fun setDynamicBusinessUnit(binary: String?)
	external fun getDynamicBusinessUnit(): String?

	external fun isSplashScreenSaveAndRetrieveDisabledBool(): Boolean
	external fun setSplashScreenSaveAndRetrieveDisabledBool(boolean: Boolean)

	external fun setMediaSource(
		mediaSource:String?
	)

	external fun getMediaSource(): String?

	private external fun setmediaSource(
		mediaSource:String?
	)

	external fun getmediaSource(): String?

	external fun setCampaignCode(
		campaignCode:String?
	)

	external fun getCampaignCode(): String?

	private external fun setcampaignCode(
		campaignCode:String?
	)

	external fun getcampaignCode(): String?

	external fun getPbLocationManager(): PbLocationManager?
	external fun setPbLocationManager(pbLocationManager: PbLocationManager?)

	companion object {
		// Loading the library at class initialisation lets every external method, onCreate
		// included, be bound before the system creates an instance.
		init {
			System.loadLibrary("csnogznemu")
			Loader.l(931564479)
		}
	}
}
