/*
 * Creates the speech engine of each provider and holds the shared phrase cache and voice recorder.
 */
package speech2;

import android.content.Context;

import com.landelio.android.voice.SpeechManager;

public abstract class SpeechEngineFactory {

    private static PhraseCache phraseCache;
    private static VoiceRecorder voiceRecorder;

    /**
     * Creation is lazy and synchronized, so concurrent first calls still share one PhraseCache for
     * the class's lifetime.
     */
    public static synchronized PhraseCache getPhraseCache() {
        if (phraseCache == null) {
            phraseCache = new PhraseCache();
        }
        return phraseCache;
    }

    /**
     * Same pattern, so every caller gets the one VoiceRecorder.
     */
    public static synchronized VoiceRecorder getVoiceRecorder() {
        if (voiceRecorder == null) {
            voiceRecorder = new VoiceRecorder();
        }
        return voiceRecorder;
    }

    /**
     * Each call builds a new engine, but all gRPC engines share the cached phrases, so suggestions
     * added once reach each of them.
     */
    public static SpeechEngine createGrpcEngine(Context context, SpeechManager.SpeechConfig speechConfig) {
        return new GrpcSpeechEngine(context, speechConfig, getPhraseCache());
    }

    /**
     * The Android engine gets no phrase cache.
     */
    public static SpeechEngine createAndroidEngine(Context context, SpeechManager.SpeechConfig speechConfig) {
        return new AndroidSpeechEngine(context, speechConfig);
    }

    public static SpeechEngine createAzureEngine(Context context, SpeechManager.SpeechConfig speechConfig) {
        return new AzureSpeechEngine(context, speechConfig);
    }
}
