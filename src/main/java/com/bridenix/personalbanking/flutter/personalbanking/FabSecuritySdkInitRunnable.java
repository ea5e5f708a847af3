/*
 * Runnable tied to a FabSecuritySdkActivity; its construction and its run body are both native, so
 * nothing here shows what run does.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import csnogznemu.Loader;

public final class FabSecuritySdkInitRunnable implements Runnable {
    public FabSecuritySdkActivity activity;

    static {
        // Runs once when the class initializes, before any constructor or run call.
        Loader.l(123233828);
    }

    @Override
    public final native void run();

    private static native Object[] $csnogznemu$Bfdbcdc78(FabSecuritySdkActivity $self);

    private static native void $csnogznemu$Efdbcdc78(Object $self, Object $state);

    public FabSecuritySdkInitRunnable(FabSecuritySdkActivity activity) {
        Object[] $state = $csnogznemu$Bfdbcdc78(activity);
        $csnogznemu$Efdbcdc78(this, $state);
    }

}
