/*
 * Base for one-shot events: a mutable flag records whether a handler has consumed it.
 */
package com.lannono.sdk.internal;

public abstract class ConsumableEvent {
    private boolean mIsConsumed;
    public boolean isConsumed() {
        return mIsConsumed;
    }
    public void setConsumed(boolean consumed) {
        mIsConsumed = consumed;
    }
}
