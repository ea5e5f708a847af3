/*
 * Unchecked exception that wraps a message and an underlying cause.
 */
package com.lannono.sdk.internal;

public final class SdkRuntimeException extends RuntimeException {

    public SdkRuntimeException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
