/*
 * The policy result handler the locator keeps (createPolicyResultHandler, getObfuscator): its
 * settings (the configuration and two strings), the data-science request id, the push-token
 * source, the form hasher and the device accessor.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import com.lannono.sdk.initialization.Configuration;

public final class obfuscate {

    @NonNull
    public final getDisplayName settings;
    @NonNull
    public final DataScienceRequestId requestId;
    @NonNull
    public final PushTokenSource pushToken;
    @NonNull
    public final FormHasher hasher;
    @NonNull
    public final DeviceAccessor deviceAccessor;

    public obfuscate(@NonNull getDisplayName settings, @NonNull DataScienceRequestId requestId,
            @NonNull PushTokenSource pushToken, @NonNull FormHasher hasher,
            @NonNull DeviceAccessor deviceAccessor) {
        this.settings = settings;
        this.requestId = requestId;
        this.pushToken = pushToken;
        this.hasher = hasher;
        this.deviceAccessor = deviceAccessor;
    }

    /** The handler's settings: the configuration and two strings. */
    public static final class getDisplayName {

        @NonNull
        public final Configuration configuration;
        @NonNull
        public final String first;
        @NonNull
        public final String second;

        public getDisplayName(@NonNull Configuration configuration, @NonNull String first, @NonNull String second) {
            this.configuration = configuration;
            this.first = first;
            this.second = second;
        }
    }

    // Whether the handler's results carry the legacy profile id (the SDK's
    // setIncludeLegacyProfileId; off until the app turns it on).
    private volatile boolean includeLegacyProfileId;

    public void setIncludeLegacyProfileId(boolean include) {
        includeLegacyProfileId = include;
    }
}
