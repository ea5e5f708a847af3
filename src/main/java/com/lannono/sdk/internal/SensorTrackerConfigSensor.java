/*
 * Extends BasePinAuthenticator so that the requirement is settled by an asynchronous lookup
 * instead of a challenge. bind forwards the request to the base class and starts authentication
 * with a default host. onAuthStateReady then subscribes to a stream obtained through the channel
 * cache, chained with the requirement data's id and challenge data, and completes the requirement
 * with SUCCESS and the emitted value, or with FAILURE on error. The subscription is kept in
 * subscriptions, and stop calls finish.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import com.lannono.sdk.authentication.domain.usecase.pin.BasePinAuthenticator;

public class SensorTrackerConfigSensor extends BasePinAuthenticator {
    @NonNull
    private final SchedulerSource requirementData;

    public SensorTrackerConfigSensor(@NonNull CallsignRxSdk sdk) {
        super(sdk);
        SdkComponents.getInstance();
        // The field is built once per instance and supplies the id and challenge data that
        // onAuthStateReady feeds into the stream.
        this.requirementData = SdkComponents.createRequirementSetup();
    }

    @Override
    public final void bind(@NonNull AuthRequest request) {
        super.bind(request);
        authenticate(new AuthenticatorHost.Default(), request);
    }

    @NonNull
    @Override
    public final UiConfiguration createPinUi(@NonNull AuthenticatorHost requirementData, @NonNull AuthRequest request) {
        // The parameter shadows the field of the same name, so the host passed in builds the UI,
        // with the flag set to true.
        return requirementData.createRequest(request, true);
    }

    @Override
    public final void onAuthStateReady(@NonNull OtpBuffer requirementData, boolean showPin) {
        subscriptions.c(SdkComponents.getInstance().getChannelCache().getAdditionalMetadata().u(this.requirementData.getId()).B(this.requirementData.getAuthenticatorChallengeData()).z(pin -> onSuccess((String) pin), error -> onFailure((Throwable) error)));
    }

    @Override
    public final void performChallenge(@NonNull AuthRequest request) {
    }

    private void onSuccess(String idToken) throws Exception {
        completeRequirement(resultBuilder(com.lannono.arocontroller.model.RequirementResultType.SUCCESS).withResponse(idToken).build());
    }

    private void onFailure(Throwable error) throws Exception {
        // The error is not passed on; only a FAILURE result with no response is built.
        completeRequirement(resultBuilder(com.lannono.arocontroller.model.RequirementResultType.FAILURE).build());
    }

    @Override
    public final void stop() {
        finish();
    }
}
