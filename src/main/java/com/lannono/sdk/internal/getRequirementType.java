/*
 * One for the process, AuthenticatorChallengeData, handed to ThemedNameStore and getImage by the locator.
 */
package com.lannono.sdk.internal;

public final class getRequirementType {
    public static final getRequirementType AuthenticatorChallengeData = new getRequirementType();

    private getRequirementType() {
    }
}
