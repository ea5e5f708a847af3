package com.landelio.android.websdk;

/**
 * Thrown when the SDK cannot be initialised.
 */
public class MFSDKInitializationException extends Exception {
    public MFSDKInitializationException(String message, Throwable cause) {
        super(message, cause);
    }
}
