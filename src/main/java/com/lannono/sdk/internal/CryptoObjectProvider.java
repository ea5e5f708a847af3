/*
 * Where BiometricAuthenticationManager gets the biometric key's crypto object for the prompt (null
 * when there is no key); the exceptions are those of loading the key and initialising its cipher.
 */
package com.lannono.sdk.internal;

import androidx.annotation.Nullable;
import androidx.biometric.BiometricPrompt;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.NoSuchPaddingException;

public interface CryptoObjectProvider {
    @Nullable
    BiometricPrompt.CryptoObject getCryptoObject()
            throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException,
            UnrecoverableKeyException, CertificateException, KeyStoreException, IOException;
}
