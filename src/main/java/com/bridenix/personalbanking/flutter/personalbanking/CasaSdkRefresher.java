/*
 * Runnable bound to a CasaSdkActivity with a native run(). The constructor passes the activity
 * into a native call, then hands back the returned array together with this.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import csnogznemu.Loader;

public final class CasaSdkRefresher implements Runnable {
    public CasaSdkActivity activity;

    static {
        Loader.l(966915955);

    }
    private static native Object[] $csnogznemu$Bae91cce1(CasaSdkActivity activity);

    private static native void $csnogznemu$Eae91cce1(Object o,Object o2);


    public CasaSdkRefresher(CasaSdkActivity activity) {
        super();
        Object[] initSessionTimer = $csnogznemu$Bae91cce1(activity);
        $csnogznemu$Eae91cce1(this,initSessionTimer);
    }
    @Override
    public final native void run();
}
