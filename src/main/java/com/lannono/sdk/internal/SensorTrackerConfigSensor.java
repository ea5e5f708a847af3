package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import com.lannono.sdk.authentication.domain.usecase.pin.BasePinAuthenticator;

public class SensorTrackerConfigSensor extends BasePinAuthenticator {
    @NonNull
    private final getAuthRequirementData requirementData;

    public SensorTrackerConfigSensor(@NonNull CallsignRxSdk sdk) {
        super(sdk);
        showBehaviorUi.AuthenticatorChallengeData();
        this.requirementData = showBehaviorUi.MechanismType();
    }

    @Override
    public final void getDisplayName(@NonNull setTransactionId request) {
        super.getDisplayName(request);
        getId(new registerCustomErrorFragments.AuthenticatorChallengeData(), request);
    }

    @NonNull
    @Override
    public final handlePushNotification AuthenticatorChallengeData(@NonNull registerCustomErrorFragments requirementData, @NonNull setTransactionId request) {
        return requirementData.getAuthenticatorChallengeData(request, true);
    }

    @Override
    public final void getId(@NonNull patternClearSavedPattern requirementData, boolean showPin) {
        getDisplayValue.c(getId.getTransactionId().u(this.requirementData.getId()).B(this.requirementData.getAuthenticatorChallengeData()).z(pin -> onSuccess((String) pin), error -> onFailure((Throwable) error)));
    }

    @Override
    public final void getDisplayValue(@NonNull setTransactionId request) {
    }

    private void onSuccess(String idToken) throws Exception {
        AuthenticatorChallengeData(getDisplayValue(com.lannono.arocontroller.model.RequirementResultType.SUCCESS).getDisplayValue(idToken).AuthenticatorChallengeData());
    }

    private void onFailure(Throwable error) throws Exception {
        AuthenticatorChallengeData(getDisplayValue(com.lannono.arocontroller.model.RequirementResultType.FAILURE).AuthenticatorChallengeData());
    }

    @Override
    public final void getDisplayValue() {
        getAuthenticatorChallengeData(com.lannono.arocontroller.model.RequirementResultType.CANCELLED);
    }
}
