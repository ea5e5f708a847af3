/*
 * Two values kept together: the pending data of a requirement step (PendingRequirementStep.pendingData).
 */
package com.lannono.sdk.internal;

import androidx.annotation.Nullable;

public final class ValuePair<A, B> {
    @Nullable
    public final A first;
    @Nullable
    public final B second;

    public ValuePair(@Nullable A first, @Nullable B second) {
        this.first = first;
        this.second = second;
    }
}
