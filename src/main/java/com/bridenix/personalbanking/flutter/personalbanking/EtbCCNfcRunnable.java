/*
 * Runnable that carries both an EtbCCSdkActivity and an NFCUtils.NfcState, so one state change can
 * be applied later through its native run.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import csnogznemu.Loader;

public final class EtbCCNfcRunnable implements Runnable {

    public EtbCCSdkActivity etbCCSdkActivity;
    public NFCUtils.NfcState nfcState;

    // Binds the native method implementations of this class.
    static {
        Loader.l(-1934735341);
    }

    private static native Object[] $csnogznemu$B4aa7766a(EtbCCSdkActivity activity, NFCUtils.NfcState state);

    private static native void $csnogznemu$E4aa7766a(Object instance, Object state);

    /**
     * Both arguments go into a single native call that returns a state array. The second call then
     * applies that array here, filling both public fields.
     */
    public EtbCCNfcRunnable(EtbCCSdkActivity etbCCSdkActivity, NFCUtils.NfcState nfcState) {
        Object[] os = $csnogznemu$B4aa7766a(etbCCSdkActivity, nfcState);
        $csnogznemu$E4aa7766a(this, os);
    }

    @Override
    public final native void run();
}
