/*
 * Stand-in for the chat SDK's wrapper around Firebase Cloud Messaging's token service, an outside
 * service that is not part of this build: no token is issued, so the listener is never called.
 */
package com.landelio.android.push.fcm;

public final class MFFirebaseInstanceIdWrapper {

    private MFFirebaseInstanceIdWrapper() {
    }

    public interface TokenListener {
    }

    public static void fetchToken(TokenListener listener) {
    }
}
