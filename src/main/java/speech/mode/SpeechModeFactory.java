/*
 * Builds and holds one shared instance of each speech mode. init picks the recognizer from the
 * configured provider, and only the Google provider also gets a voice recorder. All three modes
 * then share that recorder, the recognizer and one TTS player. getMode returns the stored mode for
 * a State and must not be called before init.
 */
package speech.mode;

import android.content.Context;

import com.landelio.android.voice.SpeechManager;

import u4.m_2;

import speech.SpeechPlayer;
import speech.TtsFactory;

import speech2.SpeechEngine;
import speech2.SpeechEngineFactory;
import speech2.VoiceRecorder;

public abstract class SpeechModeFactory {
    private static SpeechMode idleMode;
    private static SpeechMode listeningMode;
    private static SpeechMode speakingMode;

    public static SpeechMode getMode(SpeechMode.State state) {
        // Fails with IllegalStateException until init has run.
        if (idleMode == null || listeningMode == null || speakingMode == null) {
            throw new IllegalStateException("States are not initialised yet.");
        }
        // A null state makes this switch throw NullPointerException before any case is chosen.
        switch (state) {
            case IDLE:
                return idleMode;
            case LISTENING:
                return listeningMode;
            case SPEAKING:
                return speakingMode;
            default:
                throw new IllegalArgumentException("Invalid state!");
        }
    }

    public static void init(Context context, SpeechManager speechManager, SpeechManager.SpeechConfig speechConfig) {
        VoiceRecorder voiceRecorder;
        SpeechEngine speechEngine;
        // The player is created before the provider switch, so it is built even when an unknown
        // provider then throws.
        SpeechPlayer speechPlayer = TtsFactory.getInstance((Context) m_2.j(context), speechConfig);
        switch (speechConfig.getSpeechProvider()) {
            case GOOGLE_SPEECH_PROVIDER:
                speechEngine = SpeechEngineFactory.createGrpcEngine(context, speechConfig);
                voiceRecorder = SpeechEngineFactory.getVoiceRecorder();
                break;
            case ANDROID_SPEECH_PROVIDER:
                speechEngine = SpeechEngineFactory.createAndroidEngine(context, speechConfig);
                voiceRecorder = null;
                break;
            case MICROSOFT_SPEECH_PROVIDER:
                speechEngine = SpeechEngineFactory.createAzureEngine(context, speechConfig);
                voiceRecorder = null;
                break;
            default:
                throw new IllegalStateException("Invalid Speech Provider: " + speechConfig.getSpeechProvider());
        }
        // Each constructor registers a playback callback and runs initState, and calling init
        // again replaces all three stored modes.
        idleMode = new IdleSpeechMode(speechManager, voiceRecorder, speechEngine, speechPlayer, speechConfig);
        listeningMode = new ListeningSpeechMode(speechManager, voiceRecorder, speechEngine, speechPlayer, speechConfig);
        speakingMode = new SpeakingSpeechMode(speechManager, voiceRecorder, speechEngine, speechPlayer, speechConfig);
    }
}
