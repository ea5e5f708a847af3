package com.landelio.android.websdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcel;
import android.util.Base64;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import androidx.appcompat.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.landelio.android.push.NotificationData;
import com.landelio.android.websdk.MFSDKMessagingHandler;
import com.landelio.android.websdk.MFSDKMessagingManager;
import com.landelio.android.websdk.MFSDKMessagingManagerKit;
import com.landelio.android.websdk.MFSDKProperties;
import com.landelio.android.websdk.MFSearchResponseModel;
import com.landelio.android.websdk.core.MFSDKHeader;
import com.landelio.android.websdk.core.MFSDKSessionProperties;
import com.landelio.android.websdk.secure.PinningTrustManager;
import com.landelio.android.websdk.storage.PreferenceStore;

import chatserver.ChatServer;

import com.google.gson.JsonObject;
import com.landelio.android.websdk.storage.MessageStorage;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.cert.X509Certificate;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import keystore.AndroidKeyStoreProvider;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowTextToSpeech;

import resources.ViewIdentifiers;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    private static ChatServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ChatServer();
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    static ChatActivity openChat(ChatServer server, MFSDKSessionProperties session) throws Exception {
        return openChat(server, session, null);
    }

    static ChatActivity openChat(ChatServer server, MFSDKSessionProperties session, MFSDKMessagingHandler handler) throws Exception {
        AndroidKeyStoreProvider.install();
        MFSDKMessagingManager kit = MFSDKMessagingManagerKit.getInstance(RuntimeEnvironment.getApplication(),
                new MFSDKProperties.Builder(server.getDomain()).addBot("bot1", "Helper")
                        .enableHistoryMessages(true).setMFSDKMessagingHandler(handler).build());
        kit.initWithProperties();
        Activity host = Robolectric.setupActivity(Activity.class);
        kit.showScreen(host, "bot1", session);
        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(ChatActivity.class, started).setup().get();
    }

    @Test
    public void showScreenLoadsChatPageWithBridge() throws Exception {
        ChatActivity chat = openChat(server, new MFSDKSessionProperties.Builder().build());
        WebView webView = chat.findViewById(ViewIdentifiers.WEB_VIEW);
        assertEquals(server.getDomain() + "/mobileandroid.html?langCode=en", shadowOf(webView).getLastLoadedUrl());
        assertNotNull(shadowOf(webView).getJavascriptInterface("MFJSInterface"));
    }

    @Test
    public void encryptionFailureMessagesTravelWithTheSession() {
        HashMap<String, String> messages = new HashMap<>();
        messages.put("MFSDK_ENCRYPTION", "Your details could not be secured.");
        Parcel parcel = Parcel.obtain();
        new MFSDKSessionProperties.Builder().setEncryptionFailureAlertInfo(messages).build().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals(messages, MFSDKSessionProperties.CREATOR.createFromParcel(parcel).getEncryptionFailureAlertInfo());
    }

    @Test
    public void aServerChainWithOneKeyMatchingAConfiguredPinIsTrusted() throws Exception {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        X509Certificate[] issuers = ((X509TrustManager) factory.getTrustManagers()[0]).getAcceptedIssuers();
        X509Certificate certificate = issuers[0];
        String pin = "sha1/" + java.util.Base64.getEncoder().encodeToString(
                MessageDigest.getInstance("SHA1").digest(certificate.getPublicKey().getEncoded()));
        MFSDKMessagingManagerKit.getInstance(RuntimeEnvironment.getApplication(),
                new MFSDKProperties.Builder(server.getDomain()).enableSSL(false, new String[]{pin}).build());
        new PinningTrustManager().checkServerTrusted(new X509Certificate[]{issuers[1], certificate}, "RSA");
    }

    static String awaitLoadedUrl(ChatActivity chat) throws InterruptedException {
        WebView webView = chat.findViewById(ViewIdentifiers.WEB_VIEW);
        for (int i = 0; i < 250 && shadowOf(webView).getLastLoadedUrl() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void customerIdIsEncryptedWithServerKeyBeforePageLoads() throws Exception {
        HashMap<String, String> userInfo = new HashMap<>();
        userInfo.put("CUSTOMER_ID", "C123");
        ChatActivity chat = openChat(server, new MFSDKSessionProperties.Builder().setUserInfo(userInfo).build());
        assertEquals(server.getDomain() + "/mobileandroid.html?langCode=en", awaitLoadedUrl(chat));
        assertTrue(server.decrypt(chat.getCustomerId()).matches("6~C123[0-9]{6}"));
    }

    @Test
    public void messagePostedThroughBridgeIsStoredAndSentBackAsHistory() throws Exception {
        HashMap<String, String> userInfo = new HashMap<>();
        userInfo.put("CUSTOMER_ID", "C123");
        ChatActivity chat = openChat(server, new MFSDKSessionProperties.Builder().setUserInfo(userInfo).build());
        awaitLoadedUrl(chat);
        MessageStorage storage = MessageStorage.getInstance(chat);
        long before = storage.countMessages();
        ChatExample.bridge(chat, "setHybridSessionMessages", "{\"messages\":[{\"text\":\"hi bot\"}]}");
        for (int i = 0; i < 200 && storage.countMessages() == before; i++) {
            Thread.sleep(20);
        }
        assertTrue(chat.buildInitJson(new JsonObject()).contains("nativeMessages"));
        assertTrue(chat.buildInitJson(new JsonObject()).contains("hi bot"));
    }

    @Test
    public void pageSpeaksThroughVoiceBridge() throws Exception {
        ChatActivity chat = openChat(server, new MFSDKSessionProperties.Builder()
                .setSpeechProviderForVoice(MFSDKSessionProperties.SpeechProviderForVoice.ANDROID_SPEECH_PROVIDER).build());
        ChatExample.bridge(chat, "voiceSdkInitialise", "{\"language\":\"en-US\"}");
        shadowOf(Looper.getMainLooper()).idle();
        WebView webView = chat.findViewById(ViewIdentifiers.WEB_VIEW);
        webView.evaluateJavascript("before()", null);
        ChatExample.bridge(chat, "voiceSdkStartTTS", "Hello <b>there</b>");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Hello there", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        // The engine finishes at once here, so the page last hears that speaking ended.
        assertEquals("websdk.voiceSdkOnStateChange(\"state_idle\")", shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void speechRecognisedByAndroidEngineReachesPage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ChatActivity chat = openChat(server, new MFSDKSessionProperties.Builder()
                .setSpeechProviderForVoice(MFSDKSessionProperties.SpeechProviderForVoice.ANDROID_SPEECH_PROVIDER).build());
        ChatExample.bridge(chat, "voiceSdkInitialise", "{\"language\":\"en-US\"}");
        shadowOf(Looper.getMainLooper()).idle();
        ChatExample.bridge(chat, "voiceSdkStartSpeechRecognition");
        // Android's recognizer first asks the user to allow sending speech data.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowSpeechRecognizer recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        assertEquals("en-US", recognizer.getLastRecognizerIntent().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("what is my balance", "what is my ballot")));
        results.putFloatArray(SpeechRecognizer.CONFIDENCE_SCORES, new float[] {0.9f, 0.4f});
        recognizer.triggerOnResults(results);
        shadowOf(Looper.getMainLooper()).runOneTask();
        WebView webView = chat.findViewById(ViewIdentifiers.WEB_VIEW);
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(script, script.startsWith("websdk.voiceSdkOnSpeechRecognise(") && script.contains("what is my balance"));
    }

    @Test
    public void menuCodePostedByPageReachesHostAsSearchResponse() throws Exception {
        MFSearchResponseModel[] received = new MFSearchResponseModel[1];
        MFSDKMessagingHandler handler = (MFSDKMessagingHandler) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {MFSDKMessagingHandler.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onSearchResponse")) {
                        received[0] = (MFSearchResponseModel) args[0];
                    }
                    return null;
                });
        ChatActivity chat = openChat(server, new MFSDKSessionProperties.Builder().build(), handler);
        ChatExample.bridge(chat, "postMessage", "{\"menuCode\":\"ACCOUNTS\",\"key\":\"k1\",\"payLoad\":\"p1\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ACCOUNTS", received[0].getMenuCode());
        assertEquals("k1", received[0].getKey());
        assertEquals("p1", received[0].getPayload());
    }

    @Test
    public void limitCheckPassesWhileServerServesChatPage() throws Exception {
        Object[] result = new Object[2];
        MFSDKMessagingHandler handler = (MFSDKMessagingHandler) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {MFSDKMessagingHandler.class}, (proxy, method, args) -> {
                    if (method.getName().equals("limitValidationCheckWithResponse")) {
                        System.arraycopy(args, 0, result, 0, 2);
                    }
                    return null;
                });
        MFSDKMessagingManagerKit.getInstance(RuntimeEnvironment.getApplication(),
                new MFSDKProperties.Builder(server.getDomain()).setMFSDKMessagingHandler(handler).build())
                .limitValidationCheck();
        for (int i = 0; i < 250 && result[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(true, result[0]);
    }

    @Test
    public void sslResultFromHostIsHandedToPage() throws Exception {
        ChatActivity chat = openChat(server, new MFSDKSessionProperties.Builder().build());
        MFSDKMessagingManagerKit.getInstance().setSSLResult(true, "m42");
        shadowOf(Looper.getMainLooper()).idle();
        WebView webView = chat.findViewById(ViewIdentifiers.WEB_VIEW);
        assertEquals("window.fetchSslFlag({\"result\":true,\"requestCode\":\"m42\"})",
                shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void sslHandshakeAgainstBundledCertificateReachesHost() throws Exception {
        ArrayList<String> checks = new ArrayList<>();
        MFSDKMessagingHandler handler = (MFSDKMessagingHandler) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {MFSDKMessagingHandler.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onSSLCheck")) {
                        checks.add(args[0] + " " + args[1]);
                    }
                    return null;
                });
        ChatActivity chat = openChat(server, new MFSDKSessionProperties.Builder().build(), handler);
        ChatExample.bridge(chat, "doSSLHandshake", server.getSecureDomain() + "/mobileandroid.html", "m1");
        ChatExample.bridge(chat, "doSSLHandshake", server.getDomain() + "/mobileandroid.html", "m2");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("true m1", "false m2"), checks);
    }

    @Test
    public void invalidPinsShowLocalizedErrorAndOkClosesChat() throws Exception {
        MFSDKMessagingManager kit = MFSDKMessagingManagerKit.getInstance(RuntimeEnvironment.getApplication(),
                new MFSDKProperties.Builder(server.getDomain()).enableSSL(true, new String[] {"abc"}).build());
        kit.initWithProperties();
        PreferenceStore preferences = PreferenceStore.getInstance(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 250 && preferences.getString("en-MFSDK6") == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Activity host = Robolectric.setupActivity(Activity.class);
        kit.showScreen(host, "bot1", new MFSDKSessionProperties.Builder().build());
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals("The secure connection is not configured.\n\nERROR_CODE: MFSDK6", message.getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(chat.isFinishing());
    }

    @Test
    public void pageOpensLinkInAppBrowser() throws Exception {
        ChatActivity chat = openChat(server, new MFSDKSessionProperties.Builder().build());
        String url = server.getDomain() + "/mobileandroid.html";
        ChatExample.bridge(chat, "triggerInappBrowser", "{\"url\":\"" + url + "\"}");
        Intent started = shadowOf(chat).getNextStartedActivity();
        AppBrowserActivity browser = Robolectric.buildActivity(AppBrowserActivity.class, started).setup().get();
        WebView webView = browser.findViewById(ViewIdentifiers.WEB_VIEW);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void logoutReachesPageAndPageLogoutReachesHost() throws Exception {
        ChatActivity chat = openChat(server, new MFSDKSessionProperties.Builder().build());
        int[] logoutType = new int[1];
        MFSDKMessagingManagerKit.getInstance().setLogoutListener(type -> logoutType[0] = type);
        MFSDKMessagingManagerKit.getInstance().logout();
        shadowOf(Looper.getMainLooper()).idle();
        WebView webView = chat.findViewById(ViewIdentifiers.WEB_VIEW);
        assertEquals("window.websdk.logout()", shadowOf(webView).getLastEvaluatedJavascript());
        Object bridge = shadowOf(webView).getJavascriptInterface("MFJSInterface");
        Method onLogout = bridge.getClass().getMethod("onLogout", int.class);
        onLogout.setAccessible(true);
        onLogout.invoke(bridge, 1001);
        assertEquals(1001, logoutType[0]);
    }

    @Test
    public void tamperedApkShowsErrorInsteadOfChat() throws Exception {
        PackageInfo app = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), 0);
        app.signatures = new Signature[] {new Signature("30820122")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
        MFSDKMessagingManager kit = MFSDKMessagingManagerKit.getInstance(RuntimeEnvironment.getApplication(),
                new MFSDKProperties.Builder(server.getDomain()).checkAPKTampering(true, "00").build());
        kit.initWithProperties();
        Activity host = Robolectric.setupActivity(Activity.class);
        kit.showScreen(host, "bot1", new MFSDKSessionProperties.Builder().build());
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
        assertNull(shadowOf((WebView) chat.findViewById(ViewIdentifiers.WEB_VIEW)).getLastLoadedUrl());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void pdfFromPageIsSavedWhereUserChooses() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000000, 1000000, 1000000);
        MFSDKMessagingManager kit = MFSDKMessagingManagerKit.getInstance(RuntimeEnvironment.getApplication(),
                new MFSDKProperties.Builder(server.getDomain()).setFileProviderAuthority("com.bridenix.files").build());
        kit.initWithProperties();
        Activity host = Robolectric.setupActivity(Activity.class);
        kit.showScreen(host, "bot1", new MFSDKSessionProperties.Builder().build());
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
        ChatExample.bridge(chat, "createPDFFromBase64", Base64.encodeToString("%PDF-1.4".getBytes(), Base64.NO_WRAP), "statement");
        Intent create = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals("statement.pdf", create.getStringExtra(Intent.EXTRA_TITLE));
        File chosen = new File(RuntimeEnvironment.getApplication().getCacheDir(), "chosen.pdf");
        shadowOf(chat).receiveResult(create, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(chosen)));
        assertEquals("%PDF-1.4", new String(Files.readAllBytes(chosen.toPath())));
    }

    @Test
    public void nativeHeaderShowsTitleAndBackButtonLeavesChat() throws Exception {
        MFSDKMessagingManager kit = MFSDKMessagingManagerKit.getInstance(RuntimeEnvironment.getApplication(),
                new MFSDKProperties.Builder(server.getDomain()).showNativeHeader(true).build());
        kit.initWithProperties();
        MFSDKHeader header = new MFSDKHeader();
        header.setTitle("Helper");
        Activity host = Robolectric.setupActivity(Activity.class);
        kit.showScreen(host, "bot1", new MFSDKSessionProperties.Builder().setHeader(header).build());
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
        assertEquals(View.VISIBLE, chat.findViewById(ViewIdentifiers.ACTION_BAR).getVisibility());
        assertEquals("Helper", ((TextView) chat.findViewById(ViewIdentifiers.TITLE_VIEW)).getText().toString());
        chat.findViewById(ViewIdentifiers.LEFT_BUTTON).performClick();
        assertTrue(chat.isFinishing());
    }

    @Test
    public void notificationFromHostReachesPageWhenChatReturns() throws Exception {
        MFSDKMessagingManager kit = MFSDKMessagingManagerKit.getInstance(RuntimeEnvironment.getApplication(),
                new MFSDKProperties.Builder(server.getDomain()).build());
        kit.initWithProperties();
        Activity host = Robolectric.setupActivity(Activity.class);
        kit.showScreen(host, "bot1", new MFSDKSessionProperties.Builder().build());
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class,
                shadowOf(host).getNextStartedActivityForResult().intent).setup();
        ChatActivity chat = controller.get();
        kit.setNotificationData(new NotificationData("Payment", "AED 10 sent", "n1", "TXN"));
        controller.pause().stop().restart().start().resume();
        WebView webView = chat.findViewById(ViewIdentifiers.WEB_VIEW);
        assertEquals("websdk.setNotificationDetails({\"title\":\"Payment\",\"body\":\"AED 10 sent\","
                + "\"notificationId\":\"n1\",\"notificationType\":\"TXN\",\"nTrigger\":\"touch\"})",
                shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void safetyNetWithoutPlayServicesShowsPlayServicesDialogInsteadOfChat() throws Exception {
        MFSDKMessagingManager kit = MFSDKMessagingManagerKit.getInstance(RuntimeEnvironment.getApplication(),
                new MFSDKProperties.Builder(server.getDomain()).enableSafetyNet(true, "key").build());
        kit.initWithProperties();
        Activity host = Robolectric.setupActivity(Activity.class);
        kit.showScreen(host, "bot1", new MFSDKSessionProperties.Builder().build());
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
        assertNull(shadowOf((WebView) chat.findViewById(ViewIdentifiers.WEB_VIEW)).getLastLoadedUrl());
        assertFalse(chat.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog);
    }

    @Test
    public void closeScreenBroadcastFinishesChat() throws Exception {
        ChatActivity chat = openChat(server, new MFSDKSessionProperties.Builder().build());
        MFSDKMessagingManagerKit.getInstance().closeScreen("bot1");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(chat.isFinishing());
    }

    @Test
    public void twoMegabytePdfIsOfferedForSavingWhenStorageHasRoom() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // About 3.9 GB free.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000000, 1000000, 1000000);
        MFSDKMessagingManager kit = MFSDKMessagingManagerKit.getInstance(RuntimeEnvironment.getApplication(),
                new MFSDKProperties.Builder(server.getDomain()).setFileProviderAuthority("com.bridenix.files").build());
        kit.initWithProperties();
        Activity host = Robolectric.setupActivity(Activity.class);
        kit.showScreen(host, "bot1", new MFSDKSessionProperties.Builder().build());
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
        byte[] pdf = new byte[2 * 1024 * 1024];
        ChatExample.bridge(chat, "createPDFFromBase64", Base64.encodeToString(pdf, Base64.NO_WRAP), "statement");
        ShadowActivity.IntentForResult create = shadowOf(chat).getNextStartedActivityForResult();
        assertNotNull("save refused as not enough space", create);
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.intent.getAction());
    }

    @Test
    public void historyBeforeTheNewSessionIsDeletedOnAGermanDevice() throws Exception {
        HashMap<String, String> userInfo = new HashMap<>();
        userInfo.put("CUSTOMER_ID", "C123");
        MFSDKSessionProperties session = new MFSDKSessionProperties.Builder().setUserInfo(userInfo).build();
        ChatActivity chat = openChat(server, session);
        MessageStorage storage = MessageStorage.getInstance(chat);
        ChatExample.bridge(chat, "setHybridSessionMessages", "{\"messages\":[{\"text\":\"hi bot\"}]}");
        for (int i = 0; i < 200 && storage.countMessages() == 0; i++) {
            Thread.sleep(20);
        }
        Locale previous = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            // As the chat stores it (Date.toString) when the next session's first message goes out.
            PreferenceStore.getInstance(RuntimeEnvironment.getApplication())
                    .putString2("Delete_Message_Time", new Date(System.currentTimeMillis() + 1000).toString());
            openChat(server, session);
            assertEquals(0, storage.countMessages());
        } finally {
            Locale.setDefault(previous);
        }
    }
}
