/*
 * The locator's createBehaviorRecordingEnabled hands out an AuthenticatorChallengeData.
 */
package com.lannono.sdk.internal;

public abstract class isBehaviorRecordingEnabled {
    public static final class AuthenticatorChallengeData extends isBehaviorRecordingEnabled {
    }
}
