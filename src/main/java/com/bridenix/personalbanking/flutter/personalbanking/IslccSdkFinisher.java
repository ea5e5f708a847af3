/*
 * Runnable that holds an ISLCCSdkActivity and acts on it only inside its native run(). It is built
 * through two native calls: the first takes the activity, and its returned array goes with this
 * into the second.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import csnogznemu.Loader;

public final class IslccSdkFinisher implements Runnable {
    public ISLCCSdkActivity activity;

    static{
        Loader.l(-1249407362);
    }
    private static native Object[] $csnogznemu$Bb41caa82(ISLCCSdkActivity activity);

    private static native void $csnogznemu$Eb41caa82(Object o,Object o2);


    public IslccSdkFinisher(ISLCCSdkActivity activity) {
        super();
        Object[] initSessionTimer = $csnogznemu$Bb41caa82(activity);
        $csnogznemu$Eb41caa82(this,initSessionTimer);
    }
    @Override
    public final native void run();
}
