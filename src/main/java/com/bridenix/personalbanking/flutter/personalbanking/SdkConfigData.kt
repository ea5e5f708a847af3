/*
 * The configuration a Flutter module is started with, sent to it as JSON: app version, language,
 * platform, whether it publishes AppsFlyer events, journey, base URL, flavour, device id, location
 * and the journey's additional, data and journey parameters.
 */
package com.bridenix.personalbanking.flutter.personalbanking

data class SdkConfigData(
    val appVersion: String?,
    val language: String,
    val platform: String,
    val appsFlyerEventsToBePublished: Boolean,
    val journey: String?,
    val baseUrl: String,
    val flavour: String?,
    val deviceId: String?,
    val latitude: Double?,
    val longitude: Double?,
    val additionalParameters: AdditionalParameters,
    val dataParameters: Map<String, Any?>? = null,
    val journeyParams: Map<String, Any?>? = null
)
