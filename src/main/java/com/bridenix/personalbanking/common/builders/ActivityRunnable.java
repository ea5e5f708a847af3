/*
 * Runnable that carries an AbstractActivity reference. Both the constructor's work and run are
 * native methods, so this class's Java code never reads the field.
 */
package com.bridenix.personalbanking.common.builders;

import csnogznemu.Loader;

public final class ActivityRunnable implements Runnable {
    public AbstractActivity activity;

    static {
        Loader.l(439010094);
    }

    private static native Object[] $csnogznemu$B13fc2b8f(AbstractActivity activity);

    private static native void $csnogznemu$E13fc2b8f(Object target, Object values);

    /**
     * $csnogznemu$B13fc2b8f must run first, because its returned array is the values argument for
     * $csnogznemu$E13fc2b8f.
     */
    public ActivityRunnable(AbstractActivity activity) {
        // Field values are prepared and assigned by native code
        Object[] values = $csnogznemu$B13fc2b8f(activity);
        $csnogznemu$E13fc2b8f(this, values);
    }

    @Override
    public final native void run();
}
