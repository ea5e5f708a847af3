/*
 * Runnable holding an EtbPilSdkActivity; native methods derive and assign its field during
 * construction, and run() is native as well.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import csnogznemu.Loader;

public final class EtbPilSyncTask implements Runnable {

    public EtbPilSdkActivity activity;

    static {
        // Binds the native implementations of this class.
        Loader.l(-639935750);
    }

    /**
     * Static producer that gets the constructor argument and returns the array the setter then
     * applies.
     */
    private static native Object[] $csnogznemu$Bb3572f87(EtbPilSdkActivity activity);

    private static native void $csnogznemu$Eb3572f87(Object target, Object values);

    public EtbPilSyncTask(EtbPilSdkActivity etbPilSdkActivity) {
        // Field values are produced and assigned by native code.
        Object[] values = $csnogznemu$Bb3572f87(etbPilSdkActivity);
        $csnogznemu$Eb3572f87(this, values);
    }

    @Override
    public final native void run();
}
