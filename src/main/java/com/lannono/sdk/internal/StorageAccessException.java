package com.lannono.sdk.internal;

/**
 * Thrown when the key store can't be opened.
 */
public final class StorageAccessException extends RuntimeException {

    public StorageAccessException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
