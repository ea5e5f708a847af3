/*
 * The second of the collection's flags (the locator's createSecondComponent).
 */
package com.lannono.sdk.internal;

import android.content.Context;

import androidx.annotation.NonNull;

public final class SecondFlagSource extends FlagSource {

    public SecondFlagSource(@NonNull Context context) {
        super(context, "second");
    }
}
