/*
 * Supplies a Boolean wrapped in an o_2 through getDisplayName.
 */
package com.lannono.sdk.internal;

import ia.o_2;

import org.jetbrains.annotations.NotNull;

public interface BooleanProvider {
    @NotNull
    o_2<Boolean> getDisplayName();
}
