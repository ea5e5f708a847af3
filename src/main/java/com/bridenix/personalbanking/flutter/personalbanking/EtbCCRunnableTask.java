/*
 * Runnable that keeps a reference to an EtbCCSdkActivity, so work for that activity can be queued.
 * Its run body is native.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import csnogznemu.Loader;

public final class EtbCCRunnableTask implements Runnable {

    public EtbCCSdkActivity etbCCSdkActivity;

    // Binds the native method implementations of this class.
    static {
        Loader.l(1617873289);
    }

    private static native Object[] $csnogznemu$Be7887382(EtbCCSdkActivity activity);

    private static native void $csnogznemu$Ee7887382(Object instance, Object state);

    /**
     * The field's value comes back from the first native call inside an Object array, and the
     * second call stores it on this instance.
     */
    public EtbCCRunnableTask(EtbCCSdkActivity etbCCSdkActivity) {
        Object[] os = $csnogznemu$Be7887382(etbCCSdkActivity);
        $csnogznemu$Ee7887382(this, os);
    }

    @Override
    public final native void run();
}
