package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What a {@link DeviceAttributeCollector} collected: its value and how long each read took.
 */
public final class CollectionResponse {
    @Nullable
    public Object value;
    @NonNull
    public final Map<String, Long> durations = new LinkedHashMap<>();

    public void setValue(@Nullable Object value) {
        this.value = value;
    }

    public void putDuration(@NonNull String key, long millis) {
        durations.put(key, millis);
    }
}
