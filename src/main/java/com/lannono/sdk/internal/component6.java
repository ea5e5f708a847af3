/*
 * The first of the collection's flags (the locator's createFirstComponent).
 */
package com.lannono.sdk.internal;

import android.content.Context;

import androidx.annotation.NonNull;

public final class component6 extends FlagSource {

    public component6(@NonNull Context context) {
        super(context, "first");
    }
}
