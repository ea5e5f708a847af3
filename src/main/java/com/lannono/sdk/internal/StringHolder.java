/*
 * Holds one string, which may be null (the locator's createStringHolder).
 */
package com.lannono.sdk.internal;

import androidx.annotation.Nullable;

public final class StringHolder {
    @Nullable
    public final String value;

    public StringHolder(@Nullable String value) {
        this.value = value;
    }
}
