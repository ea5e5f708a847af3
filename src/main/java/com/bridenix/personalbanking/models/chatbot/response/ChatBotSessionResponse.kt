/*
 * A chatbot session opened for the customer: the chat server's domain, the bot that answers and
 * the session's id.
 */
package com.bridenix.personalbanking.models.chatbot.response

import com.bridenix.personalbanking.models.APIResponse

class ChatBotSessionResponse : APIResponse() {
    var domain: String? = null
    var botId: String? = null
    var botName: String? = null
    var sessionId: String? = null
}
