/*
 * Runnable for a CCSdkActivity; run and construction are native, leaving the activity field as its
 * only visible state.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import csnogznemu.Loader;

public final class CCSdkResumeRunnable implements Runnable {
    public CCSdkActivity activity;

    static {
        // Executes once at class initialization, ahead of any native call below.
        Loader.l(982564781);
    }

    @Override
    public final native void run();

    private static native Object[] $csnogznemu$Bce793e64(CCSdkActivity $self);

    private static native void $csnogznemu$Ece793e64(Object $self, Object $state);

    public CCSdkResumeRunnable(CCSdkActivity activity) {
        Object[] $state = $csnogznemu$Bce793e64(activity);
        $csnogznemu$Ece793e64(this, $state);
    }

}
