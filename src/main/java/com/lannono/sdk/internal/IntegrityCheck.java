/*
 * An integrity check answering with a Boolean (ReflectionCheck: whether its hidden call echoed the number back changed).
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import ia.o_2;

public interface IntegrityCheck {
    @NonNull
    o_2<Boolean> check();
}
