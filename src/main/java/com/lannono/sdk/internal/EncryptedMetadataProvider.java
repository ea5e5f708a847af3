/*
 * Contract supplying two non-null n_2 values: encrypted metadata and device key.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import ia.n_2;

public interface EncryptedMetadataProvider {

    @NonNull
    n_2 getEncryptedMetadata();

    @NonNull
    n_2 getDeviceKey();
}
