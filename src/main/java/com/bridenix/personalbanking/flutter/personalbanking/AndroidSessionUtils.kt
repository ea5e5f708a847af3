/*
 * What a Flutter-hosted journey is started with: the additional parameters the launching screen
 * hands on (the "additionalParameters" extra, JSON) and the journey parameters it caches in
 * AppCache before starting it.
 */
package com.bridenix.personalbanking.flutter.personalbanking

import android.app.Activity
import com.bridenix.personalbanking.common.helpers.AppCache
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

    /** A journey parameter cached in AppCache under key; null when none is cached. */
    @JvmStatic
    fun getJourneyParameter(key: String): Any? =
        AppCache.getValueOfAppCache(key)
}
