/*
 * Fetches the list of authenticators for an input string through an AuthenticatorSource. The
 * source stream subscribes on the background scheduler, then getErrorOutcome, which turns a
 * failure into an SdkException, then extractAuthenticators, which casts
 * the envelope's content to a list.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import ia.o_2;
import ia.s_2;

import java.util.List;

public final class AuthenticatorFetcher extends CallsignSdkState {
    @NonNull
    private final AuthenticatorSource responder;

    public AuthenticatorFetcher(@NonNull AuthenticatorSource responder, @NonNull ResultType state) {
        super(state);
        this.responder = responder;
    }

    private static s_2 getErrorOutcome(Throwable it) throws Exception {
        return o_2.l(SdkException.fromThrowable(it));
    }

    private static List extractAuthenticators(
            AuthenticatorFetcher target,
            Response envelope) throws Exception
    {
        // The content comes back untyped and is cast to a raw List, so a non-list value would fail
        // with a ClassCastException when the stream runs.
        return (List) CallsignSdkState.unwrap(envelope);
    }

    public final o_2<List<com.lannono.arocontroller.model.policy.authentication.Authenticator>> fetchAuthenticators(@NonNull String input) {
        return responder.getDisplayName(input)
                .B(requirement.getAuthenticatorChallengeData())
                .v(value -> getErrorOutcome(value))
                .t(value -> extractAuthenticators(AuthenticatorFetcher.this, (Response) value));
    }
}
