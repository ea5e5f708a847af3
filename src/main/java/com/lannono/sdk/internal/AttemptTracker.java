/*
 * Declares the contract for counting failed attempts, reporting enablement and lock state, staged
 * delays, and a countdown over a remaining amount.
 */
package com.lannono.sdk.internal;

public interface AttemptTracker {
    int recordFailure();

    void reset();

    boolean isEnabled();

    boolean isLocked();

    int getDelay(int stage);

    void startCountdown();

    int getRemaining();

    void setRemaining(int remaining);
}
