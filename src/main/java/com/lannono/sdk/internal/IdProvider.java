/*
 * An identifier made by PublicKeyIdProviderFactory; ProviderException is the failure to make one
 * (the key store or key pair generator is not available).
 */
package com.lannono.sdk.internal;

public interface IdProvider {

    final class ProviderException extends Exception {
        public ProviderException(String message) {
            super(message);
        }
    }
}
