/*
 * Holds a ServicesSdkActivity and an X9.j_2.d_2 and implements Ga.a_2 rather than Runnable. Both
 * constructor arguments feed a native call whose Object array a second native call applies. run is
 * native.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import csnogznemu.Loader;

public final class ServicesMethodResultRunnable implements Ga.a_2 {
    public ServicesSdkActivity activity;
    public X9.j_2.d_2 result;

    static {
        Loader.l(819581002);
    }

    private static native Object[] $csnogznemu$B4aaf5e9f(ServicesSdkActivity p0, X9.j_2.d_2 p1);

    private static native void $csnogznemu$E4aaf5e9f(Object p0, Object p1);

    public ServicesMethodResultRunnable(ServicesSdkActivity activity, X9.j_2.d_2 result) {
        Object[] os = $csnogznemu$B4aaf5e9f(activity, result);
        $csnogznemu$E4aaf5e9f(this, os);
    }

    @Override
    public final native void run();
}
