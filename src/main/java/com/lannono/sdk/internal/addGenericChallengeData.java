/*
 * Built from the application context (the locator's createGenericChallengeData).
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import android.content.Context;

public final class addGenericChallengeData {
    @NonNull
    public final Context context;

    public addGenericChallengeData(@NonNull Context context) {
        this.context = context;
    }
}
