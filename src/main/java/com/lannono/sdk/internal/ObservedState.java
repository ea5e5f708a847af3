/*
 * A state that the SDK observes, as StateObserver and FlagService implement it; nothing calls a
 * member of one.
 */
package com.lannono.sdk.internal;

public interface ObservedState {
}
