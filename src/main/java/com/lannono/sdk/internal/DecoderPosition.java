/*
 * A decoder's position: the length worked through (getAuthenticatorChallengeData) and the index
 * reached (getDisplayValue).
 */
package com.lannono.sdk.internal;

public final class DecoderPosition {
    public int getAuthenticatorChallengeData;

    public int getDisplayValue;
}
