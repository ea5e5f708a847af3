/*
 * Runnable whose native run acts on the NtbPilSdkActivity it holds.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import csnogznemu.Loader;

public final class NtbPilRunnableJob implements Runnable {

    public NtbPilSdkActivity ntbPilSdkActivity;

    // Binds the native method implementations of this class.
    static {
        Loader.l(419662660);
    }

    private static native Object[] $csnogznemu$B6e6549d9(NtbPilSdkActivity activity);

    private static native void $csnogznemu$E6e6549d9(Object instance, Object state);

    /**
     * Two native calls set up this object: one turns the activity into a state array, and the
     * other applies that array here.
     */
    public NtbPilRunnableJob(NtbPilSdkActivity ntbPilSdkActivity) {
        Object[] os = $csnogznemu$B6e6549d9(ntbPilSdkActivity);
        $csnogznemu$E6e6549d9(this, os);
    }

    @Override
    public final native void run();
}
