package com.lannono.sdk.internal;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.arocontroller.model.policy.requirements.RequirementsCombinationResult;
import com.lannono.sdk.CallsignError;
import com.lannono.sdk.common.data.network.model.ResponseResultType;
import com.lannono.sdk.common.data.network.model.TransactionResult;
import com.lannono.sdk.common.domain.bus.ErrorEvent;
import com.google.gson.reflect.TypeToken;

public class MechanismType<T> implements RequirementResultType {

    @NonNull
    public final Callback callback;

    @NonNull
    private final WorkflowController owner;

    @NonNull
    private final EventRegistry registry;

    @NonNull
    private final AuthMetadata metadata;

    @NonNull
    private final RequestInteractor interactor;

    @NonNull
    private final CallsignRxSdk sdk;

    @Nullable
    private String contextId;

    @Override
    public final void onRequirementInvalid(@Nullable String message) {
        callback.onErrorWithMessage(CallsignError.INVALID_DATA, "Requirement could not be processed");
    }

    public MechanismType(@NonNull WorkflowController owner,
            @NonNull RequestInteractor interactor,
            @NonNull CallsignRxSdk sdk,
            @NonNull Callback callback, @Nullable String contextId) {

        this.owner = owner;
        this.registry = SdkComponents.getInstance().getEventRegistry();
        this.metadata = SdkComponents.getInstance().getAuthMetadata();

        this.interactor = interactor;
        this.sdk = sdk;
        this.callback = callback;
        this.contextId = contextId;
    }

    @Override
    public final void onRequirementError(@NonNull Throwable throwable) {
        RequirementResultType.super.onRequirementError(throwable);
        callback.onFailure(SdkException.fromThrowable(throwable));
    }

    /**
     * Handle a failure (exception).
     * Unless the error is handled internally, the current request is cancelled and the callback is notified.
     */
    private void handleError(@NonNull Throwable throwable) {

        // #1. Wrap the throwable as an SDK error.
        final SdkException error = (throwable instanceof SdkException) ? (SdkException) throwable : SdkException.fromThrowable(throwable);
        final CallsignError type = error.getError();

        if (!ErrorPolicy.isHandledInternally(type)) {
            // #2. Cancel this request
            owner.workflow.mechanisms.clear();
            sdk.finish();

            // #3. Callback.
            callback.onFailure(error);
        }

        // #4. Post the error event.
        registry.post(ErrorEvent.create(type));
    }

    private void handleResult(@NonNull WorkflowResponse<TransactionResult> response) {
        /* #1. Get the overall result. Contains the overall response outcome e.g. Success */
        final VerificationStatus status = response.getStatus();

        if (status == null || status.getResultType() == null) {
            callback.onError(CallsignError.INVALID_DATA);
            return;
        }

        /* #2. Pass the next stage context back to the Workflow & get the next mechanism. */
        if (response.getRequirements() != null) {
            contextId = response.getContextId();

            try {
                RequirementsCombinationResult requirementResult = response.getRequirements();
                SdkComponents.getInstance();
                MechanismContext additionalContext = SdkComponents.getMechanismMapper().map(requirementResult);

                owner.workflow.mechanisms.process(additionalContext, this);

            } catch (IllegalArgumentException illegalArgumentException) {
                callback.onError(CallsignError.INVALID_RESPONSE);
            }
        }

        /* #3. Get the response type e.g. Success */
        final ResponseResultType result = status.getResultType();
        if (result == ResponseResultType.CONTINUE) {
            return;
        }

        // #4. Clear temp state
        owner.workflow.mechanisms.clear();

        switch (result) {
            case SUCCESS:
                callback.onSuccess(response.getResult());

                return;
            case DENIED:
                callback.onFailure(SdkException.fromResponse(response));

                return;
            case WAIT:
            case CONTINUE:
                break;
            case FAILED:
                callback.onError(CallsignError.OPERATION_FAILED);
                break;
            default:
                final CallsignError error = CallsignError.UNEXPECTED_ERROR;

                SdkException.Builder errorBuilder = new SdkException.Builder(error);
                errorBuilder.code = status.getCode();
                errorBuilder.detail = status.getDetail();
                errorBuilder.message = "An unexpected error has occurred";
                errorBuilder.build();

                callback.onError(error);

                return;
        }
    }

    @Override
    public final void onRequirementFailed(@Nullable String errorMessage) {
        callback.onFailure(SdkException.fromMessage(errorMessage));
    }

    /**
     * Sends the requirement result together with the current context id and handles the response.
     */
    @Override
    @SuppressLint("CheckResult")
    public final void onRequirementsResult(@NonNull RequirementsCombinationResult challengeResult) {
        /* #1. Build the request object. */
        final WorkflowRequest.Builder builder = new WorkflowRequest.Builder<>();
        builder.contextId = contextId;
        builder.result = challengeResult;
        final WorkflowRequest requestDTO = builder.build();
        TypeToken<WorkflowResponse<TransactionResult>> type = new TypeToken<WorkflowResponse<TransactionResult>>() {};

        /* #2. Send the details to the interactor to obtain the next state context. */
        interactor.send(
                requestDTO, type.getType()).z(response -> handleResult((WorkflowResponse) response), error -> handleError((Throwable) error));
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

        void onErrorWithMessage(@NonNull CallsignError error, @Nullable String message);

        /**
         * The workflow has experienced a failure and stopped.
         */
        void onFailure(@NonNull SdkException error);
    }
}
