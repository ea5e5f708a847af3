/*
 * Runnable that carries a CasaSdkActivity in a public field and does its work in a native run().
 * The constructor sends the activity through a pair of native calls, where the second call
 * receives the first one's array and this.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import csnogznemu.Loader;

public final class CasaSdkStarter implements Runnable {
    public CasaSdkActivity activity;

    static {
        Loader.l(-1436257919);

    }
    private static native Object[] $csnogznemu$Bae759ddf(CasaSdkActivity activity);

    private static native void $csnogznemu$Eae759ddf(Object o,Object o2);


    public CasaSdkStarter(CasaSdkActivity activity) {
        super();
        Object[] initSessionTimer = $csnogznemu$Bae759ddf(activity);
        $csnogznemu$Eae759ddf(this,initSessionTimer);
    }
    @Override
    public final native void run();
}
