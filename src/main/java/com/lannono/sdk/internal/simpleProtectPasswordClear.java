/*
 * Built from the context (the locator's createPasswordClear).
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import android.content.Context;

public final class simpleProtectPasswordClear {
    @NonNull
    public final Context context;

    public simpleProtectPasswordClear(@NonNull Context context) {
        this.context = context;
    }
}
