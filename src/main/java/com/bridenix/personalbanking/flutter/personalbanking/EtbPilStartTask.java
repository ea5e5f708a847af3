/*
 * Runnable for an EtbPilSdkActivity whose field is filled natively at construction and whose run()
 * body is native.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import csnogznemu.Loader;

public final class EtbPilStartTask implements Runnable {

    public EtbPilSdkActivity activity;

    static {
        // Binds the native implementations of this class.
        Loader.l(686143001);
    }

    private static native Object[] $csnogznemu$Bafed7e49(EtbPilSdkActivity activity);

    private static native void $csnogznemu$Eafed7e49(Object target, Object values);

    public EtbPilStartTask(EtbPilSdkActivity etbPilSdkActivity) {
        // Field values are produced and assigned by native code.
        Object[] values = $csnogznemu$Bafed7e49(etbPilSdkActivity);
        // Writes the values produced by the preceding call into this object, so the order of the
        // two calls is fixed.
        $csnogznemu$Eafed7e49(this, values);
    }

    @Override
    public final native void run();
}
