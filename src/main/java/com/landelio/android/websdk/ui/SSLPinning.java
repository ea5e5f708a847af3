/*
 * Builds a TLS context that trusts only certificates bundled as raw resources, then uses it to
 * open a test connection to one URL. The constructor runs the chain prepareSSLContext,
 * initKeyStore, addTrustedCertificates and getCertificates, so sslContext is either ready or null
 * before verifySSL is called. Each step logs its own exceptions instead of throwing. A null
 * context is what verifySSL later reports as a failure.
 */
package com.landelio.android.websdk.ui;

import android.content.Context;
import android.net.Uri;

import com.appdynamics.eumagent.runtime.c_2;
import com.landelio.android.websdk.log.Logger;

import resources.CertResources;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.TrustManagerFactory;

public class SSLPinning {
    /**
     * Stays null when the key store or context setup fails; verifySSL checks for this.
     */
    private SSLContext sslContext;
    private Context mContext;
    private String mURL;
    SSLPinning(Context context, String URL) {
        mContext = context;
        mURL = URL;
        // All resource loading and reflection run here, on the constructing thread, before any
        // verification.
        prepareSSLContext();
    }
    private void addTrustedCertificates(KeyStore keyStore, CertificateFactory certificateFactory) {
        InputStream in = null;
        try {
            List<Integer> certs = getCertificates();
            for (int cert : certs) {
                int certificate = cert;
                in = mContext.getResources().openRawResource(certificate);
                // Each resource is parsed as a single X.509 certificate.
                Certificate ca = certificateFactory.generateCertificate(in);
                in.close();
                // Add the certificate to the trusted key store
                keyStore.setCertificateEntry("ca_" + certificate, ca);
            }
        } catch (KeyStoreException | CertificateException | IOException e) {
            // An exception stops the loop, but certificates stored before it stay in the key
            // store, which is still used.
            Logger.debug(e.toString());
        }
    }


    /**
     * Gets the raw resource ids of the bundled certificates using java reflection
     * @return list of certificate resource ids
     */
    private static List<Integer> getCertificates() {
        // getFields returns only public fields, inherited ones included.
        Field[] certs = CertResources.class.getFields();
        List<Integer> finalListOfCert = new ArrayList<>();
        for (Field field : certs) {
            // This is a substring match, so the marker may appear anywhere in the field name.
            if (field.getName().contains("mf_cert")) {
                int cert = 0;
                try {
                    // For a static field the object argument is ignored, so passing the Field
                    // itself still reads the resource id.
                    cert = field.getInt(field);
                    finalListOfCert.add(cert);
                } catch (IllegalAccessException exception) {
                    Logger.debug(exception.toString());
                }
            }
        }
        return finalListOfCert;
    }

    private KeyStore initKeyStore() {
        KeyStore keyStore = null;
        try {
            // Loading with a null stream creates an empty store; setCertificateEntry fails on a
            // key store that was never loaded.
            keyStore = KeyStore.getInstance("PKCS12");
            // Initialize the key store
            keyStore.load(null, new char[0]);
            // Initialize the certificate factory
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            addTrustedCertificates(keyStore, cf);
        } catch (NoSuchAlgorithmException | CertificateException | IOException | KeyStoreException e) {
            Logger.debug(e.toString());
            // A null return tells prepareSSLContext to leave sslContext unset.
            return null;
        }
        return keyStore;
    }

    private void prepareSSLContext() {
        KeyStore keyStore = initKeyStore();
        if (keyStore == null) {
            return;
        }
        String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            // The trust managers are built only from the bundled certificates, not from the system
            // trust store.
            tmf.init(keyStore);
            sslContext = SSLContext.getInstance("TLS");
            // No key managers are given, so no client certificate is offered; a null random source
            // selects the default.
            sslContext.init(null, tmf.getTrustManagers(), null);
        } catch (NoSuchAlgorithmException | KeyStoreException | KeyManagementException e) {
            Logger.debug(e.toString());
        }
    }

    boolean verifySSL() {
        Uri parseURL = Uri.parse(mURL);
        boolean certificateLoaded = true;
        HttpsURLConnection urlConnection = null;
        try {
            // openConnection does not connect yet; a URL that is not https yields a non-HTTPS
            // connection, and the cast then fails with ClassCastException, which returns false.
            urlConnection = (HttpsURLConnection) new URL(parseURL.toString()).openConnection();
            if (sslContext != null) {
                urlConnection.setSSLSocketFactory(sslContext.getSocketFactory());
            } else {
                certificateLoaded = false;
                throw new IllegalStateException("Failed to load certificate!");
            }
            c_2.c(urlConnection);
            c_2.z(urlConnection);
            // Reading a header field forces the connect and the TLS handshake through the pinned
            // socket factory.
            urlConnection.getContentType();
            c_2.A(urlConnection);
            c_2.z(urlConnection);
            urlConnection.getContentEncoding();
            c_2.A(urlConnection);
            // successful connection
        } catch (SSLException | ClassCastException e) {
            Logger.debug(e.toString());
            return false;
        } catch (Exception e) {
            Logger.debug(e.toString());
            // Any other error returns false only when the context never loaded (the
            // IllegalStateException above); otherwise errors such as timeouts still return true.
            return certificateLoaded;
        } finally {
            if (urlConnection != null) {
                // Runs on every path, including the early returns in the catch blocks.
                urlConnection.disconnect();
            }
        }
        return true;
    }
}
