/*
 * A network request a Flutter module reports over the appDDataFromFlutter channel method, parsed
 * from its JSON: the URL, the response status code, or the error when the request failed.
 */
package com.bridenix.personalbanking.flutter.personalbanking

data class AppDynamicsFlutterData(
    val url: String? = null,
    val statusCode: Int? = null,
    val error: String? = null
)
