/*
 * Ties an SDK instance to a fragment and its lifecycle. The fragment is held only weakly, so the
 * binder never keeps it alive.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

public final class FragmentBinder<F extends Fragment> {
    @NonNull
    private final CallsignRxSdk sdk;
    @NonNull
    public WeakReference<F> fragmentRef;

    FragmentBinder(@NonNull CallsignRxSdk sdkInstance) {
        this.sdk = sdkInstance;
        // Starts with an empty reference, so fragmentRef.get() returns null until attach runs or
        // after the fragment is collected.
        this.fragmentRef = new WeakReference<>(null);
    }

    public final void attach(@NonNull BaseAuthController lifecycle, @NonNull F f) {
        // The authenticator goes to the SDK as its current one before the fragment is stored and passed on, so the SDK
        // sees the authenticator first.
        sdk.setCurrentAuthenticator(lifecycle);
        fragmentRef = new WeakReference<>(f);
        sdk.presentFragment(f);
    }
}
