/*
 * Runnable created with an EtbPilTopUpSdkActivity; a native producer and setter fill its field at
 * construction, and run() executes natively.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import csnogznemu.Loader;

public final class EtbPilTopUpStartTask implements Runnable {

    public EtbPilTopUpSdkActivity activity;

    static {
        // Binds the native implementations of this class.
        Loader.l(-614322404);
    }

    private static native Object[] $csnogznemu$Bbdc2e426(EtbPilTopUpSdkActivity activity);

    private static native void $csnogznemu$Ebdc2e426(Object target, Object values);

    public EtbPilTopUpStartTask(EtbPilTopUpSdkActivity etbPilTopUpSdkActivity) {
        // Field values are produced and assigned by native code.
        Object[] values = $csnogznemu$Bbdc2e426(etbPilTopUpSdkActivity);
        // Depends on the result of the preceding call, so the two native calls keep this order.
        $csnogznemu$Ebdc2e426(this, values);
    }

    @Override
    public final native void run();
}
