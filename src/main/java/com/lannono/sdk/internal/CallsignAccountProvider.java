/*
 * Hands CallsignAccount.getInstance() the SDK's one account, the SDK controller SdkCore, which
 * holds every account member (loader, state, subscriber, devices, legacy-profile-id switch).
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import callsign.api.CallsignAccount;

public final class CallsignAccountProvider {

    private CallsignAccountProvider() {
    }

    @NonNull
    public static CallsignAccount getAccount() {
        return SdkCore.getInstance();
    }
}
