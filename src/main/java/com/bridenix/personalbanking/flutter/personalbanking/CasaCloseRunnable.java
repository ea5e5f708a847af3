/*
 * A Runnable tied to an EtbCasaSdkActivity. One native call turns the activity into an Object
 * array, and a second applies it to this instance. run is native.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import csnogznemu.Loader;

public final class CasaCloseRunnable implements Runnable {
    public EtbCasaSdkActivity activity;

    static {
        Loader.l(1750583597);
    }

    private static native Object[] $csnogznemu$Bd0d50f7a(EtbCasaSdkActivity p0);

    private static native void $csnogznemu$Ed0d50f7a(Object p0, Object p1);

    public CasaCloseRunnable(EtbCasaSdkActivity activity) {
        Object[] os = $csnogznemu$Bd0d50f7a(activity);
        $csnogznemu$Ed0d50f7a(this, os);
    }

    @Override
    public final native void run();
}
