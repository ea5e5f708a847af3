/*
 * Reports connection status as a Boolean by sending a fresh random int to the instance-id provider
 * and checking whether a different int comes back.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import ia.o_2;

import java.security.SecureRandom;

public final class ConnectionStatusChecker implements ConnectionStatusSource {
    @NonNull
    private final NonceService instanceIdProvider;
    @NonNull
    private final SecureRandom random;
    @NonNull
    private final SchedulerSource scheduler;

    public ConnectionStatusChecker(@NonNull NonceService getinstanceid) {
        this.instanceIdProvider = getinstanceid;
        // Reads the shared instance; the value itself is not used.
        SdkConfigHolder instance = ((SdkConfigHolder.Holder) null).INSTANCE;
        this.random = new SecureRandom();
        this.scheduler = new SdkSchedulers();
    }

    @Override
    @NonNull
    public final o_2<Boolean> checkStatus() {
        // Passes checkConnection as a lambda to o_2.f, then applies B with the scheduler's value.
        return o_2.f(() -> checkConnection()).B(this.scheduler.getAuthenticatorChallengeData());
    }

    private o_2<Boolean> checkConnection() {
        // Gives true when the provider returns a different int: nextInt 42 returned as 42 gives
        // false, and returned as 7 gives true. An ErrorWrapper becomes an o_2.l result rather than
        // being thrown.
        int nextInt = this.random.nextInt();
        try {
            return o_2.s(this.instanceIdProvider.fetchNonce(nextInt) != nextInt);
        } catch (ErrorWrapper e) {
            return o_2.l(e);
        }
    }
}
