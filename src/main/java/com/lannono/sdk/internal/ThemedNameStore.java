/*
 * The NameStore the locator hands out for a theme (createTitle): built on the theme, the call
 * tracer and the locator's getRequirementType.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ThemedNameStore implements NameStore {

    public final int theme;
    @NonNull
    public final AuthMetadata authMetadata;
    @NonNull
    public final getRequirementType type;
    @NonNull
    private final Map<String, String> names = new ConcurrentHashMap<>();

    public ThemedNameStore(int theme, @NonNull AuthMetadata authMetadata, @NonNull getRequirementType type) {
        this.theme = theme;
        this.authMetadata = authMetadata;
        this.type = type;
    }

    @Nullable
    @Override
    public String read(@NonNull String key) {
        return names.get(key);
    }
}
