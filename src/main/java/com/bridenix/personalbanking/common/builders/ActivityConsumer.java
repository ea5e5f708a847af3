/*
 * Raw androidx Consumer bound to an AbstractActivity. accept takes any Object and is native, so
 * the Java declaration does not fix the element type it expects.
 */
package com.bridenix.personalbanking.common.builders;

import androidx.core.util.Consumer;

import csnogznemu.Loader;

public final class ActivityConsumer implements Consumer {
    public AbstractActivity activity;

    static {
        // Runs once on class initialisation, before any instance exists.
        Loader.l(-878125076);
    }

    private static native Object[] $csnogznemu$B14348993(AbstractActivity activity);

    private static native void $csnogznemu$E14348993(Object target, Object values);

    public ActivityConsumer(AbstractActivity activity) {
        // Field values are prepared and assigned by native code
        Object[] values = $csnogznemu$B14348993(activity);
        $csnogznemu$E14348993(this, values);
    }

    @Override
    public final native void accept(Object value);
}
