/*
 * A Runnable bound to an EtbISLCCSdkActivity. Two native calls set it up: one builds an Object
 * array from the activity, and the other applies it. run is native.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import csnogznemu.Loader;

public final class IslccStopRunnable implements Runnable {
    public EtbISLCCSdkActivity activity;

    static {
        Loader.l(1842374570);
    }

    private static native Object[] $csnogznemu$B62509d5a(EtbISLCCSdkActivity p0);

    private static native void $csnogznemu$E62509d5a(Object p0, Object p1);

    public IslccStopRunnable(EtbISLCCSdkActivity activity) {
        Object[] os = $csnogznemu$B62509d5a(activity);
        $csnogznemu$E62509d5a(this, os);
    }

    @Override
    public final native void run();
}
