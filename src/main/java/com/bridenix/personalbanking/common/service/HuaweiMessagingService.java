/*
 * Push-messaging service for the Huawei HMS push SDK, with message, token and notification
 * handling all in native code. The static block loads the library and runs a native class
 * initializer, which is where the static SILENT_PUSH and TOKEN_JOB_ID can be set, since Java
 * assigns them nowhere here. Instances are built in two steps: a native array is made before
 * super() and passed back with the instance afterwards.
 */
package com.bridenix.personalbanking.common.service;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

import csnogznemu.Loader;

public class HuaweiMessagingService extends HmsMessageService {

   private String TAG;
    private boolean isCallsignNotification;
    private String language;
    /**
     * Static and assigned in no Java code shown, so its value depends on the native initializer
     * having run.
     */
    private static String SILENT_PUSH;
    private static int TOKEN_JOB_ID;

    static {
        System.loadLibrary("csnogznemu");
        Loader.l(706815475);
        $csnogznemu$COI();
    }

    private static native Object[] $csnogznemu$Bf7a1d6ed();

    private static native void $csnogznemu$COI();

    private static native void $csnogznemu$Ef7a1d6ed(Object p0, Object p1);

    public HuaweiMessagingService() {
        // Native state is fetched before the superclass constructor runs
        this($csnogznemu$Bf7a1d6ed());
    }

    /**
     * The native array must be produced inside the this(...) call, because no statement may come
     * before super().
     */
    private HuaweiMessagingService(Object[] os) {
        super();
        $csnogznemu$Ef7a1d6ed(this, os);
    }

    @Override
    public native void onMessageReceived(RemoteMessage remoteMessage);

    @Override
    public native void onNewToken(String newToken);



    private native String getPositiveButtonText();

    private native String getNegativeButtonText();

    private native String getGoToButtonText();

    private native Bitmap getBitmapfromUrl(String imageUrl);

    private native void renderImages(Bundle b, NotificationCompat.Builder notificationBuilder);

    private native void createNotification(Bundle extra);

    private native void openWebPage(String url);

    private native int getRandomID();

    private native void handleOpenApp(Bundle b, NotificationCompat.Builder notificationBuilder, int icn);

    /**
     * Like the other open and link handlers, it takes the extras, the builder being filled and an
     * int notification identifier.
     */
    private native void handleDeeplink(Bundle b, NotificationCompat.Builder notificationBuilder, int icn);

    private native void handleExternalURL(Bundle b, NotificationCompat.Builder notificationBuilder, int icn);
}
