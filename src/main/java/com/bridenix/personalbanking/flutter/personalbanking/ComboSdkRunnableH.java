/*
 * Runnable tied to a ComboSdkActivity. Because run() gets no arguments, the instance must carry
 * everything it needs, and the constructor prepares it by sending the activity through a native
 * builder and passing the returned array, with this, to a second native call.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import csnogznemu.Loader;

public final class ComboSdkRunnableH implements Runnable {
    public ComboSdkActivity activity;

    static {
        Loader.l(197997016);
    }

    private static native Object[] $csnogznemu$B12ff34da(ComboSdkActivity activity);

    private static native void $csnogznemu$E12ff34da(Object instance, Object state);

    public ComboSdkRunnableH(ComboSdkActivity mActivity) {
        Object[] os = $csnogznemu$B12ff34da(mActivity);
        $csnogznemu$E12ff34da(this, os);
    }

    @Override
    public final native void run();
}
