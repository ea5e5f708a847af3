/*
 * Wraps the platform's default X509 trust manager. The factory is initialised with a null
 * KeyStore, which makes it use the system's default trust anchors, and the first X509TrustManager
 * it offers becomes the delegate. Client and server chain checks and the accepted issuers are
 * forwarded to that delegate. A rejection is rethrown as the original CertificateException, even
 * though these overrides declare no checked exception. Lookup failures surface as
 * IllegalStateException while an instance is being constructed.
 */
package com.lannono.sdk.internal;

import android.annotation.SuppressLint;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

// Checks certificates against the platform's default trust store.
@SuppressLint("TrustAllX509TrustManager")
public final class TrustAllManager implements X509TrustManager {
    /**
     * Resolved once per instance, when the instance is constructed.
     */
    private final X509TrustManager platformTrustManager = loadPlatformTrustManager();

    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) {
        try {
            platformTrustManager.checkClientTrusted(chain, authType);
        } catch (CertificateException e) {
            // The generic rethrow lets the checked CertificateException leave unchanged, without
            // being wrapped.
            throw TrustAllManager.<RuntimeException>rethrow(e);
        }
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) {
        try {
            platformTrustManager.checkServerTrusted(chain, authType);
        } catch (CertificateException e) {
            throw TrustAllManager.<RuntimeException>rethrow(e);
        }
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        return platformTrustManager.getAcceptedIssuers();
    }

    private static X509TrustManager loadPlatformTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            // Takes the first X509TrustManager the factory returns and ignores any other kind.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            // NoSuchAlgorithmException and KeyStoreException both extend GeneralSecurityException,
            // so either ends up wrapped here.
            throw new IllegalStateException(e);
        }
        // Reached only when the factory offers no X509TrustManager.
        throw new IllegalStateException("No X509TrustManager available");
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op, so any Throwable passes through as is.
        throw (T) thrown;
    }
}
