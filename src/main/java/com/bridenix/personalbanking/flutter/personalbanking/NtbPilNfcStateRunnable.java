/*
 * Runnable that pairs a NtbPilSdkActivity with an NFCUtils.NfcState. Because run() takes no
 * arguments, both have to travel on the instance, so the constructor passes them to a native
 * builder and hands the returned array, with this, to a second native call.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import csnogznemu.Loader;

public final class NtbPilNfcStateRunnable implements Runnable {
    public NtbPilSdkActivity activity;
    public NFCUtils.NfcState nfcState;

    static {
        Loader.l(-1015126547);
    }

    private static native Object[] $csnogznemu$B0c84b55d(NtbPilSdkActivity activity, NFCUtils.NfcState nfcState);

    private static native void $csnogznemu$E0c84b55d(Object instance, Object state);

    public NtbPilNfcStateRunnable(NtbPilSdkActivity mActivity, NFCUtils.NfcState nfcState) {
        Object[] os = $csnogznemu$B0c84b55d(mActivity, nfcState);
        $csnogznemu$E0c84b55d(this, os);
    }

    @Override
    public final native void run();
}
