/*
 * Runs a JSFunction's filled-in script text in a WebView, ignoring the script's result.
 */
package com.landelio.android.voice;

import android.util.Log;
import android.webkit.WebView;

public final class JSExecutor {
    private static final String TAG = JSExecutor.class.getSimpleName();

    /**
     * Call JS func
     *
     * @param webView    WebView associates to a JS func
     * @param jsFunction JSFunction to be called
     */
    public static void execute(WebView webView, JSFunction jsFunction) {
        try {
            webView.evaluateJavascript(jsFunction.get(), null);
        } catch (Exception e) {
            // Any exception, including one from a null webView or from get(), is only logged.
            Log.d(TAG, e.toString());
        }
    }
}
