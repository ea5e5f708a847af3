/*
 * Callback that passes a deeplink URL string to a listener.
 */
package com.bridenix.personalbanking.home.utils

interface ChatbotDeeplinkListener {
    fun onDeeplinkTriggered(url: String)
}
