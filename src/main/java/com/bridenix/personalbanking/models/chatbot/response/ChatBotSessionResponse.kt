/*
 * A chatbot session opened for the customer.
 */
package com.bridenix.personalbanking.models.chatbot.response

import com.bridenix.personalbanking.models.APIResponse

class ChatBotSessionResponse : APIResponse()
