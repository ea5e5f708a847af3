/*
 * Built from the context (the locator's createDisplayValue).
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import android.content.Context;

public final class getDisplayValue {
    @NonNull
    public final Context context;

    public getDisplayValue(@NonNull Context context) {
        this.context = context;
    }
}
