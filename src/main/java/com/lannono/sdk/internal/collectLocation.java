/*
 * The biometric prompter the TOUCH_ID authenticator (AnonymousCollectionDetailsBuilder) gets from
 * the locator's dispatch (the case createCollectLocation also reaches): its key (userInfo), the
 * application context, the state of the key and the listener the prompt's outcomes go to.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.biometric.BiometricPrompt;
import android.content.Context;
import android.security.keystore.KeyPermanentlyInvalidatedException;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public final class collectLocation {
    @NonNull
    public final getUserInfo userInfo;

    @NonNull
    public final Context context;

    public collectLocation(@NonNull getUserInfo userInfo, @NonNull Context context) {
        this.userInfo = userInfo;
        this.context = context;
    }

    /**
     * The outcomes of a prompt that an authenticator handles; an unknown outcome is a biometric
     * lockout (BiometricAuthenticator.authSucceeded, which the screen observes).
     */
    public interface Listener {
        void onSuccess();

        void onUnknownOutcome();

        void onFailure();

        void onDismissed();

        void onCredentialChanged();
    }

    /** Where the prompt's outcomes go: the authenticator the screen is attached to (attachPrompter). */
    @Nullable
    private Listener listener;

    public void attachListener(@Nullable Listener listener) {
        this.listener = listener;
    }

    /** A successful prompt. */
    public void finish() {
        if (listener != null) {
            listener.onSuccess();
        }
    }

    /** The prompt's error: cancelled (5, 10, 13) dismisses, lockout (7, 9) is posted, any other fails. */
    public void reportError(int errorCode, String error) {
        switch (errorCode) {
            case 5:
            case 10:
            case 13:
                if (listener != null) {
                    listener.onDismissed();
                }
                break;
            case 7:
            case 9:
                BiometricAuthenticator.authSucceeded.postValue(true);
                break;
            default:
                if (listener != null) {
                    listener.onFailure();
                }
                break;
        }
    }

    /**
     * The biometric key's cipher for the prompt: an invalidated key is a credential change, a
     * missing or unreadable one a failure, and both give null.
     */
    @Nullable
    public BiometricPrompt.CryptoObject cryptoObject() {
        try {
            KeyStore keyStore = KeyStore.getInstance(getUserInfo.KEY_STORE);
            keyStore.load(null);
            Key key = keyStore.getKey(getUserInfo.KEY_ALIAS, null);
            if (key != null) {
                Cipher cipher = Cipher.getInstance(getUserInfo.TRANSFORMATION);
                cipher.init(Cipher.ENCRYPT_MODE, key);
                return new BiometricPrompt.CryptoObject(cipher);
            }
        } catch (InvalidKeyException | NoSuchPaddingException e) {
            if (listener != null) {
                listener.onCredentialChanged();
            }
            return null;
        } catch (GeneralSecurityException | IOException e) {
            // reported as a failure below
        }
        if (listener != null) {
            listener.onFailure();
        }
        return null;
    }

    /**
     * 1 while the biometric key can be used, 2 once a biometric change has invalidated it, 0 when
     * there is no key or the key store cannot be read.
     */
    public int getKeyState() {
        try {
            KeyStore keyStore = KeyStore.getInstance(getUserInfo.KEY_STORE);
            keyStore.load(null);
            Key key = keyStore.getKey(getUserInfo.KEY_ALIAS, null);
            if (key == null) {
                return 0;
            }
            Cipher.getInstance(getUserInfo.TRANSFORMATION).init(Cipher.ENCRYPT_MODE, key);
            return 1;
        } catch (KeyPermanentlyInvalidatedException e) {
            return 2;
        } catch (GeneralSecurityException | IOException e) {
            return 0;
        }
    }
}
