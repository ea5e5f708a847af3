/*
 * Shows a help-and-support screen with chat and email choices and closes itself on logout or when
 * the close or dismiss control is tapped. Tapping chat either starts an in-app chatbot session or
 * opens a separate chat screen, depending on the gateway and the session state. The chatbot path
 * runs in a fixed order: openChatBot builds the ChatBotUtils and asks the view model for a
 * session, and the session observer hands the result to ChatBotUtils together with a listener that
 * routes chatbot deeplinks.
 */
package com.bridenix.personalbanking.home2.screen

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.builders.AbstractActivity
import com.bridenix.personalbanking.common.builders.Router
import com.bridenix.personalbanking.common.helpers.AppConstants
import com.bridenix.personalbanking.common.helpers.AppData
import com.bridenix.personalbanking.common.helpers.BaseUtils
import com.bridenix.personalbanking.common.helpers.EmailUtils
import com.bridenix.personalbanking.common.listener.RxBusInterface
import com.bridenix.personalbanking.common.service.RxBusProvider
import com.bridenix.personalbanking.common.widgets.PbButton
import com.bridenix.personalbanking.flutter.personalbanking.MyFabDashboardSdkActivity as HomeActivity
import com.bridenix.personalbanking.home.utils.ChatBotConstants
import com.bridenix.personalbanking.home.utils.ChatBotUtils
import com.bridenix.personalbanking.home.utils.ChatbotDeeplinkListener
import com.bridenix.personalbanking.home2.viewmodel.HelpSupportSplashViewModel
import com.bridenix.personalbanking.models.chatbot.response.ChatBotSessionResponse
import com.bridenix.personalbanking.models.chatbot.response.ChatBotSettingsResponse
import com.bridenix.personalbanking.settings.contactus.views.ContactUsScreen as GIMainActivity

/**
 * Splash Activity which shows Help & Support options (Chat & Email)
 */
@SuppressLint("CustomSplashScreen")
class HelpSupportSplashActivity : AbstractActivity() {
    private lateinit var chatView: CardView
    private lateinit var emailView: CardView
    private lateinit var imgClose: ImageView
    private lateinit var btnDismiss: PbButton
    /**
     * Assigned only in openChatBot; the session observer reads it, so it must be set before any
     * session reaches the observer.
     */
    private lateinit var chatBotUtils: ChatBotUtils
    private lateinit var chatBotSettings: ChatBotSettingsResponse
    private lateinit var viewModel: HelpSupportSplashViewModel

    override fun isUplift(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help_support_splash)
        // Passes every inset change on the root content view to the shared keyboard-uplift helper,
        // which goes with isUplift returning true.
        findViewById<View>(android.R.id.content).setOnApplyWindowInsetsListener { v, insets ->
            BaseUtils.manageKeyboardUpliftAdjustment(v, insets)
        }
        initView()
        registerForEvents()
    }

    // Register event subscribers
    private fun registerForEvents() {
        // A logout event closes this screen; a language event resets navigation to HomeActivity so
        // the screens are rebuilt.
        registerForRxBus { event: RxBusInterface ->
            when (event.eventType) {
                RxBusProvider.LOGOUT -> finish()
                RxBusProvider.LANGUAGE -> BaseUtils.resetNavigation(this@HelpSupportSplashActivity, HomeActivity::class.java)
            }
        }
    }

    // Initialize UI elements
    fun initView() {
        viewModel = ViewModelProvider(this)[HelpSupportSplashViewModel::class.java]
        emailView = findViewById(R.id.card_email)
        chatView = findViewById(R.id.card_chat)
        imgClose = findViewById(R.id.image_close)
        btnDismiss = findViewById(R.id.btn_dismiss)
        emailView.setOnClickListener { EmailUtils.emailClick(this, GIMainActivity::class.java) }
        // On the staging gateway the chatbot always opens; otherwise it opens only when AppData
        // reports a session, and without one the user is sent to the IFOX_CHAT_BOT screen instead.
        chatView.setOnClickListener {
            if (AppData.apiGateway == AppConstants.STAGING) {
                openChatBot()
            } else {
                if (AppData.isSession()) {
                    openChatBot()
                } else {
                    Router.IFOX_CHAT_BOT.navigateToActivity(this)
                }
            }
        }
        imgClose.setOnClickListener { finish() }
        btnDismiss.setOnClickListener { finish() }
        // A deeplink whose text contains "support/create_ticket" opens the support messages
        // screen; any other deeplink falls back to the IFOX_CHAT_BOT screen.
        val deeplinkListener = object : ChatbotDeeplinkListener {
            override fun onDeeplinkTriggered(deeplink: String) {
                if (deeplink.contains("support/create_ticket")) {
                    Router.SUPPORT_MESSAGES.navigateToActivity(this@HelpSupportSplashActivity)
                } else {
                    Router.IFOX_CHAT_BOT.navigateToActivity(this@HelpSupportSplashActivity)
                }
            }
        }
        // Each session the view model publishes starts the chatbot with the deeplink listener; the
        // third argument is always true here.
        viewModel.chatBotSession.observe(this) { session: ChatBotSessionResponse ->
            chatBotUtils.initChatBot(session, deeplinkListener, true)
        }
    }

    // Open Chatbot by calling the api to fetch the session and then navigate.
    private fun openChatBot() {
        // The utils and settings are refreshed on every chat tap before the session request, so
        // the observer always works with the latest instance.
        chatBotUtils = ChatBotUtils(this, ChatBotConstants.CHATBOT_ADDITIONAL_STRINGS)
        chatBotSettings = AppData.chatBotSettings
        viewModel.getChatBotSession(chatBotSettings)
    }
}
