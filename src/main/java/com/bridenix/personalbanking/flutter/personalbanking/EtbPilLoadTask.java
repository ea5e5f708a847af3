/*
 * Task bound to an EtbPilSdkActivity; the constructor routes the activity through a native
 * producer and setter, and run() executes natively.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import csnogznemu.Loader;

public final class EtbPilLoadTask implements Runnable {

    /**
     * No Java code in this class writes it; the native setter in the constructor supplies its
     * value.
     */
    public EtbPilSdkActivity activity;

    static {
        // Binds the native implementations of this class.
        Loader.l(-780648824);
    }

    private static native Object[] $csnogznemu$Bb1a256e8(EtbPilSdkActivity activity);

    private static native void $csnogznemu$Eb1a256e8(Object target, Object values);

    public EtbPilLoadTask(EtbPilSdkActivity etbPilSdkActivity) {
        // Field values are produced and assigned by native code.
        Object[] values = $csnogznemu$Bb1a256e8(etbPilSdkActivity);
        $csnogznemu$Eb1a256e8(this, values);
    }

    @Override
    public final native void run();
}
