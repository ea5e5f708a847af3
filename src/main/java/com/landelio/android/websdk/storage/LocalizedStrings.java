/*
 * Supplies localized strings for a permission dialog and imports translations from a bundled JSON
 * asset into a PreferenceStore. loadLanguages starts an AsyncTask that reads MFLanguages.json and
 * skips the import when the stored version is already current. Otherwise it writes every field of
 * every language entry under a composed key and then records the new version. getDialogStrings and
 * getText read from the same store, and getDialogStrings falls back to fixed English text.
 */
package com.landelio.android.websdk.storage;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.landelio.android.websdk.log.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.Map;

public class LocalizedStrings {
    private PreferenceStore preferences;
    private Context context;

    public LocalizedStrings(Context context, PreferenceStore preferences) {
        this.context = context.getApplicationContext();
        this.preferences = preferences;
    }

    /**
     * For example, textKey("welcome", "en") gives "welcome-en", and positiveButtonKey gives
     * "welcome-en_P_BTN".
     */
    private String textKey(String textKey, String lang) {
        return textKey + "-" + lang + "";
    }

    private String negativeButtonKey(String textKey, String lang) {
        return textKey + "-" + lang + "_N_BTN";
    }

    private String positiveButtonKey(String textKey, String lang) {
        return textKey + "-" + lang + "_P_BTN";
    }

    private String localizedKey(String titlkeye, String lang) {
        return titlkeye + "-" + lang + "";
    }

    /**
     * Each string goes through up to three steps: the key for textKey and lang, then the key built
     * with an empty textKey (shared by all dialogs in that language), then a fixed default; null
     * and empty stored values both count as missing.
     */
    public DialogMessage getDialogStrings(String textKey, String lang) {
        String title = preferences.getString(localizedKey(textKey, lang));

        if(TextUtils.isEmpty(title)) {
            title = preferences.getString(localizedKey("", lang));

            if(TextUtils.isEmpty(title)) {
                title = "Speech Recognition Permission";
            }
        }

        String text = preferences.getString(textKey(textKey, lang));
        if(TextUtils.isEmpty(text)) {
            text = preferences.getString(textKey("", lang));

            if(TextUtils.isEmpty(text)) {
                text = "Speech Data from this app will sent to Google to process your request.";
            }
        }

        String positiveButton = preferences.getString(positiveButtonKey(textKey, lang));
        if(TextUtils.isEmpty(positiveButton)) {
            positiveButton = preferences.getString(positiveButtonKey("", lang));

            if(TextUtils.isEmpty(positiveButton)) {
                positiveButton = "Allow";
            }
        }

        String negativeButton = preferences.getString(negativeButtonKey(textKey, lang));

        if(TextUtils.isEmpty(negativeButton)) {
            negativeButton =  preferences.getString(negativeButtonKey("", lang));

            if(TextUtils.isEmpty(negativeButton)) {
                negativeButton =  preferences.getString(negativeButtonKey("", lang));

                if(TextUtils.isEmpty(negativeButton)) {
                    // Unlike the other three strings, the negative button defaults to an empty
                    // string rather than a label.
                    negativeButton = "";
                }
            }
        }
        return new DialogMessage(title, text, positiveButton, negativeButton);
    }

    /**
     * Returns at once while the import runs in the background, so lookups made before it finishes
     * see the store's earlier contents or the defaults.
     */
    public void loadLanguages() {
        new LanguageLoader(context, preferences).execute("MFLanguages.json");
    }

    /**
     * Has no fallback; a missing key returns whatever the store gives for it.
     */
    public String getText(String textKey, String lang) {
        return preferences.getString((textKey + "-" + lang));
    }

    private static class LanguageLoader extends AsyncTask<String, Void, Boolean> {
        private final PreferenceStore preferences;
        /**
         * A weak reference keeps the pending task from holding the context; the context passed in
         * is the application context.
         */
        private final WeakReference<Context> contextRef;

        LanguageLoader(Context context, PreferenceStore preferences) {
            this.preferences = preferences;
            contextRef = new WeakReference<>(context);
        }

        /**
         * Sizes the buffer from available(), assuming that reports the whole asset, and loops
         * because one read may return fewer bytes; if the stream ends early, an empty string is
         * returned instead of partial text.
         */
        private String loadJSONFromAsset(Context context, String fileName) throws IOException {
            String json;
            try (InputStream is = context.getAssets().open(fileName)) {
                int size = is.available();
                byte[] buffer = new byte[size];
                int readTotal = 0;
                while(true) {
                    int read = is.read(buffer, readTotal, size - readTotal);
                    if(read == -1) { break; }
                    readTotal += read;
                    if(readTotal == size)
                        break;
                }
                // For example, a 1,000-byte asset read as 600 and then 400 bytes reaches readTotal
                // == size and is decoded as UTF-8.
                json = (readTotal == size) ? new String(buffer, "UTF-8") : "";
            }
            return json;
        }

        @Override
        protected Boolean doInBackground(String... params) {
            try {
                String json = loadJSONFromAsset(contextRef.get(), params[0]);
                // The asset must be a JSON object with a numeric "version" and a "text" array of
                // objects, each holding a "lang" field.
                JsonObject asJsonObject = new JsonParser().parse(json).getAsJsonObject();
                double version = asJsonObject.get("version").getAsDouble();
                double prevVersion = preferences.getDouble("mf_language_version");

                // An equal or older file version skips the import; a stored 1.2 with a file at 1.2
                // returns true without writing.
                if(prevVersion >= version) {
                    Logger.logObject("MFLanguage config is upto date.");
                    return true;
                }

                if (TextUtils.isEmpty(json)) {
                    Logger.debug("Failed to load MFLanguage.json");
                    return false;
                }
                Gson gson = new Gson();
                Type mapType = new TypeToken<Map<String, String>>() {
                }.getType();


                for (JsonElement jsonElement : (Iterable<JsonElement>) asJsonObject.getAsJsonArray("text")) {
                    JsonObject asJsonObject1 = jsonElement.getAsJsonObject();
                    String lang = asJsonObject1.get("lang").getAsString();
                    // The whole language object becomes a string map, so "lang" itself is stored
                    // too; lang "en" with key "title" is written as "en-title".
                    Map<String, String> map = gson.fromJson(asJsonObject1, mapType);

                    for (Map.Entry<String, String> elem : map.entrySet()) {
                        preferences.putString2(lang + "-" + elem.getKey(), elem.getValue());
                    }

                }
                // The version is written only after every entry, so it changes only when the whole
                // import has been stored.
                preferences.putString2("mf_language_version", String.valueOf(version));
                Logger.logObject("Updated MFLanguage config v" + version + " loaded successfully.");
            } catch (IOException ex) {
                Logger.debug("Failed to load MFLanguage.json", ex);
                return false;
            }

            return true;
        }

        @Override
        protected void onPostExecute(Boolean value) {
            onLoaded(value);
        }

        /**
         * Subclasses can override this hook; the base version only calls AsyncTask's default
         * onPostExecute.
         */
        protected void onLoaded(Boolean value) {
            super.onPostExecute(value);
        }
    }
}
