package com.landelio.android.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Bundle;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;

import com.landelio.android.voice.listener.MFVoiceSDKListener;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowTextToSpeech;

import speech.mode.SpeechMode;

@RunWith(RobolectricTestRunner.class)
public class SpeechManagerTest {
    private final List<String> heard = new ArrayList<>();
    private SpeechManager manager;

    private void init(String textToSpeechLanguage) {
        manager = SpeechManager.getInstance(RuntimeEnvironment.getApplication());
        manager.registerVoiceSDKListener((MFVoiceSDKListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {MFVoiceSDKListener.class}, (proxy, method, args) -> {
                    heard.add(method.getName() + Arrays.toString(args));
                    return null;
                }));
        SpeechManager.SpeechConfig config = new SpeechManager.SpeechConfig.Builder("key")
                .setSpeechProvider(SpeechManager.SpeechProvider.ANDROID_SPEECH_PROVIDER).build();
        // As the chat screen does: an updated config may be initialised again in this process.
        config.updateTextToSpeechLanguage(textToSpeechLanguage);
        manager.init(config);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void initReportsReadyInIdleState() {
        init("en");
        assertTrue(heard.toString(), heard.contains("onInitialise[true]") && heard.contains("onStateChanged[state_idle]"));
    }

    @Test
    public void stopSpeakingStopsPlaybackAndReturnsToIdle() {
        init("en");
        manager.startTTS("Your balance is 10");
        assertEquals(SpeechMode.State.SPEAKING, manager.getCurrentState());
        manager.stopSpeaking();
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        assertEquals("Your balance is 10", tts.getLastSpokenText());
        assertTrue(tts.isStopped());
        assertEquals(SpeechMode.State.IDLE, manager.getCurrentState());
    }

    @Test
    public void listeningWhileSpeakingStopsPlaybackAndStopListeningReturnsToIdle() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        init("en");
        manager.startTTS("Say an amount");
        manager.startVoiceRecognition();
        assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isStopped());
        assertEquals(SpeechMode.State.LISTENING, manager.getCurrentState());
        assertNotNull(shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).getLastRecognizerIntent());
        manager.stopVoiceRecognition();
        assertEquals(SpeechMode.State.IDLE, manager.getCurrentState());
    }

    @Test
    public void resultBelowTheConfiguredConfidenceIsNotDelivered() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        init("en");
        manager.startVoiceRecognition();
        ShadowSpeechRecognizer recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        // The default threshold is 0.9.
        recognizer.triggerOnResults(results("pay 10", 0.5f));
        recognizer.triggerOnResults(results("pay 20", 0.95f));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(heard.toString(), heard.contains("onSpeechRecognised[pay 10]"));
        assertTrue(heard.toString(), heard.contains("onSpeechRecognised[pay 20]"));
    }

    private static Bundle results(String text, float confidence) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(text)));
        bundle.putFloatArray(SpeechRecognizer.CONFIDENCE_SCORES, new float[] {confidence});
        return bundle;
    }

    @Test
    public void playerSpeaksInConfiguredLanguageWhenEngineHasIt() {
        // Robolectric's engine answers LANG_COUNTRY_AVAILABLE (as a device's does for id_ID) when
        // only the variant differs.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("id", "ID", "x"));
        init("id_ID");
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        try {
            tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        } catch (NullPointerException noVoiceService) {
            // The player's closing debug line reads the default voice, which needs the TTS service.
        }
        assertEquals(new Locale("id", "ID"), tts.getCurrentLanguage());
    }

    @Test
    public void playerSpeaksInTextToSpeechLanguageFromJsonConfig() throws Exception {
        ShadowTextToSpeech.addLanguageAvailability(new Locale("id", "ID", "x"));
        SpeechManager.SpeechConfig config = new SpeechManager.SpeechConfig.Builder(
                new JSONObject("{\"speechAPIKey\":\"key\",\"textToSpeechLanguage\":\"id_ID\"}"))
                .setSpeechProvider(SpeechManager.SpeechProvider.ANDROID_SPEECH_PROVIDER).build();
        // Marks the config updated (hint stays on) so it may be initialised again in this process.
        config.updateIsHintEnable(true);
        SpeechManager.getInstance(RuntimeEnvironment.getApplication()).init(config);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        try {
            tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        } catch (NullPointerException noVoiceService) {
            // As above: the closing debug line needs the TTS service.
        }
        assertEquals(new Locale("id", "ID"), tts.getCurrentLanguage());
    }
}
