/*
 * A string decoder's state (decryptDataScienceConfig's decoder): the position reached
 * (AuthenticatorChallengeData), the table index (getDisplayName), the previous character (getId)
 * and the current one (getAuthenticatorChallengeData).
 */
package com.lannono.sdk.internal;

public final class CharDecoderState {
    public int AuthenticatorChallengeData;

    public int getDisplayName;

    public char getId;

    public char getAuthenticatorChallengeData;
}
