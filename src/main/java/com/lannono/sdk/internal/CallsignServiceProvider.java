/*
 * Hands CallsignService.getInstance() the SDK's one service, CallsignSdkImpl, which forwards to
 * the Rx service behind it.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import callsign.api.CallsignService;

public final class CallsignServiceProvider {

    private CallsignServiceProvider() {
    }

    @NonNull
    public static CallsignService getService() {
        return CallsignSdkImpl.getInstance();
    }
}
