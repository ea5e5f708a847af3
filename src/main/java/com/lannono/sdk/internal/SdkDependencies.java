/*
 * The objects SdkProvider hands its SdkContainer: the UI finder, the session store, the data and
 * typed stores, the requirement mode, the shared provider and the Context. Nothing reads them yet.
 */
package com.lannono.sdk.internal;

import android.content.Context;

import androidx.annotation.NonNull;

public final class SdkDependencies {
    @NonNull
    final AroProcessingState uiFinder;
    @NonNull
    final ExternalSessionId sessionStore;
    @NonNull
    final DataStore dataStore;
    @NonNull
    final RequirementMode requirementMode;
    @NonNull
    final SharedProvider sharedProvider;
    @NonNull
    final KeyedStore<?, ?> typedStore;
    final Context context;

    public SdkDependencies(@NonNull AroProcessingState uiFinder, @NonNull ExternalSessionId sessionStore,
            @NonNull DataStore dataStore, @NonNull RequirementMode requirementMode,
            @NonNull SharedProvider sharedProvider, @NonNull KeyedStore<?, ?> typedStore, Context context) {
        this.uiFinder = uiFinder;
        this.sessionStore = sessionStore;
        this.dataStore = dataStore;
        this.requirementMode = requirementMode;
        this.sharedProvider = sharedProvider;
        this.typedStore = typedStore;
        this.context = context;
    }
}
