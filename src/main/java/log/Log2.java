/*
 * Tagged log calls of the voice SDK, written to Android's log.
 */
package log;

import android.util.Log;

/**
 * Static pass-throughs from the voice SDK's tagged log calls to Android's log, at debug, info,
 * warning and error level; no switch filters them.
 */
public final class Log2 {

    private Log2() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    /**
     * Same output as the three-argument e: the message and the throwable's stack trace at error
     * level.
     */
    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
