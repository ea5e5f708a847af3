/*
 * Contract for a log target that can filter by priority and tag.
 */
package com.landelio.android.websdk.log;

public interface LogPrinter {
    boolean isLoggable(int priority, String tag);
    void log(int priority, String tag, String localizedMessage);
}
