/*
 * Runnable that holds a CasaSdkActivity and acts on it only inside its native run(). The
 * constructor feeds the activity to one native call, then passes that call's array and this to a
 * second.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import csnogznemu.Loader;

public final class CasaSdkFinisher implements Runnable {
    public CasaSdkActivity activity;

    static{
        Loader.l(-1348769208);
    }
    private static native Object[] $csnogznemu$Bae83b560(CasaSdkActivity activity);

    private static native void $csnogznemu$Eae83b560(Object o,Object o2);


    public CasaSdkFinisher(CasaSdkActivity activity) {
        super();
        Object[] initSessionTimer = $csnogznemu$Bae83b560(activity);
        $csnogznemu$Eae83b560(this,initSessionTimer);
    }
    @Override
    public final native void run();
}
