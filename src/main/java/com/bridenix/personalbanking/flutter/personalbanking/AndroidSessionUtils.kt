/*
 * What a Flutter-hosted journey is started with: the additional parameters the launching screen
 * hands on (the "additionalParameters" extra, JSON: session, settings, welcome message, previous
 * section), the device's connectivity and the journey parameters it caches in AppCache before
 * starting it.
 */
package com.bridenix.personalbanking.flutter.personalbanking

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import com.bridenix.personalbanking.common.helpers.AppCache
import com.bridenix.personalbanking.common.helpers.FABSharedPref
import com.bridenix.personalbanking.models.AppSession
import com.bridenix.personalbanking.models.Setting
import com.google.gson.Gson

/** AppCache key of the account a journey works on. */
const val CACHE_ACCOUNT_DETAILS = "CACHE_ACCOUNT_DETAILS"

object AndroidSessionUtils {
    const val KEY_ADDITIONAL_PARAMETERS = "additionalParameters"

    /** The launching intent's additional parameters; none given, an empty set. */
    @JvmStatic
    fun getAdditionalParameters(activity: Activity): AdditionalParameters {
        val json = activity.intent?.getStringExtra(KEY_ADDITIONAL_PARAMETERS)
        return json?.let { Gson().fromJson(it, AdditionalParameters::class.java) } ?: AdditionalParameters()
    }

    /** Whether the launching screen asked for the journey's welcome message (null: not said). */
    @JvmStatic
    fun isWelcomeMessageVisible(activity: Activity): Boolean? = getAdditionalParameters(activity).showWelcomeMessage

    /** The module section the launching screen came from, as it handed it on. */
    @JvmStatic
    fun getPreviousModuleSectionId(activity: Activity): String? = getAdditionalParameters(activity).previousModuleSectionId

    /** The session the launching screen handed on; none given, an empty session. */
    @JvmStatic
    fun getAppSession(activity: Activity): AppSession = getAdditionalParameters(activity).appSession ?: AppSession()

    /** The settings the launching screen handed on; none given, none. */
    @JvmStatic
    fun getSettings(activity: Activity): List<Setting> = getAdditionalParameters(activity).setting ?: emptyList()

    /** Whether the device has a connected network now (the application's ConnectivityManager). */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isInternetConnected(): Boolean {
        val manager = FABSharedPref.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }

    /** A journey parameter cached in AppCache under key; null when none is cached. */
    @JvmStatic
    fun getJourneyParameter(key: String): Any? =
        AppCache.getValueOfAppCache(key)
}
