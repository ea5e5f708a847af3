/*
 * Exposes voice methods to page JavaScript through the WebView bridge and forwards each one to the
 * SpeechManager. Bridge calls arrive on a WebView background thread, so every method posts its
 * work to the main looper and returns at once. Any result or error reaches the page only through
 * SpeechManager, never through a return value. Suggestion, speech-output and stop-speaking work
 * also runs under one shared lock.
 */
package com.landelio.android.voice;

import text.TextNormalizer;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;

import com.landelio.android.voice.exeception.AudioPermissionException;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

import androidx.core.util.Preconditions;

import log.Log2;

public class JSInterface {

    private static final String TAG = JSInterface.class.getSimpleName();
    /**
     * Main-looper handler. Posting here makes bridge calls return immediately and run in the order
     * they were posted.
     */
    protected Handler mMainHandler = new Handler(Looper.getMainLooper());

    private final Object mLock = new Object();

    protected final SpeechManager mSpeechManager;


    public JSInterface(@NonNull SpeechManager manager) {
        mSpeechManager = (SpeechManager) Preconditions.checkNotNull(manager);
    }

    @JavascriptInterface
    public void voiceSdkAddSuggestion(final String suggestions) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (mLock) {
                    try {
                        // A payload that is not a JSON array throws, and nothing is added.
                        // Duplicates collapse in the set, so ["hi","hi"] adds one entry.
                        JSONArray array = new JSONArray(suggestions);
                        Set<String> suggestionSet = new HashSet<>();
                        for (int i = 0; i < array.length(); i++) {
                            suggestionSet.add(array.getString(i));
                        }
                        mSpeechManager.addSuggestions(suggestionSet);
                    } catch (JSONException e) {
                        Log2.error(TAG, "Fail to add suggestion. Invalid param!", e);
                    }
                }
            }
        });
    }

    @JavascriptInterface
    public void voiceSdkInitialise(String config) {
    }

    @JavascriptInterface
    public void voiceSdkStartSpeechRecognition() {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    mSpeechManager.startVoiceRecognition();
                } catch (AudioPermissionException e) {
                    // A missing audio permission is reported through the manager's error path with
                    // code 1001 instead of being thrown back to JavaScript.
                    mSpeechManager.onError(1001, e.getMessage());
                }
            }
        });
    }

    @JavascriptInterface
    public void voiceSdkStartTTS(final String data) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (mLock) {
                    // Normalization runs before the array check, so the JSON parse sees the
                    // normalized text.
                    String input = TextNormalizer.normalize(data);
                    try {
                        // A JSON array is spoken item by item; anything else is spoken as plain text
                        JSONArray array = new JSONArray(input);
                        for (int i = 0; i < array.length(); i++) {
                            mSpeechManager.startTTS(array.getString(i));
                        }
                    } catch (JSONException jse) {
                        // Plain text such as Hello fails to parse and is spoken as a single
                        // utterance. If parsing succeeds but reading an element fails, items
                        // already queued stay queued and the whole input is spoken as well.
                        mSpeechManager.startTTS(input);
                    }
                }
            }
        });
    }

    @JavascriptInterface
    public void voiceSdkStopSpeechRecognition() {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                mSpeechManager.stopVoiceRecognition();
            }
        });
    }

    @JavascriptInterface
    public void voiceSdkStopTTS() {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (mLock) {
                    mSpeechManager.stopSpeaking();
                }
            }
        });
    }

}
