/*
 * Builds one SdkContainer from fresh store and state objects, the shared SharedProvider instance
 * and the given Context. The private no-arg constructor leaves components and context null.
 */
package com.lannono.sdk.internal;

import android.content.Context;

public final class SdkProvider {
    public SdkContainer components;

    private Context context;

    private SdkProvider() {
    }

    public SdkProvider(Context context) {
        this.context = context;
        this.components = new SdkContainer(new SdkDependencies(
                new AroProcessingState(),
                new ExternalSessionId(),
                new DataStore(),
                new RequirementMode(),
                SharedProvider.getInstance(),
                new KeyedStore<>(),
                this.context));
    }
}
