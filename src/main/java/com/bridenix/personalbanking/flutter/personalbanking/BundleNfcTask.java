/*
 * Runnable combining a BundleSdkActivity and an NFCUtils.NfcState; the constructor passes both to
 * native code for field setup, and run() has a native body.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import csnogznemu.Loader;

public final class BundleNfcTask implements Runnable {

    public BundleSdkActivity activity;
    public NFCUtils.NfcState nfcState;

    static {
        // Binds the native implementations of this class.
        Loader.l(1378255317);
    }

    /**
     * Takes the arguments in field declaration order and returns the array that the setter
     * applies.
     */
    private static native Object[] $csnogznemu$B12a872ac(BundleSdkActivity activity, NFCUtils.NfcState nfcState);

    private static native void $csnogznemu$E12a872ac(Object target, Object values);

    public BundleNfcTask(BundleSdkActivity bundleSdkActivity, NFCUtils.NfcState nfcState) {
        // Field values are produced and assigned by native code.
        Object[] values = $csnogznemu$B12a872ac(bundleSdkActivity, nfcState);
        $csnogznemu$E12a872ac(this, values);
    }

    @Override
    public final native void run();
}
