/*
 * Runnable carrying a CCSdkActivity and an NFCUtils.NfcState; construction and run are native.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import csnogznemu.Loader;

public final class CCSdkNfcRunnable implements Runnable {
    public NFCUtils.NfcState nfcState;
    public CCSdkActivity activity;

    static {
        Loader.l(-668734501);
    }

    @Override
    public final native void run();

    private static native Object[] $csnogznemu$B014c6d34(CCSdkActivity $self, NFCUtils.NfcState nfcState);

    private static native void $csnogznemu$E014c6d34(Object $self, Object $state);

    public CCSdkNfcRunnable(CCSdkActivity activity, NFCUtils.NfcState nfcState) {
        // The activity goes first and the NfcState second, the reverse of the field order above;
        // the resulting array feeds the next call.
        Object[] $state = $csnogznemu$B014c6d34(activity, nfcState);
        $csnogznemu$E014c6d34(this, $state);
    }

}
