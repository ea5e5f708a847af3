/*
 * Turns server responses into data or SdkException errors, and adapts reactive error paths.
 * unwrap checks the response envelope and throws on anything but a SUCCESS result. handleErrors
 * and recover attach an error converter and a reinitialization handler to the given stream. When
 * the reinitialization-required code appears, that handler clears the session handler and marks it
 * uninitialized, so the next use must initialize again.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.CallsignError;
import com.lannono.sdk.common.data.network.model.ResponseResultType;

import ia.o_2;
import ia.s_2;

/**
 * Unwraps server responses and maps stream errors; resets the SDK state when reinitialization
 * is required.
 */
public class CallsignSdkState {

    @NonNull
    public final SchedulerSource requirement;

    @NonNull
    private final ResultType sessionHandler;

    public CallsignSdkState(@NonNull ResultType sessionHandler) {
        SdkComponents.getInstance();
        this.requirement = SdkComponents.createRequirementSetup();
        this.sessionHandler = sessionHandler;
    }

    @Nullable
    public static <T> T unwrap(Response<T> response) throws SdkException {
        // Any missing level of the envelope, whether a null response, status or result type, is
        // reported as INVALID_RESPONSE rather than failing with a null pointer.
        if (response == null
                || response.getResult() == null
                || response.getResult().getResult() == null) {
            throw new SdkException.Builder(CallsignError.INVALID_RESPONSE).build();
        }

        final VerificationStatus meta = response.getResult();
        if (meta.getResult() == ResponseResultType.SUCCESS) {
            // Data may itself be null on success, which is why the method is marked nullable.
            return response.getResponse();
        }

        // Any non-success result becomes SERVER_ERROR, carrying the server's error code and
        // reference, with the status text in the message.
        final SdkException.Builder builder = new SdkException.Builder(CallsignError.SERVER_ERROR);
        builder.errorCode = meta.getError();
        builder.serverReference = meta.getErrorRef();
        builder.operationMessage = "Unexpected response result returned from the server. Response is: "
                + String.valueOf(meta);
        throw builder.build();
    }

    @NonNull
    public <R> s_2 handleErrors(@NonNull o_2<R> maybeResponse) {
        return maybeResponse.v(CallsignSdkState::wrapError)
                .i(this::handleReinitFailure);
    }

    @NonNull
    public <R> s_2 recover(@NonNull o_2<R> maybeResponse) {
        return maybeResponse.v(CallsignSdkState::toOutcome)
                .i(this::handleReinitError);
    }

    private static <R> o_2<R> toOutcome(Throwable error) {
        final SdkException failure = SdkException.fromThrowable(error);
        return o_2.l(failure.toCallsignException());
    }

    /**
     * Used by recover, whose converter produces the public CallsignException, so only that type is
     * checked; other throwables pass through untouched.
     */
    private void handleReinitError(Throwable throwable) {
        if (throwable instanceof com.lannono.sdk.CallsignException) {
            com.lannono.sdk.CallsignException exception = (com.lannono.sdk.CallsignException) throwable;

            if (exception.getErrorCode().equals(CallsignError.SDK_REINITIALIZATION_REQUIRED)) {
                sessionHandler.clear();
                sessionHandler.markInitRequired();
            }
        }
    }

    /**
     * Counterpart used by handleErrors, whose converter wraps errors as SdkException. On the
     * reinitialization code the session is cleared before initialized is set to false.
     */
    private void handleReinitFailure(Throwable throwable) {
        if (throwable instanceof SdkException) {
            SdkException failure = (SdkException) throwable;
            if (failure.getMechanismError().equals(CallsignError.SDK_REINITIALIZATION_REQUIRED)) {
                sessionHandler.clear();
                sessionHandler.markInitRequired();
            }
        }
    }

    private static <R> o_2<R> wrapError(Throwable error) {
        return o_2.l(SdkException.fromThrowable(error));
    }

    // A raw response's check before it is parsed (TransactionRequester): a missing one is
    // INVALID_RESPONSE, as in unwrap.
    protected final void validateResponse(@Nullable Object response) throws SdkException {
        if (response == null) {
            throw new SdkException.Builder(CallsignError.INVALID_RESPONSE).build();
        }
    }
}
