/*
 * A Runnable holding an EtbISLCCSdkActivity. The constructor turns the activity into an Object
 * array through one native call and applies it with a second. run is native.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import csnogznemu.Loader;

public final class IslccStartRunnable implements Runnable {
    public EtbISLCCSdkActivity activity;

    static {
        Loader.l(6834734);
    }

    private static native Object[] $csnogznemu$B624285d9(EtbISLCCSdkActivity p0);

    private static native void $csnogznemu$E624285d9(Object p0, Object p1);

    public IslccStartRunnable(EtbISLCCSdkActivity activity) {
        Object[] os = $csnogznemu$B624285d9(activity);
        $csnogznemu$E624285d9(this, os);
    }

    @Override
    public final native void run();
}
