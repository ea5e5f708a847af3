/*
 * Contract for turning a priority, tag and message into output.
 */
package com.landelio.android.websdk.log;

public interface LogFormatStrategy {
    void log(int priority, String tag, String localized);
}
