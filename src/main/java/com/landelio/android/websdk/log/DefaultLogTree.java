/*
 * LogTree behind Logger: every entry is formatted into one message and handed to each added
 * printer (each added once) that accepts its priority. Objects and strings are logged at DEBUG, formatted messages
 * at INFO, and messages with a throwable at ERROR with the stack trace appended.
 */
package com.landelio.android.websdk.log;

import android.util.Log;

import java.util.concurrent.CopyOnWriteArrayList;

class DefaultLogTree implements LogTree {

    private static final String TAG = "MFSDK";

    private final CopyOnWriteArrayList<LogPrinter> printers = new CopyOnWriteArrayList<>();

    @Override
    public void addPrinter(LogPrinter printer) {
        printers.addIfAbsent(printer);
    }

    @Override
    public void logObject(Object object) {
        log(Log.DEBUG, String.valueOf(object));
    }

    @Override
    public void logString(String log) {
        log(Log.DEBUG, String.valueOf(log));
    }

    @Override
    public void logWithThrowable(Throwable t, String message, Object... args) {
        String text = format(message, args);
        if (t != null) {
            text = text + "\n" + Log.getStackTraceString(t);
        }
        log(t != null ? Log.ERROR : Log.DEBUG, text);
    }

    @Override
    public void logFormatted(String message, Object... args) {
        log(Log.INFO, format(message, args));
    }

    private static String format(String message, Object... args) {
        if (message == null) {
            return "null";
        }
        if (args == null || args.length == 0) {
            return message;
        }
        try {
            return String.format(message, args);
        } catch (RuntimeException e) {
            StringBuilder builder = new StringBuilder(message);
            for (Object arg : args) {
                builder.append(' ').append(arg);
            }
            return builder.toString();
        }
    }

    private void log(int priority, String message) {
        for (LogPrinter printer : printers) {
            if (printer.isLoggable(priority, TAG)) {
                printer.log(priority, TAG, message);
            }
        }
    }
}
