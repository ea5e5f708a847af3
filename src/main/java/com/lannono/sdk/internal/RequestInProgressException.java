/*
 * Thrown when a request is started while another is being handled.
 */
package com.lannono.sdk.internal;

public class RequestInProgressException extends RuntimeException {
    public RequestInProgressException(String message) {
        super(message);
    }
}
