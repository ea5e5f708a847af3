package com.landelio.android.push;

import android.app.Activity;

/**
 * Set by the host app through MFSDKMessagingManager.addMFNotificationInterceptor; the chat screen
 * registers with it while it is in the foreground.
 */
public interface MFNotificationInterceptor {
    void setNotificationOnScreenHandler(MFNotification.NotificationOnScreenHandler handler);

    void registerNotificationListener(Activity activity);

    void unregisterNotificationListener(Activity activity);
}
