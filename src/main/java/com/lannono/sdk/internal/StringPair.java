/*
 * Holds two strings that cannot be reassigned: the constructor's release and build become first
 * and second, in that order.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

/**
 * Holds two strings.
 */
public final class StringPair {

    public final @NonNull String first;

    public final @NonNull String second;

    public StringPair(
            @NonNull final String release,
            @NonNull final String build
    ) {
        this.first = release;
        this.second = build;
    }

}
