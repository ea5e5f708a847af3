/*
 * Static facade that forwards every call to one LogTree, a DefaultLogTree created when the class
 * loads, so printers added through addPrinter apply to all later calls.
 */
package com.landelio.android.websdk.log;

public abstract class Logger {

    private static LogTree tree = new DefaultLogTree();

    public static void addPrinter(LogPrinter printer) {
        tree.addPrinter(Checks.requireNonNull(printer));
    }

    public static void logObject(Object object) {
        tree.logObject(object);
    }

    public static void logString(String log) {
        tree.logString(log);
    }

    /**
     * debug and error both go through logWithThrowable and differ only in that debug passes a null
     * throwable; info goes through logFormatted instead.
     */
    public static void debug(String message, Object... args) {
        tree.logWithThrowable(null, message, args);
    }

    public static void error(Throwable throwable, String message, Object... args) {
        tree.logWithThrowable(throwable, message, args);
    }

    public static void info(String message, Object... args) {
        tree.logFormatted(message, args);
    }

}
