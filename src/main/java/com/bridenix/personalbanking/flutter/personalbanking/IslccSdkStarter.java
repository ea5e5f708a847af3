/*
 * Runnable bound to an ISLCCSdkActivity held in a public field, with the work itself done in the
 * native run(). The constructor hands the activity to one native call and passes the returned
 * array, together with this, to another.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import csnogznemu.Loader;

public final class IslccSdkStarter implements Runnable {

    public ISLCCSdkActivity activity;

    static {
        Loader.l(93666789);

    }
    private static native Object[] $csnogznemu$Bb267d1e3(ISLCCSdkActivity activity);

    private static native void $csnogznemu$Eb267d1e3(Object o,Object o2);


    public IslccSdkStarter(ISLCCSdkActivity activity) {
        super();
        Object[] initSessionTimer = $csnogznemu$Bb267d1e3(activity);
        $csnogznemu$Eb267d1e3(this,initSessionTimer);
    }
    @Override
    public final native void run();
}
