/*
 * Holds the device facts the SDK's header interceptor (SdkHeadersInterceptor) sends: one
 * DeviceInfo, made by initialize on first use.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

final class DeviceInfoStore {
    private static DeviceInfo deviceInfo;

    private DeviceInfoStore() {
    }

    static synchronized void initialize() {
        if (deviceInfo == null) {
            deviceInfo = new DeviceInfo();
        }
    }

    @NonNull
    static synchronized DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }
}
