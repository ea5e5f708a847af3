/*
 * Runnable pairing an EtbPilTopUpSdkActivity with an NFCUtils.NfcState; both constructor arguments
 * go to native code that builds and sets field values, and run() is native.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import csnogznemu.Loader;

public final class EtbPilTopUpNfcTask implements Runnable {

    public EtbPilTopUpSdkActivity activity;
    /**
     * Like activity, assigned by no Java statement here; its value comes through the native
     * setter.
     */
    public NFCUtils.NfcState nfcState;

    static {
        // Binds the native implementations of this class.
        Loader.l(-675331122);
    }

    private static native Object[] $csnogznemu$Bb34de96e(EtbPilTopUpSdkActivity activity, NFCUtils.NfcState nfcState);

    private static native void $csnogznemu$Eb34de96e(Object target, Object values);

    public EtbPilTopUpNfcTask(EtbPilTopUpSdkActivity etbPilTopUpSdkActivity, NFCUtils.NfcState nfcState) {
        // Field values are produced and assigned by native code.
        Object[] values = $csnogznemu$Bb34de96e(etbPilTopUpSdkActivity, nfcState);
        $csnogznemu$Eb34de96e(this, values);
    }

    @Override
    public final native void run();
}
