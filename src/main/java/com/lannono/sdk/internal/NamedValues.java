/*
 * A name with its values, as FieldType hands them out (getState) and the client's security
 * configuration takes them (configure): for example a host with the pins it accepts.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import java.util.List;

public final class NamedValues {

    @NonNull
    private final String name;

    @NonNull
    private final List<String> values;

    public NamedValues(@NonNull String name, @NonNull List<String> values) {
        this.name = name;
        this.values = values;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public List<String> getValues() {
        return values;
    }
}
