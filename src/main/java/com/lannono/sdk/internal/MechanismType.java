/*
 * Runs one round trip of a requirements workflow. onRequirementsResult wraps a requirement result
 * with the current contextId and sends it through the interactor. The response goes to
 * handleResult and a stream error goes to handleError. handleResult stores the context returned by
 * the server, hands any next transaction back to the owner's planner with this object as the
 * result handler, and maps the final outcome onto the Callback. contextId is the state carried
 * from one response into the next request. The owner's temporary state is released once a round
 * ends with anything other than CONTINUE.
 */
package com.lannono.sdk.internal;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.arocontroller.model.policy.requirements.RequirementsCombinationResult;
import com.lannono.sdk.CallsignError;
import com.lannono.sdk.common.data.network.model.ResponseResultType;
import com.lannono.sdk.common.data.network.model.TransactionResult;
import com.google.gson.reflect.TypeToken;

public class MechanismType<T> implements RequirementResultType {

    @NonNull
    public final Callback callback;

    @NonNull
    private final DisplayNameHandler owner;

    @NonNull
    private final EventBus registry;

    @NonNull
    private final AuthMetadata metadata;

    @NonNull
    private final TransactionRequester interactor;

    @NonNull
    private final CallsignRxSdk sdk;

    @Nullable
    private String contextId;

    @Override
    public final void onInvalidData(@Nullable String message) {
        // The incoming message is ignored, and a fixed message is reported instead.
        callback.onErrorWithMessage(CallsignError.INVALID_DATA, "Requirement could not be processed");
    }

    public MechanismType(@NonNull DisplayNameHandler owner,
            @NonNull TransactionRequester interactor,
            @NonNull CallsignRxSdk sdk,
            @NonNull Callback callback, @Nullable String contextId) {

        this.owner = owner;
        // The event bus and metadata come from the SdkComponents singleton rather than from
        // constructor arguments.
        this.registry = SdkComponents.getInstance().getOrgDisplayName();
        this.metadata = SdkComponents.getInstance().getAuthMetadata();

        this.interactor = interactor;
        this.sdk = sdk;
        this.callback = callback;
        this.contextId = contextId;
    }

    @Override
    public final void onError(@NonNull Throwable throwable) {
        // The interface's default handling runs first, then the callback receives a wrapped
        // SdkException.
        RequirementResultType.super.onError(throwable);
        callback.onFailure(SdkException.fromThrowable(throwable));
    }

    /**
     * Handle a failure (exception).
     * Unless the error is handled internally, the current request is cancelled and the callback is notified.
     */
    private void handleError(@NonNull Throwable throwable) {

        // #1. Wrap the throwable as an SDK error.
        final SdkException error = (throwable instanceof SdkException) ? (SdkException) throwable : SdkException.fromThrowable(throwable);
        // The error type decides below whether the request is cancelled and whether the callback
        // is told.
        final CallsignError type = error.getMechanismError();

        // Errors handled internally skip cancellation and the callback, but the error event is
        // still posted.
        if (!ErrorEvent.isHandledInternally(type)) {
            // #2. Cancel this request
            owner.getDisplayValue.callback.release();
            sdk.finish();

            // #3. Callback.
            callback.onFailure(error);
        }

        // #4. Post the error event.
        registry.post(com.lannono.sdk.common.domain.bus.ErrorEvent.create(type));
    }

    private void handleResult(@NonNull Response<TransactionResult> response) {
        /* #1. Get the overall result. Contains the overall response outcome e.g. Success */
        final VerificationStatus status = response.getResult();

        // A missing status or result reports INVALID_DATA and returns before any state is
        // released.
        if (status == null || status.getResult() == null) {
            callback.onError(CallsignError.INVALID_DATA);
            return;
        }

        /* #2. Pass the next stage context back to the Workflow & get the next mechanism. */
        if (response.getTransaction() != null) {
            // The context is replaced before the next stage is planned, so the next
            // onRequirementsResult sends the new value.
            contextId = response.getState();

            try {
                RequirementsCombinationResult requirementResult = response.getTransaction();
                // The singleton returned here is not used. The planner comes from the static
                // createAdditionalMetadata call.
                SdkComponents.getInstance();
                RequirementRunPlanner.Run additionalContext = SdkComponents.createAdditionalMetadata().getDisplayValue(requirementResult);

                // Passing this as the handler means the next stage's result comes back through
                // onRequirementsResult, which continues the loop.
                owner.getDisplayValue.getAuthenticatorChallengeData.getAuthenticatorChallengeData(additionalContext, this);

            } catch (IllegalArgumentException illegalArgumentException) {
                // A plan the planner rejects ends the round with INVALID_RESPONSE, and no state is
                // released.
                callback.onError(CallsignError.INVALID_RESPONSE);
                return;
            }
        }

        /* #3. Get the response type e.g. Success */
        final ResponseResultType result = status.getResult();
        // CONTINUE returns here without releasing, so the temporary state survives for the next
        // stage.
        if (result == ResponseResultType.CONTINUE) {
            return;
        }

        // #4. Clear temp state
        owner.getDisplayValue.callback.release();

        switch (result) {
            case SUCCESS:
                callback.onSuccess(response.getResponse());

                return;
            case DENIED:
                callback.onFailure(SdkException.fromResponse(response));

                return;
            case CONTINUE:
                break;
            // FAILED reports OPERATION_FAILED without the server's error details.
            case FAILED:
                callback.onError(CallsignError.OPERATION_FAILED);
                break;
            default:
                // Any other result type reports UNEXPECTED_ERROR to the callback.
                final CallsignError error = CallsignError.UNEXPECTED_ERROR;

                SdkException.Builder errorBuilder = new SdkException.Builder(error);
                errorBuilder.errorCode = status.getError();
                errorBuilder.serverReference = status.getErrorRef();
                errorBuilder.operationMessage = "An unexpected error has occurred";
                errorBuilder.build();

                callback.onError(error);

                return;
        }
    }

    @Override
    public final void onFailure(@Nullable String errorMessage) {
        callback.onFailure(SdkException.fromServerError(errorMessage));
    }

    /**
     * Sends the requirement result together with the current context id and handles the response.
     */
    @Override
    @SuppressLint("CheckResult")
    public final void onRequirementsResult(@NonNull RequirementsCombinationResult challengeResult) {
        /* #1. Build the request object. */
        final Envelope.Builder builder = new Envelope.Builder<>();
        // The context is either the constructor's value or the one stored from the latest
        // response.
        builder.state = contextId;
        builder.transaction = challengeResult;
        final Envelope requestDTO = builder.build();
        // The anonymous TypeToken subclass keeps the full generic type, so Gson can deserialize
        // the nested Response.
        TypeToken<Response<TransactionResult>> type = new TypeToken<Response<TransactionResult>>() {};

        /* #2. Send the details to the interactor to obtain the next state context. */
        interactor.request(
                requestDTO, type.getType()).z(response -> handleResult((Response) response), error -> handleError((Throwable) error));
    }

    public interface Callback {
        /**
         * The flow has completed successfully.
         */
        void onSuccess(@Nullable TransactionResult transactionResult);

        /**
         * The flow has failed with the given error.
         */
        void onError(@NonNull CallsignError error);

        /**
         * Reports an error with an optional message. onInvalidData uses this method.
         */
        void onErrorWithMessage(@NonNull CallsignError error, @Nullable String message);

        /**
         * The workflow has experienced a failure and stopped.
         */
        void onFailure(@NonNull SdkException error);
    }
}
