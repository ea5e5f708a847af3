/*
 * Contract behind Logger that keeps printers and offers one entry point for each kind of log
 * input.
 */
package com.landelio.android.websdk.log;

public interface LogTree {

    void addPrinter(LogPrinter printer);

    void logObject(Object object);

    void logString(String log);

    void logWithThrowable(Throwable t, String message, Object... args);

    void logFormatted(String message, Object... args);

}
