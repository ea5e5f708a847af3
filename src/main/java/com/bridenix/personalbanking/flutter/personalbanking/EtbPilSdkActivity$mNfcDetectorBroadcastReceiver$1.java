/*
 * BroadcastReceiver bound to one EtbPilSdkActivity, kept in the final this$0 field that its
 * constructor sets. Each broadcast it is registered for goes to the native onReceive with its
 * context and intent.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import csnogznemu.Loader;

import org.jetbrains.annotations.NotNull;

public final class EtbPilSdkActivity$mNfcDetectorBroadcastReceiver$1 extends BroadcastReceiver {
    final EtbPilSdkActivity this$0;

    static {
        Loader.l(-882482397);
    }

    @Override
    public native void onReceive(Context context, @NotNull Intent intent);

    EtbPilSdkActivity$mNfcDetectorBroadcastReceiver$1(EtbPilSdkActivity activity) {
        super();
        this.this$0 = activity;
    }
}
