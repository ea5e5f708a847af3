/*
 * The chatbot's settings, with which a session is asked for.
 */
package com.bridenix.personalbanking.models.chatbot.response

import com.bridenix.personalbanking.models.APIResponse

class ChatBotSettingsResponse : APIResponse()
