/*
 * Single-method sink that sends a prioritized, tagged message to an output, such as Logcat in
 * LogcatWriter.
 */
package com.landelio.android.websdk.log;

public interface LogWriter {

    /**
     * Writes the log message to the desired destination.
     *
     * @param priority  - Android log priority
     * @param tag       - Custom tag
     * @param message   - Log message
     */
    void log(int priority, String tag, String message);

}
