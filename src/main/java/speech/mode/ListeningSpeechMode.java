/*
 * Behaviour while LISTENING: speaking or stopping reports the new state and then stops the
 * recognizer. A second startListening and stopSpeaking do nothing.
 */
package speech.mode;

import com.landelio.android.voice.SpeechManager;

import speech.SpeechPlayer;

import speech2.SpeechEngine;
import speech2.VoiceRecorder;

public final class ListeningSpeechMode extends SpeechMode {
    protected ListeningSpeechMode(SpeechManager speechManager, VoiceRecorder voiceRecorder, SpeechEngine speechEngine, SpeechPlayer speechPlayer, SpeechManager.SpeechConfig speechConfig) {
        super(speechManager, voiceRecorder, speechEngine, speechPlayer, speechConfig);
    }

    protected void initState() {
        this.state = SpeechMode.State.LISTENING;
    }

    public void speak(String text) {
        setState(SpeechMode.State.SPEAKING);
        // Recognition is stopped before playback starts.
        this.speechRecognizer.stopListening(true);
        this.textToSpeech.speak(text);
    }

    public void startListening() {
    }

    public void stopListening() {
        setState(SpeechMode.State.IDLE);
        this.speechRecognizer.stopListening(true);
    }

    public void stopSpeaking() {
    }

    public void attach() {
        super.attach();
    }

    public void detach() {
        // The base detach reports IDLE and clears the callbacks first; only then are recognition
        // and the recorder's utterance ended.
        super.detach();
        this.speechRecognizer.stopListening(true);
        VoiceRecorder voiceRecorder = this.audioSource;
        if (voiceRecorder != null) {
            voiceRecorder.endUtterance();
        }
    }
}
