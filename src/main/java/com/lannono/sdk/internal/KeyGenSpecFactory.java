/*
 * Makes the Android Keystore parameters of a signing key named by the caller: an EC key that signs
 * and verifies with SHA-256. StrongBoxKeySpecFactory asks for the same key backed by StrongBox.
 */
package com.lannono.sdk.internal;

import android.annotation.TargetApi;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.annotation.NonNull;

import java.security.spec.AlgorithmParameterSpec;

class KeyGenSpecFactory {

    @TargetApi(23)
    @NonNull
    public AlgorithmParameterSpec getId(@NonNull final String keyName) {
        return createKeyGenBuilder(keyName).build();
    }

    @TargetApi(23)
    @NonNull
    static KeyGenParameterSpec.Builder createKeyGenBuilder(@NonNull final String keyName) {
        return new KeyGenParameterSpec.Builder(keyName, KeyProperties.PURPOSE_SIGN | KeyProperties.PURPOSE_VERIFY)
                .setDigests(KeyProperties.DIGEST_SHA256);
    }
}
