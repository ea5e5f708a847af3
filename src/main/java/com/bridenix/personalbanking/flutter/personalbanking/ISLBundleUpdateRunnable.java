/*
 * Runnable for an ISLBundleSdkActivity, created and run through native methods.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import csnogznemu.Loader;

public final class ISLBundleUpdateRunnable implements Runnable {
    public ISLBundleSdkActivity activity;

    static {
        Loader.l(1187913647);
    }

    @Override
    public final native void run();

    private static native Object[] $csnogznemu$Bae4627ce(ISLBundleSdkActivity $self);

    private static native void $csnogznemu$Eae4627ce(Object $self, Object $state);

    public ISLBundleUpdateRunnable(ISLBundleSdkActivity activity) {
        // The first native step must come before the second, because its returned array is the
        // second step's input.
        Object[] $state = $csnogznemu$Bae4627ce(activity);
        $csnogznemu$Eae4627ce(this, $state);
    }

}
