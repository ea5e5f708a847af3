/*
 * Clears the app's shown notifications once the chat screen has taken them over.
 */
package com.landelio.android.push;

import android.app.NotificationManager;
import android.content.Context;

public final class NotificationHelper {

    private NotificationHelper() {
    }

    public static void clearAllNotification(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }
}
