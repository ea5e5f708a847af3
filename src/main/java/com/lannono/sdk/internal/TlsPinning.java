/*
 * One of the channel's flags (ChannelDependencies): whether TLS pinning is on (FlagsKexRequest's tlsPinningFlag).
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import ia.o_2;

public interface TlsPinning {
    @NonNull
    o_2<Boolean> getFlag();
}
