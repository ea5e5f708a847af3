/*
 * The journey-specific part of the configuration a Flutter module receives (serialised with Gson
 * inside SdkConfigData). A subclass's value is the template; the hosting activity copies it with
 * the current session, settings, theme, customer flags and device id.
 */
package com.bridenix.personalbanking.flutter.personalbanking

import com.bridenix.personalbanking.models.AppSession
import com.bridenix.personalbanking.models.Setting

data class AdditionalParameters(
    val journey: String? = null,
    val appSession: AppSession? = null,
    val setting: List<Setting>? = null,
    val themeMode: String? = null,
    val appTheme: String? = null,
    val isMinorCustomer: Boolean? = null,
    val isMinor: Boolean? = null,
    val isJointAccount: Boolean? = null,
    val deviceId: String? = null
)
