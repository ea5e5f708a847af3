/*
 * Wraps an Android Context in an immutable public field so it can be handed around as one object.
 */
package com.lannono.sdk.internal;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Holder for a context.
 */
public final class ContextHolder {
    @NonNull
    public final Context context;

    public ContextHolder(@NonNull Context context) {
        this.context = context;
    }
}
