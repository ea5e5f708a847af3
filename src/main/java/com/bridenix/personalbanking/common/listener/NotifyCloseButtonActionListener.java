/*
 * Broadcast receiver whose whole behaviour runs in native code from the csnogznemu library, which
 * the static block loads before any method here can be bound. onReceive is the entry point, and
 * markNotificationAsRead takes four notification identifiers as strings. Two static helpers take a
 * DefaultAPIResponse and an ErrorInfo respectively.
 */
package com.bridenix.personalbanking.common.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bridenix.personalbanking.models.DefaultAPIResponse;
import com.bridenix.personalbanking.models.ErrorInfo;

import csnogznemu.Loader;

import org.jetbrains.annotations.NotNull;

/**
 * Broadcast Receiver class for Action - Close button on Push notification the notification marked as read
 */
public final class NotifyCloseButtonActionListener extends BroadcastReceiver {
    static {
        // If the library cannot be found, loading throws UnsatisfiedLinkError and the class fails
        // to initialize.
        System.loadLibrary("csnogznemu");
        Loader.l(-1104814169);
    }

    public static native void a(final DefaultAPIResponse it);
    public static native void b(final ErrorInfo it);



   /**
    * The body is native, so changing a parameter type or count changes the signature and breaks
    * its binding.
    */
   private final native void markNotificationAsRead(final String icn,
                                 final String app_code,
                                 final String sender_app_name,
                                 final String congrareSplash_template_id);

    private static final native void markNotificationAsRead$lambda$0(final DefaultAPIResponse it);

    private static final native void markNotificationAsRead$lambda$1(final ErrorInfo errorInfo);


    @Override
    public native void onReceive(@NotNull Context context, @NotNull Intent intent);
}
