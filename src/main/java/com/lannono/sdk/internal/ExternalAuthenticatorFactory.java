/*
 * Holds static helpers for display math: two functions that convert between a start position and a
 * center position along one axis, and a lookup of screen density from Android Resources.
 */
package com.lannono.sdk.internal;

import android.content.res.Resources;

import androidx.annotation.Nullable;

public class ExternalAuthenticatorFactory {
    /**
     * Returns (position + offset - size / 2) / scale.
     */
    public static float startFromCenter(int position, float offset, float size, float scale) {
        // For example, position 10, offset 2, size 8 and scale 2 give (10 + 2 - 4) / 2 = 4.
        return ((((float) position) + offset) - (size / 2.0f)) / scale;
    }

    public static float getDensity(@Nullable Resources resources) {
        // A null Resources or null display metrics gives the sentinel -1 instead of a density, so
        // callers must check for a negative result.
        if (resources == null || resources.getDisplayMetrics() == null) {
            // The result of getAuthMetadata is discarded here.
            SdkComponents.getInstance().getAuthMetadata();
            return -1.0f;
        }
        return resources.getDisplayMetrics().density;
    }

    /**
     * Returns (position + size / 2 - offset) / scale.
     */
    public static float centerFromStart(int position, float offset, float size, float scale) {
        // For example, position 10, offset 2, size 8 and scale 2 give (10 + 4 - 2) / 2 = 6.
        return ((((float) position) + (size / 2.0f)) - offset) / scale;
    }
}
