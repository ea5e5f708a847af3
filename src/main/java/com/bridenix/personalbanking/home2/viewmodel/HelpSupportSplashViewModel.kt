/*
 * The help-and-support screen's view model: asks the bank's back end, through the API client, for
 * a chatbot session with the bot the chatbot settings name, and publishes the session it answers.
 */
package com.bridenix.personalbanking.home2.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bridenix.personalbanking.common.helpers.FABSharedPref
import com.bridenix.personalbanking.common.helpers.PbLogger
import com.bridenix.personalbanking.models.chatbot.response.ChatBotSessionResponse
import com.bridenix.personalbanking.models.chatbot.response.ChatBotSettingsResponse
import com.bridenix.personalbanking.stores.ApiClient
import io.reactivex.disposables.Disposable

class HelpSupportSplashViewModel : ViewModel() {
    val chatBotSession = MutableLiveData<ChatBotSessionResponse>()
    private var disposable: Disposable? = null

    fun getChatBotSession(settings: ChatBotSettingsResponse) {
        val body = mapOf(
            "botId" to settings.botId,
            "language" to FABSharedPref.getString(FABSharedPref.KEY_SHARED_LANGUAGE, "en")
        )
        disposable = ApiClient.call(
            ApiClient.getApi().fetchChatBotSession(body),
            { session -> chatBotSession.value = session },
            { info -> PbLogger.e("HelpSupportSplashViewModel", info.message) })
    }

    override fun onCleared() {
        disposable?.dispose()
    }
}
