/*
 * Makes the Android Keystore parameters of a signing key named by the caller: an EC key that signs
 * and verifies with SHA-256. StrongBoxKeySpecFactory asks for the same key backed by StrongBox.
 * create picks the StrongBox one where the device's SDK level (28 and up) and features have it.
 */
package com.lannono.sdk.internal;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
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

    @NonNull
    static KeyGenSpecFactory create(@NonNull final Context context, @NonNull final ExternalAuthFragmentFactory sdkVersion) {
        if (sdkVersion.mCurrentVersion >= 28
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_STRONGBOX_KEYSTORE)) {
            return new StrongBoxKeySpecFactory();
        }
        return new KeyGenSpecFactory();
    }

    @NonNull
    public String getAlgorithm() {
        return KeyProperties.KEY_ALGORITHM_EC;
    }
}
