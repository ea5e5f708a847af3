/*
 * The stored-value check the controller keeps (SdkCore's setUnifiedUserId): values kept under
 * keys for as long as the controller lives.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class StoredValueChecker {

    @NonNull
    private final Map<String, String> values = new ConcurrentHashMap<>();

    // Keeps the value under the key; true when the key already held this very value.
    public boolean getDisplayName(@NonNull String key, @NonNull String value) {
        return value.equals(values.put(key, value));
    }
}
