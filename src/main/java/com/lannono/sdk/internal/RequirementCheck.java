/*
 * The check of which requirements may be collected: a RequirementFilter (RequirementsCombinationResult
 * makes one) tells whether a requirement is allowed and which checks of installed, enabled and debug
 * state apply.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

public final class RequirementCheck {

    private RequirementCheck() {
    }

    public interface RequirementFilter {
        boolean isAllowed(@NonNull String requirement);

        @NonNull
        RequirementsCombinationResult.Options getOptions();
    }
}
