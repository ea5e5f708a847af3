/*
 * Holds one process-wide, mutable ApplicationInfo in a static field that stays null until some
 * code assigns it.
 */
package com.lannono.sdk.internal;

import android.content.pm.ApplicationInfo;

import androidx.annotation.Nullable;

public final class ApplicationInfoHolder {

    @Nullable
    public static ApplicationInfo applicationInfo;
}
