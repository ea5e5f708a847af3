/*
 * Drives the chat screen end to end under Robolectric and prints what happens instead of
 * asserting, so it passes whenever no step throws. A local ChatServer is opened in
 * try-with-resources, so it closes even if a step fails. ChatActivityTest's helpers then open the
 * activity against that server with a customer id in the user info. The page's JS interface is
 * called reflectively, and MessageStorage is polled until the bridged message is counted.
 */
package com.landelio.android.websdk.ui;

import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.landelio.android.websdk.core.MFSDKSessionProperties;
import com.landelio.android.websdk.storage.MessageRecord;
import com.landelio.android.websdk.storage.MessageStorage;

import chatserver.ChatServer;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import resources.ViewIdentifiers;

/**
 * Example: configures the chat SDK against the local chat server, opens the chat screen, sends a
 * message through the JS bridge as the chat page does, and prints the stored history.
 * Run with: mvn -B test -Dtest=ChatExample
 */
@RunWith(RobolectricTestRunner.class)
public class ChatExample {

    /**
     * Looks up the object the WebView registered as MFJSInterface and calls its public method of
     * that name whose parameters are all Strings, one per argument. A name or argument count with
     * no match throws NoSuchMethodException. Returns the method's result, which is null for a void
     * method.
     */
    static Object bridge(ChatActivity chat, String method, String... arguments) throws Exception {
        WebView webView = chat.findViewById(ViewIdentifiers.WEB_VIEW);
        Object bridge = shadowOf(webView).getJavascriptInterface("MFJSInterface");
        // Builds the signature to match: two arguments give {String.class, String.class}.
        Class<?>[] types = new Class<?>[arguments.length];
        Arrays.fill(types, String.class);
        Method call = bridge.getClass().getMethod(method, types);
        // Lets invoke succeed even when the bridge's class itself is not public, which would
        // otherwise fail reflection's access check.
        call.setAccessible(true);
        // The cast hands the arguments over as the varargs array itself rather than as one Object
        // wrapped in a new array.
        return call.invoke(bridge, (Object[]) arguments);
    }

    @Test
    public void chat() throws Exception {
        try (ChatServer server = new ChatServer()) {
            System.out.println("chat server: " + server.getDomain());
            HashMap<String, String> userInfo = new HashMap<>();
            userInfo.put("CUSTOMER_ID", "C123");
            ChatActivity chat = ChatActivityTest.openChat(server,
                    new MFSDKSessionProperties.Builder().setUserInfo(userInfo).build());
            System.out.println("chat page: " + ChatActivityTest.awaitLoadedUrl(chat));
            System.out.println("customer id sent as: " + chat.getCustomerId());

            bridge(chat, "setHybridSessionMessages",
                    "{\"messages\":[{\"type\":\"outgoing\",\"text\":\"Hello, what is my balance?\"}]}");
            MessageStorage storage = MessageStorage.getInstance(chat);
            // Stops as soon as one message is counted, or after 200 × 20 ms, about 4 s. A timeout
            // raises no error, so an empty history is printed instead.
            for (int i = 0; i < 200 && storage.countMessages() < 1; i++) {
                Thread.sleep(20);
            }
            List<MessageRecord> history = storage.getLatestMessages(10, true);
            System.out.println("stored history (" + history.size() + "):");
            for (MessageRecord record : history) {
                System.out.println("  " + record.getTime() + "  " + record.getText());
            }
        }
    }
}
