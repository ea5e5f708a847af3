/*
 * The request configuration the SDK's HTTP stack reads (CallsignSdk's requiredFields, the locator's
 * validateRequiredFields): the application context it is built from.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import android.content.Context;

public final class RequestConfig {
    @NonNull
    public final Context context;

    public RequestConfig(@NonNull Context context) {
        this.context = context;
    }
}
