/*
 * Callback with no arguments, stored per RequirementType in the equals registry.
 */
package com.lannono.sdk.internal;

public interface describeContents {
    void getId();
}
