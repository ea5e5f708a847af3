/*
 * Holds the screen state that the native methods of this activity work on: the view binding,
 * allowed countries, the location flag and country code, the pre-check response, and the campaign
 * and business-unit fields. Every behaviour method is declared external, so its body runs in the
 * library that the companion loads. Only the pre-check accessors are written in Kotlin. The
 * OnCreate lambda classes and the observer adapter hold this activity as their receiver, so they
 * share this state.
 */
package com.bridenix.personalbanking.selfserviceislamiccc

import android.location.Location
import android.os.Build
import android.os.Bundle

import androidx.annotation.RequiresApi

import com.bridenix.personalbanking.common.builders.AbstractActivity
import com.bridenix.personalbanking.common.helpers.PbLocationManager
import com.bridenix.personalbanking.databinding.ActivityEtbIslCcBinding
import com.bridenix.personalbanking.models.bank.response.StaticData
import com.bridenix.personalbanking.models.selfservice.ProductBean
import com.bridenix.personalbanking.models.selfserviceislamic.IslamicPreCheckResponse

import csnogznemu.Loader

import java.util.ArrayList

class ETBISLCCActivity : AbstractActivity(), PbLocationManager.PbLocationListener {

    private lateinit var viewModel: ETBISLCCViewModel
    /**
     * Starts null and is nullable, so any read must handle the case where it has not been set yet.
     */
    private var bindingView: ActivityEtbIslCcBinding? = null
    private var allowedCountries: List<StaticData>? = null
    /**
     * Starts false for each new instance, so location counts as not received until something sets
     * this flag.
     */
    private var isLocationReceived = false
    private var countryCode: String? = null

    /**
     * Stays null until setPreCheckResponse runs. The setter takes a non-null value, so once this
     * is set it cannot be cleared through it.
     */
    private var preCheckResponse: IslamicPreCheckResponse? = null
    var isSplashScreenSaveAndRetrieveDisabledBool = false
    var applicationId: String? = null
    var campaignCode: String? = null
    var mediaSource: String? = null

    private external fun initData()
    private external fun setmediaSource(message: String?)
    private external fun setcampaignCode(message: String?)
    private external fun requestUserLocation()
    private external fun initiateLeadGenerationJourney(selectedCountry: ProductBean, content: Int, mediaSource: String)
    private external fun startLocationUpdate()
    private external fun initToolBar()
    private external fun navigateToETBISLCCFlutterWithoutPrecheck()
    private external fun navigateToLoginScreen(message: String?)

    external fun getcampaignCode(): String?
    external fun getmediaSource(): String?

    fun getPreCheckResponse(): IslamicPreCheckResponse? = preCheckResponse

    fun setPreCheckResponse(response: IslamicPreCheckResponse) {
        preCheckResponse = response
    }

    var pbLocationManager: PbLocationManager? = null

    var dynamicBusinessUnit: String? = null
    var dynamicBusinessSubUnit: ArrayList<String>? = null

    /**
     * The annotation limits callers to API 26 and above; the body is external.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    external override fun onCreate(savedInstanceState: Bundle?)

    @RequiresApi(api = Build.VERSION_CODES.O)
    private external fun handleDeepLink()
    external fun handleToolBar()

    /**
     * Receives a location and an exception, and either may be null, as required by
     * PbLocationListener.
     */
    external override fun updateCurrentLocation(
        location: Location?,
        exception: Exception?
    )

    companion object {
        // Runs once, at class initialization, before any instance exists. This means the library
        // is loaded before any external method here can be called. The Loader.l call comes after
        // the library load.
        init {
            System.loadLibrary("csnogznemu")
            Loader.l(-944713004)
        }
    }
}
