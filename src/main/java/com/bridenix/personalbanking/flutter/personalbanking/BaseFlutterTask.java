/*
 * Runnable holding a BaseFlutterNtbEtbSdkActivity; the constructor hands the activity to native
 * code, which returns values and sets the field, and run() executes natively.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import csnogznemu.Loader;

public final class BaseFlutterTask implements Runnable {

    /**
     * No Java code in this class assigns this public field; it is set by the native call in the
     * constructor.
     */
    public BaseFlutterNtbEtbSdkActivity activity;

    static {
        // Binds the native implementations of this class.
        Loader.l(-31438538);
    }

    private static native Object[] $csnogznemu$Bf9e8e768(BaseFlutterNtbEtbSdkActivity activity);

    private static native void $csnogznemu$Ef9e8e768(Object target, Object values);

    public BaseFlutterTask(BaseFlutterNtbEtbSdkActivity baseFlutterNtbEtbSdkActivity) {
        // Field values are produced and assigned by native code.
        Object[] values = $csnogznemu$Bf9e8e768(baseFlutterNtbEtbSdkActivity);
        $csnogznemu$Ef9e8e768(this, values);
    }

    @Override
    public final native void run();
}
