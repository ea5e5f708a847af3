/*
 * The legacy user id, read from the device-info collection (the locator's createLegacyUserId).
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

public final class getLegacyUserId {

    @NonNull
    public final performDeviceInfoCollection deviceInfo;

    public getLegacyUserId(@NonNull performDeviceInfoCollection deviceInfo) {
        this.deviceInfo = deviceInfo;
    }
}
