/*
 * One of the flags the SDK's collection keeps (the locator's first and second components,
 * FirstFlagSource and SecondFlagSource): a boolean stored in the SDK's preferences under its key, false until
 * it is saved.
 */
package com.lannono.sdk.internal;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

public abstract class FlagSource {

    static final String PREFERENCES = "com.lannono.sdk.flags";

    @NonNull
    private final SharedPreferences preferences;
    @NonNull
    private final String key;

    protected FlagSource(@NonNull Context context, @NonNull String key) {
        this.preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        this.key = key;
    }

    /** Reads the flag; called off the main thread. */
    public boolean load() {
        return preferences.getBoolean(key, false);
    }

    public void save(boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
