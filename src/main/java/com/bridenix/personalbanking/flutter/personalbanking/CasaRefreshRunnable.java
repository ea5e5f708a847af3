/*
 * A Runnable for an EtbCasaSdkActivity. Its constructor derives an Object array from the activity
 * through one native call and applies it to this instance through another. run is native.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import csnogznemu.Loader;

public final class CasaRefreshRunnable implements Runnable {
    public EtbCasaSdkActivity activity;

    static {
        Loader.l(-1153252443);
    }

    private static native Object[] $csnogznemu$Bd0c6f7f9(EtbCasaSdkActivity p0);

    private static native void $csnogznemu$Ed0c6f7f9(Object p0, Object p1);

    public CasaRefreshRunnable(EtbCasaSdkActivity activity) {
        Object[] os = $csnogznemu$Bd0c6f7f9(activity);
        $csnogznemu$Ed0c6f7f9(this, os);
    }

    @Override
    public final native void run();
}
