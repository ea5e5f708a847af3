/*
 * Hostname verifier of the SDK's pinned HTTP client (TlsClientConfigurator): accepts only the
 * gateway's host, and only when the server's certificate is valid for it (OkHttp's own check).
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import okhttp3.internal.tls.OkHostnameVerifier;

final class HostVerifier implements HostnameVerifier {
    @NonNull
    private final String hostname;

    HostVerifier(@NonNull String hostname) {
        this.hostname = hostname;
    }

    @Override
    public boolean verify(String host, SSLSession session) {
        return hostname.equalsIgnoreCase(host) && OkHostnameVerifier.INSTANCE.verify(host, session);
    }
}
