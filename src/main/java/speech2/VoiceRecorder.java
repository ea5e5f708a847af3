/*
 * Records 16-bit mono audio from the microphone on a worker thread and cuts it into utterances:
 * a buffer louder than the threshold starts one, every buffer of it is handed on with its peak
 * amplitude, and two seconds of quiet (or endUtterance) ends it.
 */
package speech2;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

public class VoiceRecorder {

    public interface VoiceListener {
        void onUtteranceStart();

        void onAudio(byte[] buffer, int size, int amplitude);

        void onUtteranceEnd();
    }

    private static final int SAMPLE_RATE = 16000;
    /**
     * A buffer counts as voice when its peak sample magnitude, out of 32767 for 16-bit audio,
     * exceeds this value.
     */
    private static final int AMPLITUDE_THRESHOLD = 1500;
    private static final long MAX_SILENCE_MILLIS = 2000;

    /**
     * Volatile because the worker thread reads it while other threads set or clear it; process
     * copies it once per buffer.
     */
    private volatile VoiceListener listener;
    private AudioRecord audioRecord;
    private Thread thread;
    private volatile boolean recording;
    /**
     * Holds Long.MAX_VALUE outside an utterance, so now - lastVoiceMillis is negative and the
     * silence check cannot end anything.
     */
    private long lastVoiceMillis = Long.MAX_VALUE;
    private boolean inUtterance;

    public void setListener(VoiceListener listener) {
        this.listener = listener;
    }

    public void clearListener() {
        this.listener = null;
    }

    public boolean isRecording() {
        return recording;
    }

    public int getSampleRate() {
        return SAMPLE_RATE;
    }

    public synchronized void startRecording() {
        if (recording) {
            return;
        }
        int size = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        // getMinBufferSize returns a negative error code for an unsupported format; the 3200-byte
        // fallback holds 1600 samples, which is 100 ms at 16 kHz.
        if (size <= 0) {
            size = SAMPLE_RATE / 5;
        }
        final byte[] buffer = new byte[size];
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
        // If init fails, nothing starts and recording stays false, so isRecording tells the
        // caller.
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            audioRecord.release();
            audioRecord = null;
            return;
        }
        audioRecord.startRecording();
        recording = true;
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (recording) {
                    // The same buffer is refilled on every read, so a listener that keeps audio
                    // from onAudio must copy it before returning.
                    int read = audioRecord.read(buffer, 0, buffer.length);
                    if (read > 0) {
                        process(buffer, read);
                    }
                }
            }
        }, "VoiceRecorder");
        thread.start();
    }

    private synchronized void process(byte[] buffer, int size) {
        int amplitude = 0;
        // Samples are little-endian byte pairs, and a trailing odd byte is skipped. Example: bytes
        // 0x10 then 0xFA form the short -1520, magnitude 1520, which is above the 1500 threshold.
        for (int i = 0; i + 1 < size; i += 2) {
            int sample = Math.abs((short) ((buffer[i] & 0xff) | (buffer[i + 1] << 8)));
            amplitude = Math.max(amplitude, sample);
        }
        long now = System.currentTimeMillis();
        VoiceListener current = listener;
        if (amplitude > AMPLITUDE_THRESHOLD) {
            lastVoiceMillis = now;
            if (!inUtterance) {
                inUtterance = true;
                if (current != null) {
                    current.onUtteranceStart();
                }
            }
        }
        if (inUtterance) {
            if (current != null) {
                current.onAudio(buffer, size, amplitude);
            }
            // Silence is only checked as buffers arrive: with voice last heard at 0 ms and 100 ms
            // buffers, the buffer at 2100 ms is handed on and then ends the utterance.
            if (now - lastVoiceMillis > MAX_SILENCE_MILLIS) {
                endUtterance();
            }
        }
    }

    public synchronized void endUtterance() {
        if (inUtterance) {
            inUtterance = false;
            lastVoiceMillis = Long.MAX_VALUE;
            VoiceListener current = listener;
            if (current != null) {
                current.onUtteranceEnd();
            }
        }
    }

    public void stop() {
        recording = false;
        // Ends an open utterance, so the listener hears onUtteranceEnd even when recording stops
        // mid-speech.
        endUtterance();
        if (thread != null) {
            try {
                // Waits at most 500 ms for the worker before the AudioRecord is stopped and
                // released.
                thread.join(500);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            thread = null;
        }
        if (audioRecord != null) {
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
        }
    }
}
