/*
 * Runnable for a FabSecuritySdkActivity whose run body is native; creating it also runs native
 * code against the given activity.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import csnogznemu.Loader;

public final class FabSecuritySdkStopRunnable implements Runnable {
    public FabSecuritySdkActivity activity;

    static {
        Loader.l(-1687044544);
    }

    @Override
    public final native void run();

    private static native Object[] $csnogznemu$B01268db6(FabSecuritySdkActivity $self);

    private static native void $csnogznemu$E01268db6(Object $self, Object $state);

    /**
     * The constructor body assigns no field itself; both of its steps are handed to native
     * methods.
     */
    public FabSecuritySdkStopRunnable(FabSecuritySdkActivity activity) {
        Object[] $state = $csnogznemu$B01268db6(activity);
        $csnogznemu$E01268db6(this, $state);
    }

}
