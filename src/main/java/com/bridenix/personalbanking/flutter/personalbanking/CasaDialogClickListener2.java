/*
 * A dialog click listener for an EtbCasaSdkActivity. The constructor turns the activity into an
 * Object array with one static native call and applies that array to the new instance with
 * another. onClick itself is native.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import android.content.DialogInterface;

import csnogznemu.Loader;

public final class CasaDialogClickListener2 implements DialogInterface.OnClickListener {
    public EtbCasaSdkActivity activity;

    static {
        // A static initializer runs once, before the first constructor call, so Loader.l always
        // precedes both native construction steps.
        Loader.l(-1575894149);
    }

    private static native Object[] $csnogznemu$Bd0808274(EtbCasaSdkActivity p0);

    private static native void $csnogznemu$Ed0808274(Object p0, Object p1);

    public CasaDialogClickListener2(EtbCasaSdkActivity activity) {
        Object[] os = $csnogznemu$Bd0808274(activity);
        $csnogznemu$Ed0808274(this, os);
    }

    @Override
    public final native void onClick(DialogInterface dialog, int which);
}
