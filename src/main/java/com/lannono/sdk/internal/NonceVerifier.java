/*
 * Checks a nonce round trip. check wraps verifyNonce with o_2.f and passes the io scheduler to B.
 * verifyNonce sends a fresh SecureRandom int to NonceService.fetchNonce and compares the int it
 * gets back. Both the comparison result and an ErrorWrapper failure leave through o_2 instead of
 * being thrown.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import ia.o_2;

import java.security.SecureRandom;

public final class NonceVerifier implements IntegrityCheck {

    private final @NonNull
    NonceService service;

    /**
     * A random instance to generate a nonce value with.
     */
    @NonNull
    private final SecureRandom random;

    /**
     * The SDK's scheduling policy.
     */
    @NonNull
    private final SchedulerSource schedulers;

    public NonceVerifier(@NonNull final NonceService service) {
        this.service = service;
        // Reads the shared instance from its holder; the value is not used here.
        final SdkComponents component = SdkComponents.getInstance();
        schedulers = new SdkSchedulers();
        random = new SecureRandom();
    }


    @WorkerThread
    private o_2<Boolean> verifyNonce() {
        // Any int, negative included, can be drawn, and a new value is drawn on every call.
        final int requestNonce = random.nextInt();

        try {
            final int responseBody = service.fetchNonce(requestNonce);
            // The Boolean is true when the returned value differs from the sent nonce and false
            // when they match. For example, sending 17 and receiving 17 gives false.
            return o_2.s((responseBody != requestNonce));
        } catch (ErrorWrapper e) {
            return o_2.l(e);
        }
    }

    @Override
    @NonNull
    public final o_2<Boolean> check() {
        return o_2.f(() -> NonceVerifier.this.verifyNonce())
                .B(schedulers.getAuthenticatorChallengeData());
    }
}
