/*
 * Empty implementation of ObservedState with no state of its own.
 */
package com.lannono.sdk.internal;

final public class StateObserver implements ObservedState {
    public StateObserver() {
    }
}
