/*
 * Loads a JSON array of phrase strings from an app asset off the main thread, then replaces the
 * shared phrase cache's contents with them. start builds and executes the task. doInBackground
 * delegates to loadSuggestions, and AsyncTask passes its list to onPostExecute, which delegates to
 * applySuggestions. The context is held weakly so the task does not keep it alive.
 */
package com.landelio.android.voice.suggestion;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.List;

import log.Log2;
import speech2.PhraseCache;
import speech2.SpeechEngineFactory;
import text.ConnectivityChecker;

public class SpeechSuggestionLoader extends AsyncTask<String, Void, List> {
    private static final String LOG_TAG = "a";

    private WeakReference<Context> contextRef;

    private SpeechSuggestionLoader(Context context){
        contextRef = new WeakReference<>(context);
    }

    public static void start(Context context){
        SpeechSuggestionLoader configTask = new SpeechSuggestionLoader(context);
        configTask.execute();
    }

    protected List loadSuggestions(String... params) {
        // Reading the suggestion file
        String configString;
        try {
            configString = ConnectivityChecker.readAssetText(contextRef.get(), "MFSpeechSuggestion.json");
        } catch (IOException e) {
            Log2.e(LOG_TAG, "Failed to load MFSpeechConfig.json");
            // A null result makes applySuggestions return early, so the previously cached phrases
            // stay in place.
            return null;
        }

        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps List<String> at runtime so Gson reads each array
        // element as a String.
        Type type = new TypeToken<List<String>>(){}.getType();
        List<String> speechPhrases = gson.fromJson(configString, type);
        return speechPhrases;
    }

    protected void applySuggestions(List speechPhrases) {
        super.onPostExecute(speechPhrases);

        if (speechPhrases == null) {
            return;
        }

        PhraseCache phraseCache = SpeechEngineFactory.getPhraseCache();
        // Clearing first keeps phrases from an earlier load out of the cache alongside the new
        // ones.
        phraseCache.clearPhrases();
        // set new phrases
        for (String phrase:
                (List<String>) speechPhrases) {
            phraseCache.addPhrase(phrase);
        }
    }

    @Override
    protected List doInBackground(String... params) {
        return loadSuggestions(params);
    }

    @Override
    protected void onPostExecute(List result) {
        applySuggestions(result);
    }
}
