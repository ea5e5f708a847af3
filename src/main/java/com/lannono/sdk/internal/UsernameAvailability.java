/*
 * Accepts an HTTPS host only when the peer host ends with domainSuffix minus its first character
 * and the platform's default hostname verifier also accepts it; any other case returns false.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class UsernameAvailability implements HostnameVerifier {
    @NonNull
    private final String domainSuffix;

    public UsernameAvailability(@NonNull String domainSuffix) {
        this.domainSuffix = domainSuffix;
    }

    @Override
    public boolean verify(String hostName, SSLSession session) {
        // substring(1) drops the suffix's first character, so an empty domainSuffix throws
        // StringIndexOutOfBoundsException; because of the short-circuit, the default verifier runs
        // only after the suffix matches.
        if (session.getPeerHost().endsWith(this.domainSuffix.substring(1))
                && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostName, session)) {
            return true;
        }
        SdkComponents.getInstance().getAuthMetadata();
        session.getPeerHost();
        return false;
    }
}
