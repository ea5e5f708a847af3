/*
 * The one shared provider SdkProvider hands its SdkDependencies (getInstance); no other member
 * of it is used.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

public final class SharedProvider {
    private static final SharedProvider INSTANCE = new SharedProvider();

    private SharedProvider() {
    }

    @NonNull
    public static SharedProvider getInstance() {
        return INSTANCE;
    }
}
