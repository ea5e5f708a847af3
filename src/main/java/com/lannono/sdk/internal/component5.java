/*
 * A component that runs its work in a coroutine scope (the locator's createCoroutineComponent): its
 * context, scope, source and metadata.
 */
package com.lannono.sdk.internal;

import android.content.Context;

import androidx.annotation.NonNull;

import kotlinx.coroutines.CoroutineScope;

public final class component5 {

    @NonNull
    public final Context context;
    @NonNull
    public final CoroutineScope scope;
    @NonNull
    public final getAuthenticatorChallengeData data;
    @NonNull
    public final addAuthMetadata metadata;

    public component5(@NonNull Context context, @NonNull CoroutineScope scope,
            @NonNull getAuthenticatorChallengeData data, @NonNull addAuthMetadata metadata) {
        this.context = context;
        this.scope = scope;
        this.data = data;
        this.metadata = metadata;
    }

    /** The source component5 is built with. */
    public interface getAuthenticatorChallengeData {
    }
}
