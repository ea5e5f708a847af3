/*
 * Runnable holding a BundleSdkActivity; field values come from native calls in the constructor,
 * and the task body in run() is native.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import csnogznemu.Loader;

public final class BundleStartTask implements Runnable {

    /**
     * No Java code in this class writes it; the native setter supplies its value.
     */
    public BundleSdkActivity activity;

    static {
        // Binds the native implementations of this class.
        Loader.l(-1129446610);
    }

    private static native Object[] $csnogznemu$Bd6f8d720(BundleSdkActivity activity);

    private static native void $csnogznemu$Ed6f8d720(Object target, Object values);

    public BundleStartTask(BundleSdkActivity bundleSdkActivity) {
        // Field values are produced and assigned by native code.
        Object[] values = $csnogznemu$Bd6f8d720(bundleSdkActivity);
        $csnogznemu$Ed6f8d720(this, values);
    }

    @Override
    public final native void run();
}
