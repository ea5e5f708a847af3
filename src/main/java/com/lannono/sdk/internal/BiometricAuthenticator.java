package com.lannono.sdk.internal;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;
import androidx.annotation.VisibleForTesting;
import androidx.biometric.BiometricPrompt;
import androidx.lifecycle.MutableLiveData;

/**
 * Contract for cryptographic and optional user authenticated biometric operations.
 */
public interface BiometricAuthenticator {
    /**
     * A LiveData flag that is posted as true on biometric lockout errors.
     */
    MutableLiveData<Boolean> lockedOut = new MutableLiveData<>(Boolean.FALSE);

    void setCallback(@Nullable Callback callback);

    @RequiresPermission(value = "android.permission.USE_BIOMETRIC")
    @VisibleForTesting
    void authenticate();

    @Nullable
    BiometricPrompt.CryptoObject getCryptoObject();

    @VisibleForTesting
    void onAuthError(Integer errorCode, String errorString);

    /**
     * Marker type for a key handle.
     */
    interface KeyHandle {
    }

    /**
     * An optional callback that is notified of the outcome of biometric operations.
     */
    interface Callback {

        void onFailure();

        void onCanceled();

        void onKeyInvalidated();

        void onSuccess();
    }
}
