/*
 * Starts the in-app chatbot (the chat SDK) for a session the back end opened: the SDK is set up
 * for the session's chat server and bot, and the chat screen opened with the session's id, the app
 * language and the additional strings. A deeplink the chat page sends goes to the listener, the
 * chat screen then closing when closeOnDeeplink is set.
 */
package com.bridenix.personalbanking.home.utils

import android.app.Activity
import android.content.Context
import com.bridenix.personalbanking.common.helpers.FABSharedPref
import com.bridenix.personalbanking.common.helpers.PbLogger
import com.bridenix.personalbanking.models.chatbot.response.ChatBotSessionResponse
import com.landelio.android.websdk.MFSDKInitializationException
import com.landelio.android.websdk.MFSDKMessagingHandler
import com.landelio.android.websdk.MFSDKMessagingManager
import com.landelio.android.websdk.MFSDKMessagingManagerKit
import com.landelio.android.websdk.MFSDKProperties
import com.landelio.android.websdk.MFSearchResponseModel
import com.landelio.android.websdk.core.MFSDKSessionProperties

/**
 * initChatBot builds the SDK properties around one handler, then gets and initialises the
 * messaging manager, then resolves the string resource ids to text and opens the chat screen. The
 * handler exists before the manager and reaches it through a captured variable. Only the deeplink
 * event does anything; the other callbacks are empty.
 */
class ChatBotUtils(private val activity: Activity, private val additionalStrings: Map<String, Int>) {

    fun initChatBot(session: ChatBotSessionResponse, deeplinkListener: ChatbotDeeplinkListener, closeOnDeeplink: Boolean) {
        // Without a bot id, nothing is set up or shown.
        val botId = session.botId ?: return
        // Declared before the handler so its deeplink callback can close the screen once the
        // manager is assigned below; null until then.
        var manager: MFSDKMessagingManager? = null
        val handler = object : MFSDKMessagingHandler {
            override fun onEvent(eventName: String?, eventData: String?) {
                // Only a deeplink event carrying data counts, and the screen closes before the
                // listener runs.
                if (eventName == ChatBotConstants.EVENT_DEEPLINK && eventData != null) {
                    if (closeOnDeeplink) manager?.closeScreen()
                    deeplinkListener.onDeeplinkTriggered(eventData)
                }
            }

            override fun showCustomProgressBar(context: Context?) {}
            override fun hideCustomProgressBar() {}
            override fun onSearchResponse(response: MFSearchResponseModel?) {}
            override fun onChatClose() {}
            override fun onHomemenubtnclick() {}
            override fun botInitializeStatus(isSuccess: Boolean) {}
            override fun limitValidationCheckWithResponse(isSuccess: Boolean, limits: HashMap<String, String>?) {}
            override fun onSSLCheck(sslFlag: String?, url: String?) {}
        }
        // The bot's display name falls back to its id when the session gives none.
        val properties = MFSDKProperties.Builder(session.domain)
            .addBot(botId, session.botName ?: botId)
            .setMFSDKMessagingHandler(handler)
            .build()
        try {
            manager = MFSDKMessagingManagerKit.getInstance(activity, properties)
            // An MFSDKInitializationException from either call is logged and ends the call before
            // any screen is shown.
            manager.initWithProperties()
        } catch (e: MFSDKInitializationException) {
            PbLogger.e("ChatBotUtils", e.message, e)
            return
        }
        // Keys keep their names and resource ids become text, e.g. noInternetMessage maps to the
        // chatbot_no_internet string.
        val strings = additionalStrings.mapValues { activity.getString(it.value) }
        val sessionProperties = MFSDKSessionProperties.Builder()
            .setUserInfo(hashMapOf("SESSION_ID" to (session.sessionId ?: "")))
            .setLanguageCode(FABSharedPref.getString(FABSharedPref.KEY_SHARED_LANGUAGE, "en"))
            .setNoInternetMessage(strings[ChatBotConstants.NO_INTERNET_MESSAGE])
            .setWebServiceErrorMessage(strings[ChatBotConstants.WEB_SERVICE_ERROR_MESSAGE])
            .setStaticMessages(HashMap(strings))
            .build()
        manager.showScreen(activity, botId, sessionProperties)
    }
}
