/*
 * Thrown when the server asks the SDK to be initialised again.
 */
package com.lannono.sdk.internal;

public class ReinitializationRequiredException extends RuntimeException {
    public ReinitializationRequiredException(String message) {
        super(message);
    }
}
