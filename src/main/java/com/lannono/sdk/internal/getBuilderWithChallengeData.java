/*
 * Built from a variant and the context (the locator's createBuilderWithChallengeData).
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import android.content.Context;

public final class getBuilderWithChallengeData {
    public final int variant;

    @NonNull
    public final Context context;

    public getBuilderWithChallengeData(int variant, @NonNull Context context) {
        this.variant = variant;
        this.context = context;
    }
}
