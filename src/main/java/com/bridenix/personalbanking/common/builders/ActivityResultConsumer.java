/*
 * Raw androidx Consumer that keeps an AbstractActivity in a public field. accept(Object) is
 * native, and construction routes the activity through two static native calls rather than a Java
 * assignment.
 */
package com.bridenix.personalbanking.common.builders;

import androidx.core.util.Consumer;

import csnogznemu.Loader;

public final class ActivityResultConsumer implements Consumer {
    public AbstractActivity activity;

    static {
        Loader.l(1362355352);
    }

    private static native Object[] $csnogznemu$B1442a114(AbstractActivity activity);

    private static native void $csnogznemu$E1442a114(Object target, Object values);

    /**
     * The two calls run in a fixed order, with the second consuming the first's result.
     */
    public ActivityResultConsumer(AbstractActivity activity) {
        // Field values are prepared and assigned by native code
        Object[] values = $csnogznemu$B1442a114(activity);
        $csnogznemu$E1442a114(this, values);
    }

    @Override
    public final native void accept(Object value);
}
