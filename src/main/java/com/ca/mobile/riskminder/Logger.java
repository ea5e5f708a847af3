/*
 * Writes debug log lines only after setEnabled(true), because enabled starts false. Each line is
 * tagged with the caller's simple class name and prefixed with its method name and line number.
 */
package com.ca.mobile.riskminder;

import android.util.Log;

abstract class Logger {
    private static boolean enabled;

    static void logDebug(String message) {
        if(enabled) {
            Log.d(getCallerClassName(), getCallerMethodInfo() + message);
        }
    }

    static void logException(String message, Throwable throwable) {
        if(enabled) {
            Log.d(getCallerClassName(), getCallerMethodInfo() + message, throwable);
        }
    }

    private static String getCallerClassName() {
        // Index 4 is a fixed stack depth, so this gives the right frame only when called straight
        // from logDebug or logException. For example, com.ca.mobile.riskminder.CameraInfo becomes
        // CameraInfo.
        String className = Thread.currentThread().getStackTrace()[4].getClassName();
        return className.substring(className.lastIndexOf(".") + 1, className.length());
    }

    private static String getCallerMethodInfo() {
        StackTraceElement element = Thread.currentThread().getStackTrace()[4];
        // Builds a prefix such as getCameraInfo()::500::, and the 3 is only the starting capacity.
        StringBuilder builder = new StringBuilder(3);
        builder.append(element.getMethodName());
        builder.append("()");
        builder.append("::");
        builder.append(element.getLineNumber());
        builder.append("::");
        return builder.toString();
    }

    static void setEnabled(boolean enabled) {
        Logger.enabled = enabled;
    }
}
