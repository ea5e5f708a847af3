/*
 * A speech recognizer the speech modes drive: initialize and release bracket its life,
 * startListening and stopListening one recognition, feedAudio hands it recorded audio where the
 * engine does not record itself. Results reach the one registered Listener; onResults maps each
 * confidence to its text.
 */
package speech2;

import com.landelio.android.voice.SpeechManager;

import java.util.TreeMap;

import error.RecognitionError;

public abstract class SpeechEngine {

    public static final SpeechManager.SpeechProvider PROVIDER = SpeechManager.SpeechProvider.GOOGLE_SPEECH_PROVIDER;

    public interface Listener {
        void onSpeechStarted();

        void onPartialResult(String result);

        void onResults(TreeMap<Float, String> results);

        void onError(RecognitionError recognitionError);
    }

    protected Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void clearListener() {
        this.listener = null;
    }

    public abstract void initialize();

    public abstract void release();

    public abstract void startListening(int sampleRate);

    public abstract void stopListening(boolean force);

    public abstract void feedAudio(byte[] buffer, int size);
}
