/*
 * The app's saved settings: strings and flags kept in one SharedPreferences file. init(context)
 * binds it to the application; AbstractActivity does that when a screen is created.
 */
package com.bridenix.personalbanking.common.helpers

import android.content.Context
import android.content.SharedPreferences

object FABSharedPref {
    const val PREF_NAME = "FAB_SHARED_PREF"
    const val KEY_APP_STATE = "KEY_APP_STATE"
    const val KEY_STAFF_ID = "KEY_STAFF_ID"
    const val KEY_SHARED_LANGUAGE = "KEY_SHARED_LANGUAGE"
    const val BRAND = "BRAND"

    private var preferences: SharedPreferences? = null

    @JvmStatic
    fun init(context: Context) {
        preferences = context.applicationContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    }

    private fun prefs(): SharedPreferences =
        preferences ?: throw IllegalStateException("FABSharedPref.init was not called")

    @JvmStatic
    fun saveString(key: String, value: String?) {
        prefs().edit().putString(key, value).apply()
    }

    @JvmStatic
    @JvmOverloads
    fun getString(key: String, defaultValue: String = ""): String =
        prefs().getString(key, defaultValue) ?: defaultValue

    @JvmStatic
    fun saveBoolean(key: String, value: Boolean) {
        prefs().edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    @JvmOverloads
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean =
        prefs().getBoolean(key, defaultValue)
}
