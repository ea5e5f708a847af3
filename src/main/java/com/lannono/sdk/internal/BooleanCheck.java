package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import ia.o_2;

public interface BooleanCheck {
    @NonNull o_2<Boolean> getId();
}
