/*
 * Declares a single-method supplier that returns an untyped Object value.
 */
package com.lannono.sdk.internal;

public interface ValueProvider {

    Object getDisplayValue();
}
