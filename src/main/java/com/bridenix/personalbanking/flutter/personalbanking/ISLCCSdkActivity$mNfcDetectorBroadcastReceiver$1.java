/*
 * BroadcastReceiver tied to a single ISLCCSdkActivity, which the constructor keeps in the final
 * field this$0. Android invokes the native onReceive on the main thread with each intent that
 * matches the filter the receiver was registered with.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import csnogznemu.Loader;

import org.jetbrains.annotations.NotNull;

public final class ISLCCSdkActivity$mNfcDetectorBroadcastReceiver$1 extends BroadcastReceiver {
    final ISLCCSdkActivity this$0;

    static {
        Loader.l(694600324);
    }

    ISLCCSdkActivity$mNfcDetectorBroadcastReceiver$1(ISLCCSdkActivity activity) {
        super();
        this$0 = activity;
    }

    @Override
    public native void onReceive(Context context, @NotNull Intent intent);
}
