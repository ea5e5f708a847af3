/*
 * Runnable for an EtbPilTopUpSdkActivity; construction derives and stores field values natively,
 * and run() has a native body.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import csnogznemu.Loader;

public final class EtbPilTopUpLoadTask implements Runnable {

    public EtbPilTopUpSdkActivity activity;

    static {
        // Binds the native implementations of this class.
        Loader.l(1757014501);
    }

    private static native Object[] $csnogznemu$Bbc0e0b87(EtbPilTopUpSdkActivity activity);

    private static native void $csnogznemu$Ebc0e0b87(Object target, Object values);

    /**
     * Class initialization, and with it the static binding block, completes before this
     * constructor calls the native methods.
     */
    public EtbPilTopUpLoadTask(EtbPilTopUpSdkActivity etbPilTopUpSdkActivity) {
        // Field values are produced and assigned by native code.
        Object[] values = $csnogznemu$Bbc0e0b87(etbPilTopUpSdkActivity);
        $csnogznemu$Ebc0e0b87(this, values);
    }

    @Override
    public final native void run();
}
