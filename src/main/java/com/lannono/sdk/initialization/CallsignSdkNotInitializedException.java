/*
 * Thrown, or handed to an Rx error path, when the SDK is asked to work before it has been
 * initialised.
 */
package com.lannono.sdk.initialization;

public class CallsignSdkNotInitializedException extends RuntimeException {
    public CallsignSdkNotInitializedException(String message) {
        super(message);
    }
}
