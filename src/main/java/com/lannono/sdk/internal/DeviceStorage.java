/*
 * The device storage (SdkCore's deviceStorage): opened for one app install (its files directory)
 * and one device (its instance id).
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;

import ia.b_2;

public final class DeviceStorage {

    // Completes once the storage directory for this files directory and device id exists.
    @NonNull
    public b_2 getAuthenticatorChallengeData(@NonNull String filesPath, String deviceId) {
        return b_2.h(() -> {
            File directory = new File(filesPath, deviceId);
            if (!directory.isDirectory() && !directory.mkdirs()) {
                return b_2.o(new IOException(directory.getPath()));
            }
            return b_2.f();
        });
    }
}
