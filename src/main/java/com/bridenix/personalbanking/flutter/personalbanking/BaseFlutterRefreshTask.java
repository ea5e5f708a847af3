/*
 * Runnable created with a BaseFlutterNtbEtbSdkActivity; native code derives and assigns its field
 * during construction, and run() executes natively when the task is run.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import csnogznemu.Loader;

public final class BaseFlutterRefreshTask implements Runnable {

    public BaseFlutterNtbEtbSdkActivity activity;

    static {
        // Binds the native implementations of this class.
        Loader.l(286386320);
    }

    /**
     * Receives the constructor argument and returns the array that the setter below writes into
     * the new object.
     */
    private static native Object[] $csnogznemu$Bf9f6fee9(BaseFlutterNtbEtbSdkActivity activity);

    private static native void $csnogznemu$Ef9f6fee9(Object target, Object values);

    public BaseFlutterRefreshTask(BaseFlutterNtbEtbSdkActivity baseFlutterNtbEtbSdkActivity) {
        // Field values are produced and assigned by native code.
        Object[] values = $csnogznemu$Bf9f6fee9(baseFlutterNtbEtbSdkActivity);
        $csnogznemu$Ef9f6fee9(this, values);
    }

    @Override
    public final native void run();
}
