/*
 * What the periodic device-state collection has gathered so far (CollectionCoordinator's state, the
 * locator's onStop): the displays and whether they, and the first and second flags, are collected.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public final class CollectionState {

    @NonNull
    private final FlagSource primary;
    @NonNull
    private final FlagSource secondary;
    @NonNull
    public final PresentationDisplayDetector displayReader;

    @Nullable
    public volatile List<DisplayInfo> displays;
    public volatile boolean displaysCollected;
    public volatile boolean primaryCollected;
    public volatile boolean secondaryCollected;

    public CollectionState(@NonNull FlagSource primary, @NonNull FlagSource secondary,
            @NonNull PresentationDisplayDetector displayReader) {
        this.primary = primary;
        this.secondary = secondary;
        this.displayReader = displayReader;
    }

    /** Reads each flag not yet collected from its source. */
    public void collect() {
        if (!primaryCollected) {
            primaryCollected = primary.load();
        }
        if (!secondaryCollected) {
            secondaryCollected = secondary.load();
        }
    }
}
