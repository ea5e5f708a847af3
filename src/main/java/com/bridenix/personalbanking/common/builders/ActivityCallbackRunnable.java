/*
 * Runnable holding an AbstractActivity. Its run is native, and the constructor never writes the
 * activity field in Java.
 */
package com.bridenix.personalbanking.common.builders;

import csnogznemu.Loader;

public final class ActivityCallbackRunnable implements Runnable {
    public AbstractActivity activity;

    static {
        Loader.l(109859369);
    }

    private static native Object[] $csnogznemu$B14267212(AbstractActivity activity);

    private static native void $csnogznemu$E14267212(Object target, Object values);

    /**
     * The array from $csnogznemu$B14267212 is passed unchanged, together with this, to
     * $csnogznemu$E14267212.
     */
    public ActivityCallbackRunnable(AbstractActivity activity) {
        // Field values are prepared and assigned by native code
        Object[] values = $csnogznemu$B14267212(activity);
        $csnogznemu$E14267212(this, values);
    }

    @Override
    public final native void run();
}
