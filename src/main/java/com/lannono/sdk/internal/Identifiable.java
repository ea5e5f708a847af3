/*
 * Contract for objects that expose a non-null string id, plus a checked exception that carries
 * only a message.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

public interface Identifiable {
    @NonNull
    String getId();

    final class IdentifierException extends Exception {
        public IdentifierException(@NonNull String s) {
            super(s);
        }
    }
}
