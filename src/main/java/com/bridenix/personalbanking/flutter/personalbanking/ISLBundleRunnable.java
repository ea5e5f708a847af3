/*
 * Runnable for an ISLBundleSdkActivity; scheduling it runs the native run body.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import csnogznemu.Loader;

public final class ISLBundleRunnable implements Runnable {
    public ISLBundleSdkActivity activity;

    static {
        Loader.l(-946231910);
    }

    @Override
    public final native void run();

    private static native Object[] $csnogznemu$Baadc7690(ISLBundleSdkActivity $self);

    private static native void $csnogznemu$Eaadc7690(Object $self, Object $state);

    public ISLBundleRunnable(ISLBundleSdkActivity activity) {
        // The state array produced from the activity is passed, together with this instance, to
        // the second native step.
        Object[] $state = $csnogznemu$Baadc7690(activity);
        $csnogznemu$Eaadc7690(this, $state);
    }

}
