/*
 * Immutable pairing of an identifier with a MechanismMode: the constructor sets both once, and the
 * getters return them unchanged.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

public class Mechanism {

    @NonNull private final MechanismMode mode;
    @NonNull private final String identifier;

    public Mechanism(@NonNull String identifier, @NonNull MechanismMode mode) {
        this.identifier = identifier;
        this.mode = mode;
    }

    @NonNull
    public MechanismMode getMode() {
        return mode;
    }

    @NonNull
    public String getIdentifier() {
        return identifier;
    }
}
