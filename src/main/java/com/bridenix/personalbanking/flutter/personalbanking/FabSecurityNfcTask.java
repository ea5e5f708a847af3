/*
 * Runnable holding a FabSecuritySdkActivity and an NFCUtils.NfcState; both arguments go to native
 * code that produces and assigns field values, and run() is native.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import csnogznemu.Loader;

public final class FabSecurityNfcTask implements Runnable {

    public FabSecuritySdkActivity activity;
    /**
     * Public and mutable, but no Java statement in this class assigns it; the native setter
     * supplies it.
     */
    public NFCUtils.NfcState nfcState;

    static {
        // Binds the native implementations of this class.
        Loader.l(1316065686);
    }

    private static native Object[] $csnogznemu$B6d7d8455(FabSecuritySdkActivity activity, NFCUtils.NfcState nfcState);

    private static native void $csnogznemu$E6d7d8455(Object target, Object values);

    public FabSecurityNfcTask(FabSecuritySdkActivity fabSecuritySdkActivity, NFCUtils.NfcState nfcState) {
        // Field values are produced and assigned by native code.
        Object[] values = $csnogznemu$B6d7d8455(fabSecuritySdkActivity, nfcState);
        $csnogznemu$E6d7d8455(this, values);
    }

    @Override
    public final native void run();
}
