/*
 * Builds registration request and result objects from the SDK handle, result type and UI data
 * fixed at construction. createResult wraps the challenge source and error in ErrorDetails and
 * calls createIntervention, so each result gets its own new request. Both methods call
 * requireRetrofit on the SDK to create their API interfaces.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

public final class RegistrationFactory {
    @NonNull
    public final CallsignSdk sdk;
    @NonNull
    public final ResultType resultType;
    @NonNull
    public final AuthUiData authUiData;

    @NonNull
    public final RegistrationRequest createIntervention() {
        RequestApi requestApi = (RequestApi) sdk.requireRetrofit().create(RequestApi.class);
        SdkComponents.getInstance();
        // The Gson instance is taken from the SdkComponents dispatch instead of being built here,
        // and the request holds it next to the RequestApi.
        Gson gson = (Gson) SdkComponents.dispatch(new Object[0], 925015196, -925015181, (int) System.currentTimeMillis());
        return new RegistrationRequest(requestApi, gson, resultType);
    }

    @NonNull
    public final RegistrationResult createResult(@NonNull ChallengeSource registrationData, @NonNull CallsignError callsignError) {
        ErrorDetails errorDetails = new ErrorDetails(registrationData, callsignError);
        ResponseApi responseApi = (ResponseApi) sdk.requireRetrofit().create(ResponseApi.class);
        return new RegistrationResult(authUiData, callsignError, createIntervention(), errorDetails, responseApi, resultType);
    }

    public RegistrationFactory(@NonNull AuthUiData authUiData, @NonNull CallsignSdk sdk, @NonNull ResultType resultType) {
        this.sdk = sdk;
        this.resultType = resultType;
        this.authUiData = authUiData;
    }
}
