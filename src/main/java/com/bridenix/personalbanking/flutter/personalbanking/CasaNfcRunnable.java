/*
 * Runnable carrying a CasaSdkActivity and an NFCUtils.NfcState, with a native run body.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import csnogznemu.Loader;

public final class CasaNfcRunnable implements Runnable {
    public NFCUtils.NfcState nfcState;
    public CasaSdkActivity activity;

    static {
        Loader.l(792336445);
    }

    @Override
    public final native void run();

    private static native Object[] $csnogznemu$B74ce008e(CasaSdkActivity $self, NFCUtils.NfcState nfcState);

    private static native void $csnogznemu$E74ce008e(Object $self, Object $state);

    public CasaNfcRunnable(CasaSdkActivity activity, NFCUtils.NfcState nfcState) {
        // Both constructor arguments go to the first native step; only its returned array reaches
        // the second.
        Object[] $state = $csnogznemu$B74ce008e(activity, nfcState);
        $csnogznemu$E74ce008e(this, $state);
    }

}
