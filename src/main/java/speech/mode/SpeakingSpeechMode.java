/*
 * Behaviour while SPEAKING: further speak calls go straight to the player with no state report,
 * and stopSpeaking reports IDLE and clears playback. startListening interrupts playback and then
 * starts capture the same way IdleSpeechMode does.
 */
package speech.mode;

import com.landelio.android.voice.SpeechManager;
import com.landelio.android.voice.exeception.AudioPermissionException;

import speech.SpeechPlayer;

import speech2.SpeechEngine;
import speech2.VoiceRecorder;

public final class SpeakingSpeechMode extends SpeechMode {
    protected SpeakingSpeechMode(SpeechManager speechManager, VoiceRecorder voiceRecorder, SpeechEngine speechEngine, SpeechPlayer speechPlayer, SpeechManager.SpeechConfig speechConfig) {
        super(speechManager, voiceRecorder, speechEngine, speechPlayer, speechConfig);
    }

    protected void initState() {
        this.state = SpeechMode.State.SPEAKING;
    }

    public void speak(String text) {
        this.textToSpeech.speak(text);
    }

    public void startListening() throws AudioPermissionException {
        // Playback is stopped before the permission check, so even a refused permission silences
        // the player before AudioPermissionException is thrown.
        this.textToSpeech.stopAndClear();
        if (!hasRecordPermission()) {
            throw new AudioPermissionException();
        }
        setState(SpeechMode.State.LISTENING);
        switch (this.config.getSpeechProvider()) {
            case GOOGLE_SPEECH_PROVIDER: {
                VoiceRecorder voiceRecorder = this.audioSource;
                if (voiceRecorder != null) {
                    // This is the same branch as in IdleSpeechMode: an idle recorder is started
                    // and recognition waits for its utterance-start callback, while a running
                    // recorder starts recognition with its sample rate.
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
                this.speechRecognizer.startListening(0);
                break;
            default:
                break;
        }
    }

    public void stopListening() {
    }

    public void stopSpeaking() {
        setState(SpeechMode.State.IDLE);
        this.textToSpeech.stopAndClear();
    }

    public void attach() {
        super.attach();
    }

    public void detach() {
        // Playback stops before the base detach reports IDLE and clears the callbacks.
        this.textToSpeech.stopAndClear();
        super.detach();
    }
}
