/*
 * Callback for a requirements query, with one method for each outcome: a combination result,
 * invalid data with a message, or a failure carrying a user id.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface RequirementResultType {
    void onRequirementsResult(@NonNull com.lannono.arocontroller.model.policy.requirements.RequirementsCombinationResult requirementsCombinationResult);

    void onInvalidData(@Nullable String errorMessage);

    void onFailure(@Nullable String userId);

    default void onError(@NonNull Throwable cause) {
        SdkComponents.getInstance().getAuthMetadata();
        cause.getCause();
    }
}
