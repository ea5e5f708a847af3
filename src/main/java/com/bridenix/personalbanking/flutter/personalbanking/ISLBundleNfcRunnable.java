/*
 * Runnable pairing an ISLBundleSdkActivity with an NFCUtils.NfcState; both are handed to a native
 * constructor step, and run is native.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import csnogznemu.Loader;

public final class ISLBundleNfcRunnable implements Runnable {
    public NFCUtils.NfcState nfcState;
    public ISLBundleSdkActivity activity;

    static {
        Loader.l(-1338087362);
    }

    @Override
    public final native void run();

    private static native Object[] $csnogznemu$B62a56774(ISLBundleSdkActivity $self, NFCUtils.NfcState nfcState);

    private static native void $csnogznemu$E62a56774(Object $self, Object $state);

    public ISLBundleNfcRunnable(ISLBundleSdkActivity activity, NFCUtils.NfcState nfcState) {
        // Unlike the single-argument runnables, this one passes both the activity and the NFC
        // state into the first native step.
        Object[] $state = $csnogznemu$B62a56774(activity, nfcState);
        $csnogznemu$E62a56774(this, $state);
    }

}
