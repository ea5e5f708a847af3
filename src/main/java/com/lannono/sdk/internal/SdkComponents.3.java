/*
 * Bundles the given container and Rx SDK with a fresh AuthenticatorChallengeData created for each
 * instance, exposed as public final fields.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

public final class SdkComponents {
    @NonNull
    public final SdkContainer settings;
    @NonNull
    public final CallsignRxSdk sdk;
    @NonNull
    public final AuthenticatorChallengeData state;

    public SdkComponents(@NonNull SdkContainer settings, @NonNull CallsignRxSdk sdk) {
        this.settings = settings;
        this.sdk = sdk;
        this.state = new AuthenticatorChallengeData();
    }
}
