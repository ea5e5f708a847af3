/*
 * What one collection run gathered, filled in by its collectors (setTenantId.collect): the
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
}
