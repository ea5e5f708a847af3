/*
 * Keeps one shared, replaceable set of SDK objects: a fragment factory built from the device's SDK
 * level and nullable handlers and callbacks that other code assigns directly through public
 * fields (the location collectors keep their location callbacks and task failure listeners here:
 * mechanism is the Play services one's, transitResponse the HMS one's).
 */
package com.lannono.sdk.internal;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SdkConfigHolder {

    public static final class Holder {
        /**
         * Built when Holder is first used; the field is volatile and not final, so a replacement
         * instance becomes visible to all threads.
         */
        public static volatile SdkConfigHolder INSTANCE = new SdkConfigHolder();
    }

    @NonNull
    public final ExternalAuthFragmentFactory fragmentFactory;
    @Nullable
    public CollectionResult resultHandler;
    @Nullable
    public LocationUpdateCallback locationUpdateCallback;
    @Nullable
    public LocationResultCallback locationResultCallback;
    @Nullable
    public FailureListener mechanism;
    @Nullable
    public AuthUiData authUiData;
    @Nullable
    public FailureListener transitResponse;
    // The collection service a keystroke field prepares its collection through (BehaviorTrackingEditText.initialize).
    @Nullable
    public CollectionService collectionService;

    public SdkConfigHolder() {
        this.fragmentFactory = new ExternalAuthFragmentFactory(Build.VERSION.SDK_INT);
        this.authUiData = null;
    }
}
