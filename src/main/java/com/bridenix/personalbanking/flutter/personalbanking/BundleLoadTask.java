/*
 * Runnable tied to a BundleSdkActivity, with its field set by native code in the constructor and a
 * native run().
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import csnogznemu.Loader;

public final class BundleLoadTask implements Runnable {

    public BundleSdkActivity activity;

    static {
        // Binds the native implementations of this class.
        Loader.l(-436708512);
    }

    /**
     * Receives the activity and returns the array that the setter below writes into the new
     * object.
     */
    private static native Object[] $csnogznemu$Bd6eabf9f(BundleSdkActivity activity);

    private static native void $csnogznemu$Ed6eabf9f(Object target, Object values);

    public BundleLoadTask(BundleSdkActivity bundleSdkActivity) {
        // Field values are produced and assigned by native code.
        Object[] values = $csnogznemu$Bd6eabf9f(bundleSdkActivity);
        $csnogznemu$Ed6eabf9f(this, values);
    }

    @Override
    public final native void run();
}
