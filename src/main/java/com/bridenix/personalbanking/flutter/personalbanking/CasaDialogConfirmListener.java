/*
 * A dialog click listener tied to an EtbCasaSdkActivity. The activity goes to a static native
 * method that returns an Object array, and a second native call applies that array to this
 * listener. onClick is native.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import android.content.DialogInterface;

import csnogznemu.Loader;

public final class CasaDialogConfirmListener implements DialogInterface.OnClickListener {
    public EtbCasaSdkActivity activity;

    static {
        // This runs once, at class initialization, before the first instance is built.
        Loader.l(1519685849);
    }

    private static native Object[] $csnogznemu$Bd09cb176(EtbCasaSdkActivity p0);

    private static native void $csnogznemu$Ed09cb176(Object p0, Object p1);

    public CasaDialogConfirmListener(EtbCasaSdkActivity activity) {
        Object[] os = $csnogznemu$Bd09cb176(activity);
        $csnogznemu$Ed09cb176(this, os);
    }

    @Override
    public final native void onClick(DialogInterface dialog, int which);
}
