/*
 * Converts policy model objects into SDK requirement types. A list of Challenge items becomes a
 * list of AuthenticatorChallengeData, recursing into each item's nested challenge data, and a
 * Metadata object becomes a RequirementMetadata carrying the same seven fields in the same order.
 * The two conversions share no state.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.arocontroller.authentication.model.AuthenticatorChallengeData;
import com.lannono.arocontroller.model.policy.Metadata;

import java.util.ArrayList;
import java.util.List;

public final class RequirementMode {

    @NonNull
    public final List<AuthenticatorChallengeData> toAuthenticators(@Nullable List<Challenge> authenticators) {
        // A null input yields an empty list rather than null, so the recursive call below gets a
        // list even for items with no nested challenges.
        if (authenticators == null) {
            return new ArrayList<>();
        }
        List<AuthenticatorChallengeData> ret = new ArrayList<>(authenticators.size());
        for (Challenge authenticator : authenticators) {
            ret.add(
                new AuthenticatorChallengeData(
                    authenticator.getId(),
                    authenticator.getDisplayName(),
                    authenticator.getDisplayValue(),
                    toAuthenticators(authenticator.getChallengeData())
                )
            );
        }
        return ret;
    }

    @Nullable
    public static RequirementMetadata toAdditionalMetadata(@Nullable Metadata additionalMetadata) {
        // Unlike the list conversion, a null input here is returned as null.
        if (additionalMetadata == null) {
            return null;
        }
        return new RequirementMetadata(
            additionalMetadata.getTenantId(),
            additionalMetadata.getUserId(),
            additionalMetadata.getUnifiedUserId(),
            additionalMetadata.getTransactionId(),
            additionalMetadata.getExternalSessionId(),
            additionalMetadata.getAdditionalMetadata(),
            additionalMetadata.getTransactionType()
        );
    }
}
