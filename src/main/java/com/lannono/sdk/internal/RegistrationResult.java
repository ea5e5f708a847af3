/*
 * A registration's result side (RegistrationFactory.createResult): the crypto module, the
 * coordinator, the requests, the error details, the response service and the result check.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

public final class RegistrationResult {
    @NonNull
    public final AuthUiData authUiData;
    @NonNull
    public final CallsignError coordinator;
    @NonNull
    public final RegistrationRequest request;
    @NonNull
    public final ErrorDetails errorDetails;
    @NonNull
    public final ResponseApi api;
    @NonNull
    public final ResultType resultType;

    public RegistrationResult(@NonNull AuthUiData authUiData, @NonNull CallsignError coordinator,
            @NonNull RegistrationRequest request, @NonNull ErrorDetails errorDetails,
            @NonNull ResponseApi api, @NonNull ResultType resultType) {
        this.authUiData = authUiData;
        this.coordinator = coordinator;
        this.request = request;
        this.errorDetails = errorDetails;
        this.api = api;
        this.resultType = resultType;
    }
}
