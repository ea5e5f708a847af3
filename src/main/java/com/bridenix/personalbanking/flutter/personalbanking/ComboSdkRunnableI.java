/*
 * Runnable for a ComboSdkActivity, built the same way as ComboSdkRunnableG and ComboSdkRunnableH.
 * The constructor routes the activity through a native builder and then a native call on this, and
 * run() takes no parameters.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import csnogznemu.Loader;

public final class ComboSdkRunnableI implements Runnable {
    public ComboSdkActivity activity;

    static {
        Loader.l(-900939682);
    }

    private static native Object[] $csnogznemu$B130d4c5b(ComboSdkActivity activity);

    private static native void $csnogznemu$E130d4c5b(Object instance, Object state);

    public ComboSdkRunnableI(ComboSdkActivity mActivity) {
        Object[] os = $csnogznemu$B130d4c5b(mActivity);
        $csnogznemu$E130d4c5b(this, os);
    }

    @Override
    public final native void run();
}
