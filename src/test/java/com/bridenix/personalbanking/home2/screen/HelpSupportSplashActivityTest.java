package com.bridenix.personalbanking.home2.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.builders.Router;
import com.bridenix.personalbanking.common.helpers.CommonUtils;
import com.bridenix.personalbanking.common.helpers.AppData;
import com.bridenix.personalbanking.home.utils.ChatBotConstants;
import com.bridenix.personalbanking.home.utils.ChatBotUtils;
import com.bridenix.personalbanking.home2.viewmodel.HelpSupportSplashViewModel;
import com.bridenix.personalbanking.models.chatbot.response.ChatBotSessionResponse;
import com.bridenix.personalbanking.stores.BankServerRule;
import com.bridenix.personalbanking.stores.CommonDataApiStoreTest;
import com.landelio.android.websdk.ui.ChatActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import keystore.AndroidKeyStoreProvider;

/**
 * The help-and-support splash, started as Android starts it: its onCreate lays out the chat and
 * email choices and wires them, then registers on the app's bus, which only FABApplication gives
 * (its hidden native bus()), so the start stops there. The chat choice's session, asked of the back
 * end by the screen's view model, starts the chat SDK's screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpSupportSplashActivityTest {
    @Rule
    public final BankServerRule backEnd = new BankServerRule();

    @Test
    public void startStopsAtTheAppsBus() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HelpSupportSplashActivity.class);
        ActivityController<HelpSupportSplashActivity> controller = Robolectric.buildActivity(HelpSupportSplashActivity.class, intent);
        ClassCastException e = assertThrows(ClassCastException.class, controller::create);
        assertTrue(e.getMessage(), e.getMessage().contains("FABApplication"));
        HelpSupportSplashActivity activity = controller.get();
        assertTrue(activity.findViewById(R.id.card_chat).hasOnClickListeners());
        // Wired before the stop: outside staging and without a login session, chat opens the chat-bot screen.
        activity.findViewById(R.id.card_chat).performClick();
        assertEquals(Router.IFOX_CHAT_BOT.getActivityClassName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void chatSessionFromTheBackEndOpensTheChatScreen() throws Exception {
        backEnd.server.putChatBot("bot1", "Helper", "http://127.0.0.1:1");
        AppData.INSTANCE.getChatBotSettings().setBotId("bot1");
        HelpSupportSplashViewModel viewModel = new HelpSupportSplashViewModel();
        viewModel.getChatBotSession(AppData.INSTANCE.getChatBotSettings());
        CommonDataApiStoreTest.await(() -> viewModel.getChatBotSession().getValue() != null);
        ChatBotSessionResponse session = viewModel.getChatBotSession().getValue();
        assertEquals("Helper", session.getBotName());
        assertEquals(1, backEnd.server.getChatBotSessions(CommonUtils.getDeviceId()).size());

        AndroidKeyStoreProvider.install();
        Activity host = Robolectric.setupActivity(Activity.class);
        new ChatBotUtils(host, ChatBotConstants.CHATBOT_ADDITIONAL_STRINGS).initChatBot(session, url -> { }, true);
        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(ChatActivity.class.getName(), started.getComponent().getClassName());
    }
}
