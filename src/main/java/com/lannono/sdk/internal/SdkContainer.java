/*
 * The SDK's container of dependencies, as SdkProvider builds it; nothing reads it yet.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

public final class SdkContainer {
    @NonNull
    final SdkDependencies dependencies;

    public SdkContainer(@NonNull SdkDependencies dependencies) {
        this.dependencies = dependencies;
    }
}
