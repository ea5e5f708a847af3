/*
 * Exposes four o_2<Boolean> values taken from providers held by ChannelDependencies. All six
 * constructor dependencies go straight to that superclass.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import ia.o_2;

public final class FlagsKexRequest extends ChannelDependencies {
    /**
     * Field initializers run after super() returns, so the inherited fields already hold what the
     * superclass constructor set.
     */
    public final o_2<Boolean> appInfoFlag = sessionStore.getFlag();
    public final o_2<Boolean> pinLengthFlag = pinPolicy.getFlag();
    public final o_2<Boolean> tlsPinningFlag = tlsPinning.getFlag();
    public final o_2<Boolean> booleanFlag = booleanProvider.getDisplayName();

    public FlagsKexRequest(@NonNull SessionStore appInfoProvider, @NonNull PinPolicy pinLengthProvider, @NonNull ConnectionStatusSource connectionStatusSource, @NonNull TlsPinning tlsPinningProvider, @NonNull Availability availability, @NonNull BooleanProvider booleanProvider) {
        super(appInfoProvider, pinLengthProvider, connectionStatusSource, tlsPinningProvider, availability, booleanProvider);
    }
}
