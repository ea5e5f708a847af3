/*
 * Defaults of the data-science request id; its one instance is AuthenticatorChallengeData's
 * getAuthenticatorChallengeData.
 */
package com.lannono.sdk.internal;

public final class RequestIdDefaults {
    public static final class AuthenticatorChallengeData {

        public static final RequestIdDefaults getAuthenticatorChallengeData = new RequestIdDefaults();
    }
}
