/*
 * Wraps a CryptoObjectProvider so that key problems become callback notifications instead of
 * exceptions reaching the caller. getCryptoObject and requireCryptoObject sort provider exceptions
 * the same way: keystore and access errors report onFailure, and InvalidKeyException or
 * NoSuchPaddingException report onKeyInvalidated. getCryptoObject then returns null, while
 * requireCryptoObject throws a typed exception. canAuthenticate combines a strong-biometric
 * availability check with requireCryptoObject to produce a numeric status. The optional callback
 * set through setCallback is shared by every method, and each notification is skipped while it is
 * null.
 */
package com.lannono.sdk.internal;

import android.annotation.TargetApi;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.RequiresPermission;
import androidx.annotation.VisibleForTesting;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.os.CancellationSignal;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.NoSuchPaddingException;

/**
 * Biometric authenticator backed by a {@link CryptoObjectProvider}.
 */
@TargetApi(23)
public class BiometricAuthenticationManager implements BiometricAuthenticator {

    @Nullable
    private KeyHandle keyHandle;

    @Nullable
    private Callback callback;

    @VisibleForTesting
    private int attempts;

    @VisibleForTesting
    private boolean authInProgress;

    @Nullable
    @VisibleForTesting
    private CancellationSignal cancellationSignal;

    /**
     * Resolved from the SdkComponents singleton as each instance is built, before the constructor
     * body runs.
     */
    @NonNull
    private AuthComponent authComponent = SdkComponents.getInstance().authComponent();

    @NonNull
    final Context context;

    @NonNull
    final CryptoObjectProvider cryptoObjectProvider;

    public BiometricAuthenticationManager(@NonNull final CryptoObjectProvider cryptoObjectProvider,
                    @NonNull final Context context) {

        this.context = context;
        this.cryptoObjectProvider = cryptoObjectProvider;

    }

    @Override
    public final void setCallback(@Nullable final Callback callback) {
        this.callback = callback;
    }


    @Nullable
    @Override
    @RequiresPermission(value = "android.permission.USE_BIOMETRIC")
    public final BiometricPrompt.CryptoObject getCryptoObject() {
        // Stays null on every caught exception, so callers receive null after the callback has
        // been notified.
        BiometricPrompt.CryptoObject cryptoObjectToReturn = null;
        try {
            cryptoObjectToReturn = this.cryptoObjectProvider.getCryptoObject();
            // A null from the provider is reported as onFailure, the same as a keystore error, and
            // null is still returned.
            if (cryptoObjectToReturn == null && this.callback != null) {
                this.callback.onFailure();
            }
        } catch (final NoSuchAlgorithmException
                | IOException
                | CertificateException
                | UnrecoverableKeyException
                | KeyStoreException
                exception) {
            if (this.callback != null) {
                this.callback.onFailure();
            }
        } catch (final InvalidKeyException | NoSuchPaddingException invalidKeyException) {
            if (this.callback != null) {
                this.callback.onKeyInvalidated();
            }
        }
        return cryptoObjectToReturn;
    }

    @RequiresApi(api = 28)
    @RequiresPermission(value = "android.permission.USE_BIOMETRIC")
    public final int canAuthenticate() {
        // BIOMETRIC_STRONG limits the check to Class 3 biometrics; any other result, such as none
        // enrolled or no hardware, falls through to 3.
        final int code = BiometricManager.from(this.context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG);
        if (code == BiometricManager.BIOMETRIC_SUCCESS) {
            // requireCryptoObject can also fire onFailure or onKeyInvalidated on the callback, so
            // this status check may notify the callback as a side effect.
            try {
                // confirms the key is accessible
                requireCryptoObject();
                // 1 means strong biometrics are available and a crypto object was obtained.
                return 1;
            } catch (@NonNull KeyUnavailableException
                    | KeyAccessException
                    | KeyInvalidatedException kuex) {
                // 2 means biometrics are available but the key could not be retrieved, accessed or
                // was invalidated.
                return 2;
            }
        }
        return 3;
    }



    /**
     * This method handles the received error that resulted from the use of the biometric prompt
     *
     * @param result The received error code
     * @param error  The description of the error
     */
    @Override
    @VisibleForTesting
    public final void onAuthError(Integer result, String error) {
        // result is unboxed here, so a null code throws NullPointerException before any branch
        // runs.
        switch (result) {
            case 5: // operation canceled
            case 10: // the user canceled the prompt
            case 13: { // negative button clicked
                Callback cbb = this.callback;
                if (cbb != null)
                    callback.onCanceled();
                break;
            }
            case 7: // too many attempts, temporary lockout
            case 9: { // permanent lockout
                // Lockout notifies no callback; it only posts to the static flag shared through
                // the interface, and postValue delivers to observers asynchronously on the main
                // thread.
                BiometricAuthenticator.lockedOut.postValue(true);
                break;
            }
            // Any other code, for example 1, is reported to the callback as onFailure.
            default: {
                Callback cbb = this.callback;
                if (cbb != null)
                    this.callback.onFailure();
            }
            break;
        }


    }

    @Override
    @RequiresPermission(value = "android.permission.USE_BIOMETRIC")
    @VisibleForTesting
    public final void authenticate() {

        // No prompt is shown here; success goes straight to the callback when one is set.
        if (this.callback != null) {
            this.callback.onSuccess();
        }

    }

    /**
     * Try to retrieve a [BiometricPrompt.CryptoObject] from a [CryptoObjectProvider] and
     * re-throw whatever exception might occur as a more meaningful exception.
     */
    @Nullable
    private BiometricPrompt.CryptoObject requireCryptoObject() throws
            KeyUnavailableException,
            KeyAccessException,
            KeyInvalidatedException


    {
        try {
            final BiometricPrompt.CryptoObject cryptoObject = this.cryptoObjectProvider.getCryptoObject();
            // Only a non-null object is ever returned; a null from the provider becomes
            // KeyUnavailableException after onFailure.
            if (cryptoObject != null) {
                return cryptoObject;
            } else {
                if (this.callback != null) {
                    this.callback.onFailure();
                }
                throw new KeyUnavailableException("Biometric key cannot be retrieved, shouldn't happen");
            }
        } catch (final @NonNull NoSuchAlgorithmException
                | IOException
                | CertificateException
                | UnrecoverableKeyException
                | KeyStoreException
                exception) {
            if (this.callback != null) {
                this.callback.onFailure();
            }
            // The provider exception is kept as the cause and its message reused, so the original
            // keystore error stays available.
            throw new KeyAccessException(exception.getMessage(), exception);
        } catch (final @NonNull InvalidKeyException | NoSuchPaddingException exception) {
            if (this.callback != null) {
                this.callback.onKeyInvalidated();
            }
            throw new KeyInvalidatedException("Biometric changed, new key needs to be created",
                    exception);
        }

    }

    /**
     * An exception that is thrown when a [BiometricPrompt.CryptoObject] can't be created.
     */
    public static final class KeyAccessException extends Exception {
        public KeyAccessException(final String message, final Throwable cause) {
            super(message, cause);
        }
    }

    /**
     * An exception that is thrown when no [BiometricPrompt.CryptoObject] could be retrieved.
     */
    public static final class KeyUnavailableException extends Exception {
        public KeyUnavailableException(final String message) {
            super(message);
        }
    }

    /**
     * An exception that is thrown when a [BiometricPrompt.CryptoObject] can't be created because the
     * key is invalidated.
     */
    public static final class KeyInvalidatedException extends Exception {
        public KeyInvalidatedException(final String message, final Throwable cause) {
            super(message, cause);
        }
    }
}
