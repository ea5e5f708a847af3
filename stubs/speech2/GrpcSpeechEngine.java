/*
 * Stand-in for the speech engine that streams audio to Google's speech service over gRPC, an
 * outside service that can't be reached here. It takes the audio it is fed and answers every
 * recognition with an error, as the engine does when the service cannot be reached.
 */
package speech2;

import android.content.Context;

import com.landelio.android.voice.SpeechManager;

import error.RecognitionError;

class GrpcSpeechEngine extends SpeechEngine {

    GrpcSpeechEngine(Context context, SpeechManager.SpeechConfig config, PhraseCache phraseCache) {
    }

    @Override
    public void initialize() {
    }

    @Override
    public void release() {
    }

    @Override
    public void startListening(int sampleRate) {
    }

    @Override
    public void stopListening(boolean force) {
        if (listener != null) {
            listener.onError(new RecognitionError(2004, "Speech service is not reachable"));
        }
    }

    @Override
    public void feedAudio(byte[] buffer, int size) {
    }
}
