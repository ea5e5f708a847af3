/*
 * The first of the collection's flags (the locator's createFirstComponent).
 */
package com.lannono.sdk.internal;

import android.content.Context;

import androidx.annotation.NonNull;

public final class FirstFlagSource extends FlagSource {

    public FirstFlagSource(@NonNull Context context) {
        super(context, "first");
    }
}
