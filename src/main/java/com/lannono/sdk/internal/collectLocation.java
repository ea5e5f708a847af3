/*
 * Location collection (the locator's createCollectLocation): its user-info source and context.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import android.content.Context;

public final class collectLocation {
    @NonNull
    public final getUserInfo userInfo;

    @NonNull
    public final Context context;

    public collectLocation(@NonNull getUserInfo userInfo, @NonNull Context context) {
        this.userInfo = userInfo;
        this.context = context;
    }
}
