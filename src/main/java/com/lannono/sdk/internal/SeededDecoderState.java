/*
 * A string decoder's state (withStrength's decoder): the seed it started from (getDisplayName) and
 * the index reached (getAuthenticatorChallengeData).
 */
package com.lannono.sdk.internal;

public final class SeededDecoderState {
    public int getDisplayName;

    public int getAuthenticatorChallengeData;
}
