/*
 * LogWriter that prints straight to Android Logcat; it is also the LogFormatStrategy the SDK's
 * printer hands each entry to.
 */
package com.landelio.android.websdk.log;

import android.util.Log;

public class LogcatWriter implements LogWriter, LogFormatStrategy {

    @Override
    public void log(int priority, String tag, String message) {
        Checks.requireNonNull(message);
        // A null tag is replaced with "NO_TAG", and the message must not be null.
        Log.println(priority, tag == null ? "NO_TAG" : tag, message);
    }
}
