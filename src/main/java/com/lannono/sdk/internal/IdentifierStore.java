/*
 * Where a stored identifier is kept (StoredIdentifierReader's store): loadRecord gives its record,
 * whose getId may throw Identifiable.IdentifierException when the identifier is unavailable.
 */
package com.lannono.sdk.internal;

import androidx.annotation.Nullable;

public interface IdentifierStore {
    @Nullable
    Identifiable loadRecord();
}
