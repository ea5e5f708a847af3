package com.landelio.android.voice.listener;

/**
 * Receives the voice SDK's results and state changes on the main thread.
 */
public interface MFVoiceSDKListener {
    void onSpeechHint(String[] hints);

    void onStateChanged(String state);

    void onSpeechRecognised(String text);

    void onSpeechIntermediate(String text);

    void onInitialise(boolean status);

    void onAmplitudeChange(int amplitude);

    void onError(int errorCode, String errorMessage);
}
