/*
 * PIN authenticator built on BasePinAuthenticator. On start and restart it first runs the base
 * logic, then asks for a challenge when the requirement needs one. A success report submits a
 * SUCCESS result, and closing delegates to closeFlow.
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
    public final AuthRequest createRequest(
            @NonNull AuthInfo authInfo,
            @NonNull Requirement requirement
    ) {
        return authInfo.createRequest(requirement, false);
    }

    @Override
    public final void onPinEntered(
            @NonNull PinInput pinInput,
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
            if (i < digits.size) {
                builder.append(digits.elements[i]);
            } else {
                builder.append('\0');
            }
        }
        final String pinCode = builder.toString();
        submit(resultBuilder(RequirementResultType.COMPLETED_UNKNOWN_OUTCOME)
                .withValue(pinCode).build());
    }

    @Override
    public final void start(@NonNull Requirement requirement) {
        // The base start runs before any challenge request, and each request uses a fresh
        // AuthInfo.Default.
        super.start(requirement);
        if (needsChallenge(requirement)) {
            requestChallenge(new AuthInfo.Default(), requirement);
        }
    }

    @Override
    public final void restart(@NonNull Requirement requirement) {
        super.restart(requirement);
        if (needsChallenge(requirement)) {
            requestChallenge(new AuthInfo.Default(), requirement);
        }
    }

    @Override
    public final void reportSuccess(@NonNull Requirement requirement) {
        submit(resultBuilder(RequirementResultType.SUCCESS).build());
    }

    @Override
    public final void onClose() {
        closeFlow();
    }
}
