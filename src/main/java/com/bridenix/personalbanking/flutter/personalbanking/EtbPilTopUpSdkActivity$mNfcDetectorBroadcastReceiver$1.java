/*
 * Android BroadcastReceiver bound to one EtbPilTopUpSdkActivity. The constructor stores that
 * activity in the final field this$0 before any broadcast can arrive, and onReceive, which Android
 * calls on the main thread for each matching intent, is native.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import csnogznemu.Loader;

import org.jetbrains.annotations.NotNull;

public final class EtbPilTopUpSdkActivity$mNfcDetectorBroadcastReceiver$1 extends BroadcastReceiver {
    final EtbPilTopUpSdkActivity this$0;

    static {
        Loader.l(1196794468);
    }

    EtbPilTopUpSdkActivity$mNfcDetectorBroadcastReceiver$1(EtbPilTopUpSdkActivity activity) {
        super();
        this$0 = activity;
    }

    @Override
    public native void onReceive(Context context, @NotNull Intent intent);
}
