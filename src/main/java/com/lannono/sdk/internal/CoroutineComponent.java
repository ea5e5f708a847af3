/*
 * A component that runs its work in a coroutine scope (the locator's createCoroutineComponent): its
 * context, scope, source and metadata.
 */
package com.lannono.sdk.internal;

import android.content.Context;

import androidx.annotation.NonNull;

import kotlinx.coroutines.CoroutineScope;

public final class CoroutineComponent {

    @NonNull
    public final Context context;
    @NonNull
    public final CoroutineScope scope;
    @NonNull
    public final getAuthenticatorChallengeData data;
    @NonNull
    public final CoroutineComponentMetadata metadata;

    public CoroutineComponent(@NonNull Context context, @NonNull CoroutineScope scope,
            @NonNull getAuthenticatorChallengeData data, @NonNull CoroutineComponentMetadata metadata) {
        this.context = context;
        this.scope = scope;
        this.data = data;
        this.metadata = metadata;
    }

    /** The source CoroutineComponent is built with. */
    public interface getAuthenticatorChallengeData {
    }
}
