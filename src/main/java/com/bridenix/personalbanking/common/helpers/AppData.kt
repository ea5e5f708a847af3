/*
 * What the app holds for the life of the process beyond the session: the API gateway it talks to
 * (one of AppConstants' gateways, stored under KEY_API_GATEWAY) and the chatbot settings with
 * which chat sessions are asked for.
 */
package com.bridenix.personalbanking.common.helpers

import com.bridenix.personalbanking.models.SessionContext
import com.bridenix.personalbanking.models.chatbot.response.ChatBotSettingsResponse

object AppData {
    const val KEY_API_GATEWAY = "KEY_API_GATEWAY"

    var apiGateway: String
        get() = FABSharedPref.getString(KEY_API_GATEWAY, AppConstants.PRODUCTION)
        set(value) = FABSharedPref.saveString(KEY_API_GATEWAY, value)

    var chatBotSettings = ChatBotSettingsResponse()

    /** Whether a logged-in session is open (login gave its keys). */
    fun isSession(): Boolean = SessionContext.authKey != null
}
