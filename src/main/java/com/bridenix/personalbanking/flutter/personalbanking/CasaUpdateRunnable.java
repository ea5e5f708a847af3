/*
 * A Runnable for an EtbCasaSdkActivity. Construction passes the activity to one native call and
 * feeds the resulting Object array to another together with this instance. run is native.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import csnogznemu.Loader;

public final class CasaUpdateRunnable implements Runnable {
    public EtbCasaSdkActivity activity;

    static {
        Loader.l(1573509546);
    }

    private static native Object[] $csnogznemu$Bd0b8e078(EtbCasaSdkActivity p0);

    private static native void $csnogznemu$Ed0b8e078(Object p0, Object p1);

    public CasaUpdateRunnable(EtbCasaSdkActivity activity) {
        Object[] os = $csnogznemu$Bd0b8e078(activity);
        $csnogznemu$Ed0b8e078(this, os);
    }

    @Override
    public final native void run();
}
