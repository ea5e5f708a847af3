/*
 * Text checks the SDK uses on names, identifiers and configuration values.
 */
package com.lannono.sdk.internal;

import androidx.annotation.Nullable;

public final class TextHelper {

    /** True when the text is null or has no characters. */
    public static boolean isNullOrEmpty(@Nullable CharSequence text) {
        return text == null || text.length() == 0;
    }
}
