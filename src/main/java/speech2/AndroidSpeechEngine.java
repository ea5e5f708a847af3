/*
 * Speech engine on Android's own SpeechRecognizer, which records by itself: startListening starts
 * one recognition in the configured speech-to-text language, partial results are passed on as
 * they come, and the final hypotheses are reported keyed by their confidence.
 */
package speech2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import com.landelio.android.voice.SpeechManager;

import java.util.ArrayList;
import java.util.TreeMap;

import error.RecognitionError;

/**
 * Bridges SpeechEngine to the platform recognizer: the engine registers itself as the recognizer's
 * RecognitionListener and turns its callbacks into Listener calls, each checked for null because
 * clearListener may run at any time.
 */
class AndroidSpeechEngine extends SpeechEngine implements RecognitionListener {

    private final Context context;
    private final SpeechManager.SpeechConfig config;
    private SpeechRecognizer recognizer;

    AndroidSpeechEngine(Context context, SpeechManager.SpeechConfig config) {
        this.context = context;
        this.config = config;
    }

    @Override
    public void initialize() {
        // A repeat call keeps the existing recognizer and its listener registration.
        if (recognizer == null) {
            recognizer = SpeechRecognizer.createSpeechRecognizer(context);
            recognizer.setRecognitionListener(this);
        }
    }

    @Override
    public void release() {
        if (recognizer != null) {
            recognizer.destroy();
            // Cleared so that a later initialize or startListening creates a fresh recognizer
            // rather than reusing the destroyed one.
            recognizer = null;
        }
    }

    /**
     * sampleRate goes unused because the recognizer records on its own, which is also why
     * feedAudio does nothing.
     */
    @Override
    public void startListening(int sampleRate) {
        initialize();
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, config.getSpeechToTextLanguage());
        // Without this flag the recognizer would not call onPartialResults while the user speaks.
        intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
        intent.putExtra(RecognizerIntent.EXTRA_PREFER_OFFLINE, config.isEnableNativeVoiceOffline());
        intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, context.getPackageName());
        recognizer.startListening(intent);
    }

    /**
     * force is ignored, and before initialize there is nothing to stop.
     */
    @Override
    public void stopListening(boolean force) {
        if (recognizer != null) {
            recognizer.stopListening();
        }
    }

    @Override
    public void feedAudio(byte[] buffer, int size) {
        // SpeechRecognizer records by itself.
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
        // Only the first hypothesis is passed on; a bundle with missing or empty results is
        // dropped without a call.
        ArrayList<String> texts = partialResults.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        if (listener != null && texts != null && !texts.isEmpty()) {
            listener.onPartialResult(texts.get(0));
        }
    }

    @Override
    public void onResults(Bundle results) {
        ArrayList<String> texts = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        float[] scores = results.getFloatArray(SpeechRecognizer.CONFIDENCE_SCORES);
        // The TreeMap sorts confidences in ascending order, so the best text is its last entry;
        // two hypotheses with equal confidence keep only the later one.
        TreeMap<Float, String> byConfidence = new TreeMap<>();
        if (texts != null) {
            for (int i = 0; i < texts.size(); i++) {
                // Without scores the first hypothesis, the recognizer's best, gets the highest key.
                float confidence = scores != null && i < scores.length ? scores[i] : 1.0f - i / 100f;
                // Example: three texts and no scores give keys 1.0, 0.99 and 0.98; with a single
                // score, texts two and three take 0.99 and 0.98.
                byConfidence.put(confidence, texts.get(i));
            }
        }
        if (listener != null) {
            // When there are no texts, the listener still gets onResults, with an empty map.
            listener.onResults(byConfidence);
        }
    }

    @Override
    public void onError(int error) {
        if (listener != null) {
            // Every platform error code maps to the same RecognitionError 2004, and the original
            // code survives only in the message.
            listener.onError(new RecognitionError(2004, "Speech recognition failed, error " + error));
        }
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
    }

    @Override
    public void onBeginningOfSpeech() {
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }
}
