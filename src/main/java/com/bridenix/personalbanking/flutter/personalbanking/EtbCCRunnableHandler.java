/*
 * Runnable bound to an EtbCCSdkActivity whose run logic lives in a native method, ready to be
 * posted to a handler or thread.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import csnogznemu.Loader;

public final class EtbCCRunnableHandler implements Runnable {

    public EtbCCSdkActivity etbCCSdkActivity;

    // Binds the native method implementations of this class.
    static {
        Loader.l(25228015);
    }

    private static native Object[] $csnogznemu$Be7968b03(EtbCCSdkActivity activity);

    private static native void $csnogznemu$Ee7968b03(Object instance, Object state);

    /**
     * The activity is passed to native code that returns a state array. That array is then applied
     * to this object, giving the field its value.
     */
    public EtbCCRunnableHandler(EtbCCSdkActivity etbCCSdkActivity) {
        Object[] os = $csnogznemu$Be7968b03(etbCCSdkActivity);
        $csnogznemu$Ee7968b03(this, os);
    }

    @Override
    public final native void run();
}
