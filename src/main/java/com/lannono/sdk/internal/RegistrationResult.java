/*
 * A registration's result side (RegistrationFactory.createResult): the crypto module, the
 * coordinator, the requests, the error details, the response service and the result check.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.Completable;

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

    // A wait requirement's requests (AltMethodWaitHandler): the requirements result the server
    // answers with goes to the result type, which hands it on to the workflow.
    @NonNull
    public final Completable poll(@NonNull String requestId, @NonNull String requestName,
            @Nullable RequirementResultType resultType) {
        return deliver(api.poll(requestId, requestName), resultType);
    }

    @NonNull
    public final Completable requestAlternative(@NonNull String requestId, @NonNull String requestName,
            @Nullable RequirementResultType resultType) {
        return deliver(api.requestAlternative(requestId, requestName), resultType);
    }

    private static Completable deliver(@NonNull ia.o_2<com.lannono.arocontroller.model.policy.requirements.RequirementsCombinationResult> request,
            @Nullable RequirementResultType resultType) {
        return request.doOnSuccess(result -> {
            if (resultType != null) {
                resultType.onRequirementsResult(result);
            }
        }).ignoreElement();
    }
}
