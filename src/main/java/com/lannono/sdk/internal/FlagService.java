/*
 * ObservedState service carrying one enabled flag fixed at construction.
 */
package com.lannono.sdk.internal;

public class FlagService extends ServiceBase implements ObservedState {
    public final boolean enabled;

    public FlagService(boolean enabled) {
        this.enabled = enabled;
    }
}
