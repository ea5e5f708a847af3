/*
 * Builds an OkHttp client limited to one host, whose server certificates must match the given
 * pins. createClient combines the pinner from buildCertificatePinner with a hostname check, and
 * keeps the client in a static field that each call replaces.
 */
package com.landelio.android.websdk.ui;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;

abstract class PinnedClientFactory {
    private static OkHttpClient client;


    public static OkHttpClient createClient(final String host, String[] pins) {

        client = new OkHttpClient.Builder()
                .certificatePinner(buildCertificatePinner(host, pins))
                .hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        // Both checks must pass: an exact, case-sensitive match against the
                        // configured host, then the platform's default hostname check against the
                        // session certificate.
                        return host.equals(hostname)
                                && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                    }
                }).build();
        return client;
    }


    private static CertificatePinner buildCertificatePinner(final String host, String[] pins) {
        CertificatePinner.Builder builder = new CertificatePinner.Builder();
        for (String pin : pins) {
            builder.add(host, pin);
        }
        return builder.build();
    }
}
