/*
 * Behaviour while IDLE: speaking reports SPEAKING and then plays the text, and listening checks
 * microphone permission, reports LISTENING and starts capture according to the configured
 * provider. Both stop methods do nothing here.
 */
package speech.mode;

import com.landelio.android.voice.SpeechManager;
import com.landelio.android.voice.exeception.AudioPermissionException;

import speech.SpeechPlayer;

import speech2.SpeechEngine;
import speech2.VoiceRecorder;

public final class IdleSpeechMode extends SpeechMode {
    protected IdleSpeechMode(SpeechManager speechManager, VoiceRecorder voiceRecorder, SpeechEngine speechEngine, SpeechPlayer speechPlayer, SpeechManager.SpeechConfig speechConfig) {
        super(speechManager, voiceRecorder, speechEngine, speechPlayer, speechConfig);
    }

    protected void initState() {
        this.state = SpeechMode.State.IDLE;
    }

    public void speak(String text) {
        setState(SpeechMode.State.SPEAKING);
        this.textToSpeech.speak(text);
    }

    public void startListening() throws AudioPermissionException {
        // Throws before any state change, so a refused permission leaves the listener unnotified.
        if (!hasRecordPermission()) {
            throw new AudioPermissionException();
        }
        setState(SpeechMode.State.LISTENING);
        switch (this.config.getSpeechProvider()) {
            case GOOGLE_SPEECH_PROVIDER: {
                VoiceRecorder voiceRecorder = this.audioSource;
                if (voiceRecorder != null) {
                    // If the recorder is idle, recording starts and recognition is left to the
                    // recorder's utterance-start callback in SpeechMode; if it is already
                    // recording, recognition starts at once with its sample rate.
                    if (!voiceRecorder.isRecording()) {
                        this.audioSource.startRecording();
                    } else {
                        this.speechRecognizer.startListening(this.audioSource.getSampleRate());
                    }
                }
                break;
            }
            case ANDROID_SPEECH_PROVIDER:
            case MICROSOFT_SPEECH_PROVIDER:
                // These providers have no recorder, so 0 is passed instead of a sample rate.
                this.speechRecognizer.startListening(0);
                break;
            default:
                break;
        }
    }

    public void stopListening() {
    }

    public void stopSpeaking() {
    }
}
