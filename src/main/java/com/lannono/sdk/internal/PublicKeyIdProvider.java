/*
 * The identifier PublicKeyIdProviderFactory makes: the app's package name with the key store and the
 * key pair generator (KeyMaterial) of its key.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import java.security.KeyPairGenerator;
import java.security.KeyStore;

final class PublicKeyIdProvider implements IdProvider {

    static final class KeyMaterial {
        @NonNull
        final KeyStore keyStore;
        @NonNull
        final KeyPairGenerator generator;

        KeyMaterial(@NonNull KeyStore keyStore, @NonNull KeyPairGenerator generator) {
            this.keyStore = keyStore;
            this.generator = generator;
        }
    }

    @NonNull
    private final KeyMaterial keyMaterial;
    @NonNull
    private final String packageName;

    PublicKeyIdProvider(@NonNull KeyMaterial keyMaterial, @NonNull String packageName) {
        this.keyMaterial = keyMaterial;
        this.packageName = packageName;
    }
}
