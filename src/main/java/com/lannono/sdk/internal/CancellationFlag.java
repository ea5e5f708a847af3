package com.lannono.sdk.internal;

import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

/**
 * Cancellation flag that can be shared between threads.
 */
public final class CancellationFlag {
    @NotNull
    public AtomicBoolean cancelled = new AtomicBoolean();

}
