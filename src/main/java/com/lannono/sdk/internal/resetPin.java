/*
 * Reads the device's displays for the collection (CollectionState's displayReader): the display
 * service, and whether it could be had.
 */
package com.lannono.sdk.internal;

import android.content.Context;
import android.hardware.display.DisplayManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class resetPin {

    @Nullable
    public final DisplayManager displayManager;

    public resetPin(@NonNull Context context) {
        this.displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
    }

    public boolean isAvailable() {
        return displayManager != null;
    }
}
