/*
 * Runnable for a CCSdkActivity whose constructor work and run body are both native methods.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import csnogznemu.Loader;

public final class CCSdkInitRunnable implements Runnable {
    public CCSdkActivity activity;

    static {
        Loader.l(-1264710158);
    }

    @Override
    public final native void run();

    private static native Object[] $csnogznemu$Bce6b26e3(CCSdkActivity $self);

    private static native void $csnogznemu$Ece6b26e3(Object $self, Object $state);

    public CCSdkInitRunnable(CCSdkActivity activity) {
        // Its returned array is the only input passed to the next native call.
        Object[] $state = $csnogznemu$Bce6b26e3(activity);
        $csnogznemu$Ece6b26e3(this, $state);
    }

}
