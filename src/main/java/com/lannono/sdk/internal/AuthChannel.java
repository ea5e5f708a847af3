/*
 * The channel the SDK's requests go through (the locator's getChannel, one per locator): built on
 * the SDK's schedulers and the getImage the locator makes for it.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.initialization.Configuration;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AuthChannel {

    @NonNull
    public final getAuthRequirementData schedulers;
    @NonNull
    public final getImage image;

    public AuthChannel(@NonNull getAuthRequirementData schedulers, @NonNull getImage image) {
        this.schedulers = schedulers;
        this.image = image;
    }

    // The configuration set for each SDK channel (its crypto handle) and the user the channel
    // serves; AuthUiDataBuilder checks that one is configured, ResultType reads the user and
    // checks the stored display name.
    @NonNull
    private final Map<Integer, Configuration> configurations = new ConcurrentHashMap<>();
    @Nullable
    private volatile String userId;

    public void setConfiguration(int channel, @NonNull Configuration configuration) {
        configurations.put(channel, configuration);
    }

    @Nullable
    public Configuration getConfiguration(int channel) {
        return configurations.get(channel);
    }

    public boolean hasConfiguration() {
        return !configurations.isEmpty();
    }

    public void setUserId(@Nullable String userId) {
        this.userId = userId;
    }

    @Nullable
    public String getUserId() {
        return userId;
    }

    // A display name is valid when it names someone (not null or empty).
    public boolean isValid(@Nullable String name) {
        return name != null && !name.isEmpty();
    }
}
