/*
 * Function-typed callback that takes a nullable ChatBotSettingsResponse and is bound to one
 * DashboardActivity, so it can be passed wherever a matching lambda is expected.
 */
package com.bridenix.personalbanking.home2.screen

import com.bridenix.personalbanking.models.chatbot.response.ChatBotSettingsResponse

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "UNUSED")
private class DashboardChatBotSettingsCallback(
    private val activity: DashboardActivity
) : (ChatBotSettingsResponse?) -> Unit {
    override fun invoke(response: ChatBotSettingsResponse?) {
    }
}
