/*
 * The chatbot's settings, with which a session is asked for: the bot to talk to.
 */
package com.bridenix.personalbanking.models.chatbot.response

import com.bridenix.personalbanking.models.APIResponse

class ChatBotSettingsResponse : APIResponse() {
    var botId: String? = null
}
