/*
 * Runnable for a BundleSdkActivity; construction sets its field through two native calls, and
 * run() is implemented natively.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import csnogznemu.Loader;

public final class BundleSyncTask implements Runnable {

    public BundleSdkActivity activity;

    static {
        // Binds the native implementations of this class.
        Loader.l(920662777);
    }

    private static native Object[] $csnogznemu$Bd706eea1(BundleSdkActivity activity);

    private static native void $csnogznemu$Ed706eea1(Object target, Object values);

    public BundleSyncTask(BundleSdkActivity bundleSdkActivity) {
        // Field values are produced and assigned by native code.
        Object[] values = $csnogznemu$Bd706eea1(bundleSdkActivity);
        // Needs the array just returned above, so it cannot run before the producer call.
        $csnogznemu$Ed706eea1(this, values);
    }

    @Override
    public final native void run();
}
