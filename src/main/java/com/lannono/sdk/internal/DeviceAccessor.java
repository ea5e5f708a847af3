/*
 * The device accessor (the locator's createDeviceInstance): reads through the content resolver.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.content.ContentResolver;
import android.provider.Settings;

public final class DeviceAccessor {
    @NonNull
    public final ContentResolver contentResolver;

    public DeviceAccessor(@NonNull ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    // The device's id as the SDK controller reads it for its storage: Android's ANDROID_ID.
    @Nullable
    public String getId() {
        return Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID);
    }
}
