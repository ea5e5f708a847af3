/*
 * A Runnable carrying an EtbCasaSdkActivity together with an NFCUtils.NfcState. Both values go to
 * a static native call that returns an Object array, and a second native call applies that array
 * to the new instance. run is native.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import csnogznemu.Loader;

public final class CasaNfcStateRunnable implements Runnable {
    public EtbCasaSdkActivity activity;
    public NFCUtils.NfcState nfcState;

    static {
        Loader.l(1799530624);
    }

    private static native Object[] $csnogznemu$B76baa783(EtbCasaSdkActivity p0, NFCUtils.NfcState p1);

    private static native void $csnogznemu$E76baa783(Object p0, Object p1);

    public CasaNfcStateRunnable(EtbCasaSdkActivity activity, NFCUtils.NfcState state) {
        Object[] os = $csnogznemu$B76baa783(activity, state);
        $csnogznemu$E76baa783(this, os);
    }

    @Override
    public final native void run();
}
