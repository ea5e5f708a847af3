/*
 * The device-info collection the locator keeps (getDeviceInfo): its context and call tracer.
 */
package com.lannono.sdk.internal;

import android.content.Context;

import androidx.annotation.NonNull;

public final class DeviceInfoCollection {

    @NonNull
    public final Context context;
    @NonNull
    public final AuthMetadata authMetadata;

    public DeviceInfoCollection(@NonNull Context context, @NonNull AuthMetadata authMetadata) {
        this.context = context;
        this.authMetadata = authMetadata;
    }

    // The receiver class the controller sets for the push handler (SdkCore's
    // getAuthenticatorChallengeData(data, listener)).
    @androidx.annotation.Nullable
    public Class<?> getDisplayName;
}
