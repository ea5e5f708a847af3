/*
 * What one collection run gathered, filled in by its collectors (RunCollector.collect): the
 * collected flags (FlagCollector).
 */
package com.lannono.sdk.internal;

import androidx.annotation.Nullable;

public final class CollectionResult {

    @Nullable
    private FlagPair flags;

    public void setFlags(@Nullable FlagPair flags) {
        this.flags = flags;
    }

    @Nullable
    public FlagPair getFlags() {
        return flags;
    }

    // The location part, put by the location collector (decryptDataScienceConfig).

    @Nullable
    private LocationSnapshot location;

    public void setLocation(@Nullable LocationSnapshot location) {
        this.location = location;
    }

    @Nullable
    public LocationSnapshot getLocation() {
        return location;
    }
}
