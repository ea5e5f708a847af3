/*
 * The SDK's own flag store (SdkCore's unifiedUser): whether a named flag is set.
 */
package com.lannono.sdk.internal;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

public final class FlagStore {

    @NonNull
    private final SharedPreferences preferences;

    public FlagStore(@NonNull SharedPreferences preferences) {
        this.preferences = preferences;
    }

    // True when the flag under this key is set.
    public boolean getAuthenticatorChallengeData(@NonNull String key) {
        return preferences.getBoolean(key, false);
    }
}
