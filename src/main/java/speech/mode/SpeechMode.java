/*
 * Base of a state pattern for voice interaction: each subclass stands for one fixed State and
 * decides what speak, startListening and the two stop methods do in it. All modes share one
 * recorder, recognizer and player. attach wires the recorder and recognizer callbacks defined
 * here, and detach unwires them. Audio and recognition callbacks report text, amplitude and errors
 * to the SpeechManager, which is also the Listener told of every state change. Recorder callbacks
 * act only while the manager's current state is LISTENING.
 */
package speech.mode;

import androidx.core.content.ContextCompat;

import com.landelio.android.voice.SpeechManager;
import com.landelio.android.voice.exeception.AudioPermissionException;

import java.util.TreeMap;

import error.RecognitionError;

import speech.SpeechPlayer;

import speech2.SpeechEngine;
import speech2.VoiceRecorder;

import u4.m_2;

public abstract class SpeechMode {
    protected State state;
    /**
     * When playback finishes, the listener is told IDLE.
     */
    private final SpeechPlayer.PlaybackCallback ttsListener = new SpeechPlayer.PlaybackCallback() {
        public void onFinished() {
            SpeechMode.this.setState(State.IDLE);
        }

        public void onStarted() {
        }
    };

    public interface Listener {
        void onAmplitude(int amplitude);

        void onStateChanged(State state);
    }

    protected abstract void initState();

    public abstract void speak(String text);

    public abstract void startListening() throws AudioPermissionException;

    public abstract void stopListening();

    public abstract void stopSpeaking();

    public enum State {
        IDLE("state_idle"),
        LISTENING("state_listening"),
        SPEAKING("state_speaking");
        
        private String key;

        private State(String key) {
            this.key = key;
        }

        public String getKey() {
            return this.key;
        }
    }

    // Each mode keeps its own fixed state; only the listener is told of the change.
    protected void setState(State state) {
        Listener listener = this.listener;
        if (listener != null) {
            listener.onStateChanged(state);
        }
    }

    /**
     * Instance field initialisers run before this body, even though the recorder and recognition
     * listeners are declared below it, so ttsListener is already set when it is handed to the
     * player. initState is a subclass override called from here, so it must only assign state and
     * must not rely on subclass fields.
     */
    protected SpeechMode(SpeechManager speechManager, VoiceRecorder voiceRecorder, SpeechEngine speechEngine, SpeechPlayer speechPlayer, SpeechManager.SpeechConfig speechConfig) {
        // The manager doubles as the Listener, and this reference is stored without going through
        // m_2.k.
        this.listener = speechManager;
        this.speechManager = (SpeechManager) m_2.k(speechManager, "Illegal argument, speechManager can't be null!");
        // The recorder may be null, and every use below checks for it.
        this.audioSource = voiceRecorder;
        this.speechRecognizer = (SpeechEngine) m_2.k(speechEngine, "Illegal argument, speechRecognition can't be null!");
        this.textToSpeech = (SpeechPlayer) m_2.k(speechPlayer, "Illegal argument, textToSpeech can't be null!");
        this.config = (SpeechManager.SpeechConfig) m_2.k(speechConfig, "Illegal argument, speechConfig can't be null!");
        speechPlayer.setCallback(this.ttsListener);
        initState();
    }

    private final VoiceRecorder.VoiceListener audioListener = new VoiceRecorder.VoiceListener() {
        public void onUtteranceStart() {
            if (SpeechMode.this.speechManager.getCurrentState() == State.LISTENING) {
                // Recognition starts only at an utterance start, using the recorder's sample rate.
                SpeechMode.this.speechRecognizer.startListening(SpeechMode.this.audioSource.getSampleRate());
            }
        }

        public void onAudio(byte[] buffer, int size, int amplitude) {
            if (SpeechMode.this.speechManager.getCurrentState() == State.LISTENING) {
                SpeechMode.this.speechRecognizer.feedAudio(buffer, size);
                Listener listener = SpeechMode.this.listener;
                if (listener != null) {
                    listener.onAmplitude(amplitude);
                }
            }
        }

        public void onUtteranceEnd() {
            if (SpeechMode.this.speechManager.getCurrentState() == State.LISTENING) {
                // Ends recognition when the recorder reports that the utterance is over.
                SpeechMode.this.speechRecognizer.stopListening(true);
            }
        }
    };
    private final SpeechEngine.Listener recognitionListener = new SpeechEngine.Listener() {
        // Holds the latest interim text so it can be delivered as final if a new speech start
        // arrives before any final result.
        private String partialResult = "";

        public void onSpeechStarted() {
            // Flushes a leftover interim result as recognised text. For example, "turn on"
            // received only as a partial is sent to onSpeechRecognised, then reset to empty so it
            // is not sent twice.
            String result = this.partialResult;
            if (result != null && result.length() > 0) {
                SpeechMode.this.speechManager.onSpeechRecognised(this.partialResult);
                this.partialResult = "";
            }
            SpeechMode.this.setState(State.IDLE);
        }

        public void onPartialResult(String result) {
            this.partialResult = result;
            SpeechMode.this.speechManager.onSpeechIntermediate(this.partialResult);
        }

        // TreeMap keeps keys sorted, so lastEntry is the one with the largest Float key: for
        // {0.4=a, 0.9=b} the text b is delivered if 0.9 meets the confidence threshold. An empty
        // map delivers nothing but still reports IDLE and keeps the partial text.
        public void onResults(TreeMap treeMap) {
            VoiceRecorder voiceRecorder = SpeechMode.this.audioSource;
            if (voiceRecorder != null) {
                voiceRecorder.endUtterance();
            }
            if (!treeMap.isEmpty()) {
                SpeechManager.SpeechConfig speechConfig = SpeechMode.this.speechManager.getSpeechConfig();
                if (((Float) treeMap.lastKey()).floatValue() >= speechConfig.getSpeechConfidenceThreshold()) {
                    SpeechMode.this.speechManager.onSpeechRecognised((String) treeMap.lastEntry().getValue());
                }
                this.partialResult = "";
            }
            SpeechMode.this.setState(State.IDLE);
        }

        public void onError(RecognitionError recognitionError) {
            // State listeners hear IDLE before the error code and message reach onError.
            SpeechMode.this.setState(State.IDLE);
            SpeechMode.this.speechManager.onError(recognitionError.code, recognitionError.getMessage());
        }
    };
    protected final SpeechManager.SpeechConfig config;
    protected final Listener listener;
    protected final VoiceRecorder audioSource;
    private SpeechManager speechManager;
    protected final SpeechEngine speechRecognizer;
    protected final SpeechPlayer textToSpeech;

    /**
     * Registers the recorder callbacks only when a recorder exists; the recognizer always gets its
     * callback.
     */
    public void attach() {
        VoiceRecorder voiceRecorder = this.audioSource;
        if (voiceRecorder != null) {
            voiceRecorder.setListener(this.audioListener);
        }
        this.speechRecognizer.setListener(this.recognitionListener);
    }

    public void detach() {
        // Reports IDLE before unwiring, so the listener hears it even when the mode is detached in
        // the middle of listening.
        setState(State.IDLE);
        VoiceRecorder voiceRecorder = this.audioSource;
        if (voiceRecorder != null) {
            voiceRecorder.clearListener();
        }
        this.speechRecognizer.clearListener();
    }

    public State getState() {
        return this.state;
    }

    public void start() {
        // Without microphone permission recording is skipped, but the recognizer is still
        // initialised.
        if (hasRecordPermission()) {
            VoiceRecorder voiceRecorder = this.audioSource;
            if (voiceRecorder != null) {
                voiceRecorder.startRecording();
            }
        }
        this.speechRecognizer.initialize();
    }

    public void stop() {
        VoiceRecorder voiceRecorder = this.audioSource;
        if (voiceRecorder != null) {
            voiceRecorder.stop();
        }
        this.speechRecognizer.release();
    }

    protected boolean hasRecordPermission() {
        // A result of 0 equals PackageManager.PERMISSION_GRANTED.
        return ContextCompat.checkSelfPermission(this.speechManager.getContext(), "android.permission.RECORD_AUDIO") == 0;
    }
}
