/*
 * The contract of the SDK's internal callbacks: a listener the user name store hands its results to
 * (OnSuccessCallback is the one CallsignSdk gives it).
 */
package com.lannono.sdk.internal;

public final class CallbackContract {
    private CallbackContract() {
    }

    public interface Listener {
    }
}
