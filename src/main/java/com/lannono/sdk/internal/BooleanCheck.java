package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import ia.o_2;

public interface BooleanCheck {
    @NonNull o_2<Boolean> getId();

    /** Waits for the check's answer (CheckStatus.runChecks); true only when it passed. */
    default boolean evaluate() {
        return Boolean.TRUE.equals(getId().blockingGet());
    }
}
