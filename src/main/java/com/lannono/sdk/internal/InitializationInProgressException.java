/*
 * Thrown when the SDK is asked to initialise while it is already initialising.
 */
package com.lannono.sdk.internal;

public class InitializationInProgressException extends RuntimeException {
    public InitializationInProgressException(String message) {
        super(message);
    }
}
