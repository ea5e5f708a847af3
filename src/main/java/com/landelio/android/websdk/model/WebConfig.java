/*
 * Parses a JSON configuration string into a WebConfig and fills in a default for every missing
 * key. fromJson reads showInWebview and updateMessage as strings. It builds a DialogMessage only
 * when a nativeVoiceMessage object is present, and it fills each missing dialog field with default
 * text. Malformed JSON, or a key holding a value of the wrong type, raises JSONException to the
 * caller.
 */
package com.landelio.android.websdk.model;

import com.landelio.android.websdk.storage.DialogMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class WebConfig {

    public static final String SHOW_IN_WEBVIEW = "showInWebview";

    public static final String NATIVE_VOICE_MESSAGE = "nativeVoiceMessage";
    public static final String UPDATE_MESSAGE = "updateMessage";

    private static final String TITLE = "title";
    private static final String MESSAGE = "message";
    private static final String POSITIVE_BUTTON = "positiveButton";
    private static final String NEGATIVE_BUTTON = "negativeButton";

    private String showInWebview;
    private String updateMessage;
    private DialogMessage nativeVoiceDialog;

    public static WebConfig fromJson(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);

        // A missing key yields "0"; getString also turns a numeric value into its string form, so
        // 1 becomes "1".
        String showInWebViewVal = jsonObject.has(SHOW_IN_WEBVIEW) ? jsonObject.getString(SHOW_IN_WEBVIEW)
                : "0";

        String updateMsg = jsonObject.has(UPDATE_MESSAGE) ? jsonObject.getString(UPDATE_MESSAGE) : "Please wait, updating...";

        // Stays null when nativeVoiceMessage is absent, so callers of getNativeVoiceDialog must
        // handle null.
        DialogMessage nativeVoiceDialogVal = null;
        if (jsonObject.has(NATIVE_VOICE_MESSAGE)) {
            // getJSONObject throws JSONException if the key is present but its value is not an
            // object.
            JSONObject config = jsonObject.getJSONObject(NATIVE_VOICE_MESSAGE);
            String title = config.has(TITLE) ? config.getString(TITLE) : "Speech Recognition Permission";
            String messageVal = config.has(MESSAGE) ? config.getString(MESSAGE) : "Speech Data from this app will sent to Google to process your request.";
            String positiveButtonVal = config.has(POSITIVE_BUTTON) ? config.getString(POSITIVE_BUTTON) : "Allow";
            String negativeButtonVal = config.has(NEGATIVE_BUTTON) ? config.getString(NEGATIVE_BUTTON) : "Don't Allow";
            nativeVoiceDialogVal = new DialogMessage(title, messageVal, positiveButtonVal, negativeButtonVal);
        }

        // Fields are set through the public setters, so callers can also change them after
        // parsing.
        WebConfig webConfig = new WebConfig();
        webConfig.setShowInWebview(showInWebViewVal);
        webConfig.setUpdateMessage(updateMsg);
        webConfig.setNativeVoiceDialog(nativeVoiceDialogVal);

        return webConfig;
    }

    public DialogMessage getNativeVoiceDialog() {
        return nativeVoiceDialog;
    }

    public String getShowInWebview() {
        return showInWebview;
    }

    public String getUpdateMessage() {
        return updateMessage;
    }

    public void setNativeVoiceDialog(DialogMessage nativeVoiceDialog) {
        this.nativeVoiceDialog = nativeVoiceDialog;
    }

    public void setShowInWebview(String showInWebview) {
        this.showInWebview = showInWebview;
    }

    public void setUpdateMessage(String updateMessage) {
        this.updateMessage = updateMessage;
    }

    /**
     * The voice dialog is left out of the string form.
     */
    @Override
    public String toString() {
        return "WebConfig{" +
                "showInWebview='" + showInWebview + '\'' +
                ", updateMessage='" + updateMessage + '\'' +
                '}';
    }
}
