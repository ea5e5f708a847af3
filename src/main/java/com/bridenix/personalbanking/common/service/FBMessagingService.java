/*
 * Firebase messaging service whose message handling, token handling and notification building all
 * run in native code. The public constructor first calls a native method that returns an Object
 * array. The superclass constructor runs next, and then this instance and that array go back to
 * native code. The fields TAG, isCallsignNotification and language are never assigned in Java
 * here, so their values come from that native step or from the native methods.
 */
package com.bridenix.personalbanking.common.service;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import csnogznemu.Loader;

public class FBMessagingService extends FirebaseMessagingService {

    private String TAG;
    private boolean isCallsignNotification;
    private String language;

    static {
        System.loadLibrary("csnogznemu");
        Loader.l(-781028932);
    }

    private static native Object[] $csnogznemu$B0e7796a2();

    private static native void $csnogznemu$E0e7796a2(Object p0, Object p1);

    public FBMessagingService() {
        // Native state is fetched before the superclass constructor runs
        this($csnogznemu$B0e7796a2());
    }

    /**
     * The two-step constructor is needed because Java allows no statement before super(), so the
     * native array can only be computed as an argument to this(...). super() must finish before
     * the instance is passed to native code.
     */
    private FBMessagingService(Object[] os) {
        super();
        $csnogznemu$E0e7796a2(this, os);
    }

    @Override
    public native void onMessageReceived(RemoteMessage remoteMessage);

    @Override
    public native void onNewToken(String newToken);


   private native String getPositiveButtonText();

    private native String getNegativeButtonText();

    private native String getGoToButtonText();

    private native void createNotification(Bundle extra);

    /**
     * The handle methods share one shape: the message extras, the notification builder being
     * filled in, and an int identifier for the notification.
     */
    private native void handleDeeplink(Bundle b, NotificationCompat.Builder notificationBuilder, int icn);

    private native void openWebPage(String url);

    private native void handleOpenApp(Bundle b, NotificationCompat.Builder notificationBuilder, int icn);

    private native void handleExternalURL(Bundle b, NotificationCompat.Builder notificationBuilder, int icn);

    private native void handleDocumentDownload(Bundle b, NotificationCompat.Builder notificationBuilder, int icn);

    /**
     * Returns a Bitmap for a remote image URL, for use when images are rendered into a
     * notification builder.
     */
    private native Bitmap getBitmapfromUrl(String imageUrl);

    private native int getRandomID();

    private native void renderImages(Bundle b, NotificationCompat.Builder notificationBuilder);
}
