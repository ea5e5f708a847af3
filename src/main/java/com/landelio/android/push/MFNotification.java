/*
 * Push notification entry points of the chat SDK.
 */
package com.landelio.android.push;

import com.landelio.android.push.fcm.MFFirebaseInstanceIdWrapper;

public final class MFNotification {

    private MFNotification() {
    }

    /**
     * Handles notifications that arrive while the chat screen is shown.
     */
    public interface NotificationOnScreenHandler {
    }

    public static void fetchPushToken(MFFirebaseInstanceIdWrapper.TokenListener listener) {
        MFFirebaseInstanceIdWrapper.fetchToken(listener);
    }
}
