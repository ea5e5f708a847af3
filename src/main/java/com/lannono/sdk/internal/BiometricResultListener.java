package com.lannono.sdk.internal;

import androidx.biometric.BiometricPrompt;

/**
 * Interface to receive the results of a biometric prompt from the framework
 *
 */
public interface BiometricResultListener {

    /**
     * Error result from biometric authentication
     *
     * @param errorCode the error that has occurred
     * @param error the associated description of the error
     */
    void onAuthError(Integer errorCode, String error);

    /**
     * Successful result from biometric authentication
     *
     * @param result Object wrapping the results of a successful biometric authentication
     */
    void onAuthSucceeded(BiometricPrompt.AuthenticationResult result);
}
