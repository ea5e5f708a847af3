/*
 * Receives a single Mechanism, which the signature requires to be non-null.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

public interface MechanismCallback {
    void onMechanism(@NonNull Mechanism mechanism);
}
