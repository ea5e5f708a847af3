/*
 * Function-typed callback that takes a nullable ChatBotSessionResponse and is bound to one
 * DashboardActivity, so it can be passed wherever a matching lambda is expected.
 */
package com.bridenix.personalbanking.home2.screen

import com.bridenix.personalbanking.models.chatbot.response.ChatBotSessionResponse

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "UNUSED")
private class DashboardChatBotSessionCallback(
    private val activity: DashboardActivity
) : (ChatBotSessionResponse?) -> Unit {
    override fun invoke(response: ChatBotSessionResponse?) {
    }
}
