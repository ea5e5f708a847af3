/*
 * The SDK's printer: a FormattedLogger whose entries Android's log lets through for their tag and
 * priority (Log.isLoggable), handed to its LogFormatStrategy.
 */
package com.landelio.android.websdk.log;

import android.util.Log;

public class LogcatLogger extends FormattedLogger {

    public LogcatLogger(LogFormatStrategy formatStrategy) {
        super(formatStrategy);
    }

    @Override
    public boolean isLoggable(int priority, String tag) {
        return Log.isLoggable(tag, priority);
    }
}
