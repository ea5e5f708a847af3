/*
 * A Runnable carrying an EtbISLCCSdkActivity and an NFCUtils.NfcState. Both are passed to a static
 * native call that returns an Object array, and a second native call applies that array to this
 * instance. run is native.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import csnogznemu.Loader;

public final class IslccNfcStateRunnable2 implements Runnable {
    public EtbISLCCSdkActivity activity;
    public NFCUtils.NfcState nfcState;

    static {
        Loader.l(-1483624406);
    }

    private static native Object[] $csnogznemu$B9c44066e(EtbISLCCSdkActivity p0, NFCUtils.NfcState p1);

    private static native void $csnogznemu$E9c44066e(Object p0, Object p1);

    public IslccNfcStateRunnable2(EtbISLCCSdkActivity activity, NFCUtils.NfcState state) {
        Object[] os = $csnogznemu$B9c44066e(activity, state);
        $csnogznemu$E9c44066e(this, os);
    }

    @Override
    public final native void run();
}
