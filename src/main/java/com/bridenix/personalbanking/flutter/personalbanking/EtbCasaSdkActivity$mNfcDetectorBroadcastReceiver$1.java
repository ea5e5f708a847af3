/*
 * BroadcastReceiver tied to one EtbCasaSdkActivity through the final this$0 field set in its
 * constructor. Its native onReceive gets the context and intent of each broadcast it is registered
 * for.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import csnogznemu.Loader;

import org.jetbrains.annotations.NotNull;

public final class EtbCasaSdkActivity$mNfcDetectorBroadcastReceiver$1 extends BroadcastReceiver {
    final EtbCasaSdkActivity this$0;

    static {
        Loader.l(-58458840);
    }

    @Override
    public native void onReceive(Context context, @NotNull Intent intent);

    EtbCasaSdkActivity$mNfcDetectorBroadcastReceiver$1(EtbCasaSdkActivity activity) {
        super();
        this.this$0 = activity;
    }
}
