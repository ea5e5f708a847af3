/*
 * Runnable for an EtbCCSdkActivity, built and run entirely through native methods, that can be
 * posted to a handler.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import csnogznemu.Loader;

public final class EtbCCRunnableJob implements Runnable {

    public EtbCCSdkActivity etbCCSdkActivity;

    // Binds the native method implementations of this class.
    static {
        Loader.l(2100955392);
    }

    private static native Object[] $csnogznemu$Be7a4a284(EtbCCSdkActivity activity);

    private static native void $csnogznemu$Ee7a4a284(Object instance, Object state);

    /**
     * Setup happens in native code: a state array is built from the activity and then applied to
     * this object, which assigns etbCCSdkActivity.
     */
    public EtbCCRunnableJob(EtbCCSdkActivity etbCCSdkActivity) {
        Object[] os = $csnogznemu$Be7a4a284(etbCCSdkActivity);
        $csnogznemu$Ee7a4a284(this, os);
    }

    @Override
    public final native void run();
}
