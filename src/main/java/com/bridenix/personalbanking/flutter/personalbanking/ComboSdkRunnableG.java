/*
 * Runnable bound to a ComboSdkActivity. run() takes no arguments, so everything it uses must
 * already be on the instance, which the constructor prepares by passing the activity to a native
 * builder and the result to a second native call.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import csnogznemu.Loader;

public final class ComboSdkRunnableG implements Runnable {
    public ComboSdkActivity activity;

    static {
        Loader.l(225453946);
    }

    private static native Object[] $csnogznemu$B12f11d59(ComboSdkActivity activity);

    private static native void $csnogznemu$E12f11d59(Object instance, Object state);

    public ComboSdkRunnableG(ComboSdkActivity mActivity) {
        Object[] os = $csnogznemu$B12f11d59(mActivity);
        $csnogznemu$E12f11d59(this, os);
    }

    @Override
    public final native void run();
}
