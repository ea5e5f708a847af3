/*
 * One of the channel's flags (ChannelDependencies): whether the PIN length policy applies (FlagsKexRequest's pinLengthFlag).
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import ia.o_2;

public interface PinPolicy {
    @NonNull
    o_2<Boolean> getFlag();
}
