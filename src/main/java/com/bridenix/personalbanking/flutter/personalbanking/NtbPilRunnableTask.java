/*
 * Runnable carrying an NtbPilSdkActivity, so native run code can act on that activity once the
 * task is executed.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import csnogznemu.Loader;

public final class NtbPilRunnableTask implements Runnable {

    public NtbPilSdkActivity ntbPilSdkActivity;

    // Binds the native method implementations of this class.
    static {
        Loader.l(1621313495);
    }

    private static native Object[] $csnogznemu$B6cb0713a(NtbPilSdkActivity activity);

    private static native void $csnogznemu$E6cb0713a(Object instance, Object state);

    /**
     * The activity is handed to the first native call to produce a state array, and the second
     * call writes that state into this instance.
     */
    public NtbPilRunnableTask(NtbPilSdkActivity ntbPilSdkActivity) {
        Object[] os = $csnogznemu$B6cb0713a(ntbPilSdkActivity);
        $csnogznemu$E6cb0713a(this, os);
    }

    @Override
    public final native void run();
}
