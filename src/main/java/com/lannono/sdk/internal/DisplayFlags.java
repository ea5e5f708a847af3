/*
 * PIN authenticator built on BasePinAuthenticator. On bind and authenticate it first runs the base
 * logic, then shows the PIN screen when the request is valid. A screenless step submits a SUCCESS
 * result, and stop finishes.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import com.lannono.arocontroller.model.RequirementResultType;
import com.lannono.sdk.authentication.domain.usecase.pin.BasePinAuthenticator;

/**
 * PIN authenticator that submits the entered digits as a
 * {@link RequirementResultType#COMPLETED_UNKNOWN_OUTCOME} result.
 */
public class DisplayFlags extends BasePinAuthenticator {

    public DisplayFlags(@NonNull CallsignRxSdk presenter) {
        super(presenter);
    }

    @NonNull
    @Override
    public final UiConfiguration createPinUi(
            @NonNull AuthenticatorHost authInfo,
            @NonNull AuthRequest requirement
    ) {
        return authInfo.createRequest(requirement, false);
    }

    @Override
    public final void onAuthStateReady(
            @NonNull OtpBuffer pinInput,
            boolean isPinErrorHandlingEnabled
    ) {
        // The cast assumes the PinInput is an IntArrayDeque; any other implementation throws
        // ClassCastException.
        final IntArrayDeque digits = (IntArrayDeque) pinInput;
        // Entered digits, padded with NUL characters up to the full capacity.
        final StringBuilder builder = new StringBuilder();
        // Worked example: capacity 6 with entered elements 1, 2 and 3 gives "123" followed by
        // three NUL characters. Each element is appended in its decimal form.
        for (int i = 0; i < digits.capacity; i++) {
            if (i < digits.count) {
                builder.append(digits.elements[i]);
            } else {
                builder.append('\0');
            }
        }
        final String pinCode = builder.toString();
        completeRequirement(resultBuilder(RequirementResultType.COMPLETED_UNKNOWN_OUTCOME)
                .withResponse(pinCode).build());
    }

    @Override
    public final void bind(@NonNull AuthRequest requirement) {
        // The base bind runs before any challenge request, and each request uses a fresh
        // AuthenticatorHost.Default.
        super.bind(requirement);
        if (isValid(requirement)) {
            authenticate(new AuthenticatorHost.Default(), requirement);
        }
    }

    @Override
    public final void authenticate(@NonNull AuthRequest requirement) {
        super.authenticate(requirement);
        if (isValid(requirement)) {
            authenticate(new AuthenticatorHost.Default(), requirement);
        }
    }

    @Override
    public final void performChallenge(@NonNull AuthRequest requirement) {
        completeRequirement(resultBuilder(RequirementResultType.SUCCESS).build());
    }

    @Override
    public final void stop() {
        finish();
    }
}
