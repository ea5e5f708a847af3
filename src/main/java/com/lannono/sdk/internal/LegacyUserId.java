/*
 * The legacy user id, read from the device-info collection (the locator's createLegacyUserId).
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

public final class LegacyUserId {

    @NonNull
    public final DeviceInfoCollection deviceInfo;

    public LegacyUserId(@NonNull DeviceInfoCollection deviceInfo) {
        this.deviceInfo = deviceInfo;
    }
}
