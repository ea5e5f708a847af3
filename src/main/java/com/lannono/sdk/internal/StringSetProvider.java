/*
 * Declares one source of a string set, returned inside an o_2 and chosen by an Options value that
 * may be null.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ia.o_2;

import java.util.Set;

public interface StringSetProvider {
    @NonNull
    o_2<Set<String>> AuthenticatorChallengeData(@Nullable RequirementsCombinationResult.Options getdisplayvalue);
}
