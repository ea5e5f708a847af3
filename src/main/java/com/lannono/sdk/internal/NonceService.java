/*
 * The hidden int-in, int-out call a nonce round trip goes through (NonceVerifier, and
 * ConnectionStatusChecker under the name getInstanceId): a different number back means the check
 * passed. ErrorWrapper carries the call's failure.
 */
package com.lannono.sdk.internal;

public interface NonceService {
    int fetchNonce(int nonce) throws ErrorWrapper;
}
