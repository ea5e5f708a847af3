/*
 * Immutable wrapper around one non-null Identifier, constructible only within this package.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

public final class IdentifierHolder {
    @NonNull
    public final Identifier identifier;

    IdentifierHolder(@NonNull final Identifier identifier) {
        this.identifier = identifier;
    }
}
