/*
 * The journey-specific part of the configuration a Flutter module receives (serialised with Gson
 * inside SdkConfigData). A subclass's value is the template; the hosting activity copies it with
 * the current session, settings, theme, customer flags and device id. A journey may instead build
 * it from named values (Builder.with, keyed by the constants below).
 */
package com.bridenix.personalbanking.flutter.personalbanking

import com.bridenix.personalbanking.models.AppSession
import com.bridenix.personalbanking.models.Setting
import com.google.gson.Gson

/** Builder keys: the names of the fields they fill. */
const val SHOW_WELCOME_MESSAGE = "showWelcomeMessage"
const val IS_INTERNET_CONNECTED = "isInternetConnected"
const val PREVIOUS_MODULE_SECTION_ID = "previousModuleSectionId"

data class AdditionalParameters(
    val journey: String? = null,
    val appSession: AppSession? = null,
    val setting: List<Setting>? = null,
    val themeMode: String? = null,
    val appTheme: String? = null,
    val isMinorCustomer: Boolean? = null,
    val isMinor: Boolean? = null,
    val isJointAccount: Boolean? = null,
    val deviceId: String? = null,
    val showWelcomeMessage: Boolean? = null,
    val isInternetConnected: Boolean? = null,
    val previousModuleSectionId: String? = null
) {
    /** Collects values under their field names; build makes the parameters of them. */
    class Builder {
        private val values = LinkedHashMap<String, Any?>()

        fun with(key: String, value: Any?): Builder = apply { values[key] = value }

        fun build(): AdditionalParameters {
            val gson = Gson()
            return gson.fromJson(gson.toJsonTree(values), AdditionalParameters::class.java)
        }
    }
}
