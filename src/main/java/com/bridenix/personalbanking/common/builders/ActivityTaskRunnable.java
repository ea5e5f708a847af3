/*
 * Runnable wrapper around an AbstractActivity whose run method and field setup are both native, so
 * no Java statement in the class assigns the public activity field.
 */
package com.bridenix.personalbanking.common.builders;

import csnogznemu.Loader;

public final class ActivityTaskRunnable implements Runnable {
    public AbstractActivity activity;

    static {
        // Executed once at class initialisation, ahead of the first constructor call.
        Loader.l(-595671773);
    }

    private static native Object[] $csnogznemu$B140a4310(AbstractActivity activity);

    private static native void $csnogznemu$E140a4310(Object target, Object values);

    public ActivityTaskRunnable(AbstractActivity activity) {
        // Field values are prepared and assigned by native code
        Object[] values = $csnogznemu$B140a4310(activity);
        $csnogznemu$E140a4310(this, values);
    }

    @Override
    public final native void run();
}
