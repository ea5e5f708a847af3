/*
 * Runnable pairing an EtbPilSdkActivity with an NFCUtils.NfcState; both are handed to native code
 * that builds and assigns field values, and run() is native.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import csnogznemu.Loader;

public final class EtbPilNfcTask implements Runnable {

    public EtbPilSdkActivity activity;
    public NFCUtils.NfcState nfcState;

    static {
        // Binds the native implementations of this class.
        Loader.l(1567253573);
    }

    /**
     * Takes both constructor arguments in the same order as the fields are declared and returns
     * the array the setter stores.
     */
    private static native Object[] $csnogznemu$B014ef6f8(EtbPilSdkActivity activity, NFCUtils.NfcState nfcState);

    private static native void $csnogznemu$E014ef6f8(Object target, Object values);

    public EtbPilNfcTask(EtbPilSdkActivity etbPilSdkActivity, NFCUtils.NfcState nfcState) {
        // Field values are produced and assigned by native code.
        Object[] values = $csnogznemu$B014ef6f8(etbPilSdkActivity, nfcState);
        $csnogznemu$E014ef6f8(this, values);
    }

    @Override
    public final native void run();
}
