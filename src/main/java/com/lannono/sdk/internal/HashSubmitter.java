/*
 * Declares a suspending submit of a presence hash for a unique id, plus a reset call.
 */
package com.lannono.sdk.internal;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.S_2;

import org.jetbrains.annotations.NotNull;

public interface HashSubmitter {

    Object submit(@NotNull UniqueId uniqueId, @NotNull String presenceHash, @NotNull Continuation<? super S_2> continuation);

    void reset();

}
