/*
 * Process-wide registry linking each RequirementType to a describeContents callback.
 * AuthenticatorChallengeData returns the single instance that is created when the class loads.
 */
package com.lannono.sdk.internal;

import com.lannono.arocontroller.model.policy.requirements.RequirementType;

import java.util.EnumMap;

public final class equals {
    private static final equals getId = new equals();
    /**
     * Public and mutable, so callers add or replace entries directly. EnumMap rejects null keys
     * and is not synchronized.
     */
    public final EnumMap<RequirementType, describeContents> getAuthenticatorChallengeData = new EnumMap<>(RequirementType.class);

    private equals() {
    }

    public static equals AuthenticatorChallengeData() {
        return getId;
    }
}
