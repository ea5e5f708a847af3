/*
 * The locator's createAdditionalMetadata: the planner of local requirement runs (the local-collection
 * holder's challenge source keeps one, made when first asked for). A run is a requirements result
 * in the activity it is shown in, keyed by the id of the requirement it runs: the key its result
 * is looked up under (SdkResultObserver's provider).
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.arocontroller.model.policy.requirements.RequirementsCombinationResult;

public final class RequirementRunPlanner {

    // The run of a requirements result shown in the given activity, if any.
    @NonNull
    public Run getAuthenticatorChallengeData(@NonNull RequirementsCombinationResult result, @Nullable ActivityInfo activityInfo) {
        return new Run(result, activityInfo, new Key(result.getRequirementsCombination().getRequirementId()));
    }

    // The run of a requirements result with no activity of its own.
    @NonNull
    public Run getDisplayValue(@NonNull RequirementsCombinationResult result) {
        return getAuthenticatorChallengeData(result, null);
    }

    public static final class Run {
        @NonNull
        public final RequirementsCombinationResult result;
        @Nullable
        public final ActivityInfo activityInfo;
        @NonNull
        public final Key getId;

        Run(@NonNull RequirementsCombinationResult result, @Nullable ActivityInfo activityInfo, @NonNull Key getId) {
            this.result = result;
            this.activityInfo = activityInfo;
            this.getId = getId;
        }
    }

    public static final class Key {
        @NonNull
        private final String requirementId;

        Key(@NonNull String requirementId) {
            this.requirementId = requirementId;
        }

        @NonNull
        public String getDisplayValue() {
            return requirementId;
        }
    }
}
