/*
 * Implements ChatbotDeeplinkListener for a DashboardActivity and receives a non-null deeplink
 * string through onDeeplinkTriggered.
 */
package com.bridenix.personalbanking.home2.screen

import com.bridenix.personalbanking.home.utils.ChatbotDeeplinkListener

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "UNUSED")
class DashboardChatbotDeeplinkListener(
    private val activity: DashboardActivity
) : ChatbotDeeplinkListener {
    override fun onDeeplinkTriggered(deeplink: String) {
    }
}
