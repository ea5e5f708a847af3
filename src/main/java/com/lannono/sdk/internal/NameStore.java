/*
 * Names kept by key (ResultType's nameStore, ChallengeResponder's requestFactory, the locator's
 * TitleProvider): read gives the name stored under a key, or null.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface NameStore {

    @Nullable
    String read(@NonNull String key);
}
