/*
 * Base of the server flows (ActivationFlow, TransactionController), built with the SDK's UI data,
 * the coordinator, the registration's requests, the display-name handler and the result type (the
 * session handler of CallsignSdkState, whose checks the flows' chains use).
 * handleResponse hands a server reply to the reply's result handler: a reply without a result is
 * the flow's getErrorResult, a SUCCESS its payload, anything else the reply's SdkException; the
 * handler's result subject is what the flow's chain goes on with.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import com.lannono.sdk.common.data.network.model.ResponseResultType;
import com.lannono.sdk.common.data.network.model.TransactionResult;

import ia.o_2;
import ia.s_2;

public abstract class BaseFlow extends CallsignSdkState {

    protected BaseFlow(@NonNull AuthUiData authUiData, @NonNull CallsignError coordinator,
            @NonNull RegistrationRequest requests, @NonNull DisplayNameHandler displayNameHandler,
            @NonNull ResultType resultType) {
        super(resultType);
    }

    public abstract o_2<TransactionResult> getErrorResult();

    @NonNull
    protected final s_2 handleResponse(@NonNull Response<TransactionResult> response, @NonNull BaseTransactionCallback handler) {
        final VerificationStatus status = response.getResult();
        if (status == null || status.getResult() == null) {
            return getErrorResult();
        }
        if (status.getResult() == ResponseResultType.SUCCESS) {
            handler.onSuccess(response.getResponse());
        } else {
            handler.onFailure(SdkException.fromResponse(response));
        }
        return handler.subject;
    }
}
