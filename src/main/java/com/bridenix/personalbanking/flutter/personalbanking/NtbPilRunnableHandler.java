/*
 * Runnable whose native run method operates on the stored NtbPilSdkActivity.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import csnogznemu.Loader;

public final class NtbPilRunnableHandler implements Runnable {

    public NtbPilSdkActivity ntbPilSdkActivity;

    // Binds the native method implementations of this class.
    static {
        Loader.l(1194698258);
    }

    private static native Object[] $csnogznemu$B701a2278(NtbPilSdkActivity activity);

    private static native void $csnogznemu$E701a2278(Object instance, Object state);

    /**
     * The activity passes through a native call that returns a state array, which a second native
     * call applies to this instance.
     */
    public NtbPilRunnableHandler(NtbPilSdkActivity ntbPilSdkActivity) {
        Object[] os = $csnogznemu$B701a2278(ntbPilSdkActivity);
        $csnogznemu$E701a2278(this, os);
    }

    @Override
    public final native void run();
}
