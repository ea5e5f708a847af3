/*
 * The device accessor (the locator's createDeviceInstance): reads through the content resolver.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import android.content.ContentResolver;

public final class withChannel {
    @NonNull
    public final ContentResolver contentResolver;

    public withChannel(@NonNull ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }
}
