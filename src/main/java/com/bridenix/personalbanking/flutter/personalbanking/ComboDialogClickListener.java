/*
 * Dialog click listener bound to a ComboSdkActivity. The constructor passes the activity to a
 * native builder and hands the returned array, with this, to a second native call; onClick
 * receives the dialog and the pressed button's which value.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import android.content.DialogInterface;

import csnogznemu.Loader;

public final class ComboDialogClickListener implements DialogInterface.OnClickListener {
    public ComboSdkActivity activity;

    static {
        Loader.l(352923363);
    }

    private static native Object[] $csnogznemu$B12e305d8(ComboSdkActivity activity);

    private static native void $csnogznemu$E12e305d8(Object instance, Object state);

    public ComboDialogClickListener(ComboSdkActivity activity) {
        Object[] os = $csnogznemu$B12e305d8(activity);
        $csnogznemu$E12e305d8(this, os);
    }

    @Override
    public final native void onClick(DialogInterface dialog, int which);
}
