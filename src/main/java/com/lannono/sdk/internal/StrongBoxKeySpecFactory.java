/*
 * Builds key generation parameters for a named key by taking the shared KeyGenSpecFactory builder
 * and requesting StrongBox backing, which needs API 28.
 */
package com.lannono.sdk.internal;

import android.annotation.TargetApi;

import androidx.annotation.NonNull;

import java.security.spec.AlgorithmParameterSpec;

final class StrongBoxKeySpecFactory extends KeyGenSpecFactory {

    @Override
    @TargetApi(28)
    @NonNull
    public final AlgorithmParameterSpec getId(@NonNull final String keyName) {
        return KeyGenSpecFactory.createKeyGenBuilder(keyName)
                .setIsStrongBoxBacked(true)
                .build();
    }
}
