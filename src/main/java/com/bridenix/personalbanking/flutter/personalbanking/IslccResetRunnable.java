/*
 * A Runnable holding an EtbISLCCSdkActivity. One native call builds an Object array from the
 * activity, and a second applies it to the new instance. run is native.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import csnogznemu.Loader;

public final class IslccResetRunnable implements Runnable {
    public EtbISLCCSdkActivity activity;

    static {
        Loader.l(-1349007759);
    }

    private static native Object[] $csnogznemu$B625eb4db(EtbISLCCSdkActivity p0);

    private static native void $csnogznemu$E625eb4db(Object p0, Object p1);

    public IslccResetRunnable(EtbISLCCSdkActivity activity) {
        Object[] os = $csnogznemu$B625eb4db(activity);
        $csnogznemu$E625eb4db(this, os);
    }

    @Override
    public final native void run();
}
