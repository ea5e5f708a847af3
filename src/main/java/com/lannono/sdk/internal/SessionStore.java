/*
 * One of the channel's flags (ChannelDependencies): the session's flag the key exchange request carries (FlagsKexRequest's appInfoFlag).
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import ia.o_2;

public interface SessionStore {
    @NonNull
    o_2<Boolean> getFlag();
}
