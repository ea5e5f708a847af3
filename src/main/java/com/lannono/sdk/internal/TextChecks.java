package com.lannono.sdk.internal;

import androidx.annotation.Nullable;

/**
 * Utility class for string checks.
 */
public class TextChecks {
    public static boolean isNullOrEmpty(@Nullable CharSequence value) {
        return value == null || value.length() == 0;
    }
}
