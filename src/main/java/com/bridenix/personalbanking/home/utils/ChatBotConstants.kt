/*
 * Constants of the in-app chatbot: the event by which the chat page hands a deeplink to the app,
 * and the additional strings each session is given (the session's message keys with the app's
 * string resources for them).
 */
package com.bridenix.personalbanking.home.utils

import com.bridenix.personalbanking.R

object ChatBotConstants {
    const val EVENT_DEEPLINK = "DEEPLINK"
    const val NO_INTERNET_MESSAGE = "noInternetMessage"
    const val WEB_SERVICE_ERROR_MESSAGE = "webServiceErrorMessage"

    @JvmField
    val CHATBOT_ADDITIONAL_STRINGS: Map<String, Int> = mapOf(
        NO_INTERNET_MESSAGE to R.string.chatbot_no_internet,
        WEB_SERVICE_ERROR_MESSAGE to R.string.chatbot_service_error
    )
}
