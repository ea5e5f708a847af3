/*
 * Immutable holder for two boolean flags that are fixed at construction and only read back through
 * getters.
 */
package com.lannono.cryptolib.model;

public class Init {

    private final boolean displayValue;

    private final boolean secondaryValue;

    public Init(boolean displayValue, boolean secondaryValue) {
        this.displayValue = displayValue;
        this.secondaryValue = secondaryValue;
    }

    public boolean getSecondaryValue() {
        return secondaryValue;
    }

    public boolean getDisplayValue() {
        return displayValue;
    }
}
