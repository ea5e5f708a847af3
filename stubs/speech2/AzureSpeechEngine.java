/*
 * Stand-in for the speech engine on Microsoft's Azure speech service, an outside service that
 * can't be reached here: every recognition ends with an error, as when the service is not
 * reachable.
 */
package speech2;

import android.content.Context;

import com.landelio.android.voice.SpeechManager;

import error.RecognitionError;

class AzureSpeechEngine extends SpeechEngine {

    AzureSpeechEngine(Context context, SpeechManager.SpeechConfig config) {
    }

    @Override
    public void initialize() {
    }

    @Override
    public void release() {
    }

    @Override
    public void startListening(int sampleRate) {
        if (listener != null) {
            listener.onError(new RecognitionError(2004, "Speech service is not reachable"));
        }
    }

    @Override
    public void stopListening(boolean force) {
    }

    @Override
    public void feedAudio(byte[] buffer, int size) {
    }
}
