/*
 * Abstract holder that takes six collaborators once through its package-private constructor and
 * keeps them in final fields for subclasses in this package. Only sessionStore and
 * deviceSecurityCheck are public.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

public abstract class ChannelDependencies {

    @NonNull

    final PinPolicy pinPolicy;

    @NonNull
    final ConnectionStatusSource connectionStatusSource;

    @NonNull

    final TlsPinning tlsPinning;

    @NonNull

    final BooleanProvider booleanProvider;
    @NonNull

    public final SessionStore sessionStore;
    @NonNull

    public final Availability deviceSecurityCheck;


    /**
     * Arguments arrive in the order session store, PIN policy, connection status, TLS pinning,
     * security check and boolean provider, and the security check is stored as
     * deviceSecurityCheck.
     */
    ChannelDependencies(
            @NonNull final SessionStore sessionStore,
            @NonNull final PinPolicy pinPolicy,
            @NonNull final ConnectionStatusSource connectionStatus,
            @NonNull final TlsPinning tlsPinning,
            @NonNull final Availability securityCheck,
            @NonNull final BooleanProvider booleanProvider) {
        super();

        this.sessionStore = sessionStore;
        this.pinPolicy = pinPolicy;
        this.connectionStatusSource = connectionStatus;
        this.deviceSecurityCheck = securityCheck;
        this.tlsPinning = tlsPinning;

        this.booleanProvider = booleanProvider;

    }

}
