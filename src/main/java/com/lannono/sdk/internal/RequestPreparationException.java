/*
 * Thrown by the SDK's auth interceptor (AuthInterceptor) when the crypto module gives no protected
 * body or request id for a request; an IOException, so OkHttp fails the call with it.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import java.io.IOException;

final class RequestPreparationException extends IOException {
    RequestPreparationException(@NonNull String message) {
        super(message);
    }
}
