/*
 * Runnable for a FabSecuritySdkActivity with a native run body.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import csnogznemu.Loader;

public final class FabSecuritySdkResumeRunnable implements Runnable {
    public FabSecuritySdkActivity activity;

    static {
        Loader.l(1170844036);
    }

    @Override
    public final native void run();

    private static native Object[] $csnogznemu$Bff71b517(FabSecuritySdkActivity $self);

    private static native void $csnogznemu$Eff71b517(Object $self, Object $state);

    public FabSecuritySdkResumeRunnable(FabSecuritySdkActivity activity) {
        // Two native steps in fixed order: the first builds a state array from the activity, and
        // the second applies it to this instance.
        Object[] $state = $csnogznemu$Bff71b517(activity);
        $csnogznemu$Eff71b517(this, $state);
    }

}
