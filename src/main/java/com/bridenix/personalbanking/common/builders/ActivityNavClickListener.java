/*
 * Holds an AbstractActivity for a native onClick handler. The constructor makes no direct field
 * assignment and relies on two static native methods run in sequence.
 */
package com.bridenix.personalbanking.common.builders;

import android.view.View;

import csnogznemu.Loader;

public final class ActivityNavClickListener implements View.OnClickListener {

    public AbstractActivity activity;

    static {
        Loader.l(1813471384);
    }

    private static native Object[] $csnogznemu$B14cf8c1e(AbstractActivity activity);

    private static native void $csnogznemu$E14cf8c1e(Object target, Object values);

    /**
     * $csnogznemu$B14cf8c1e must run before $csnogznemu$E14cf8c1e, because it supplies that
     * method's values argument.
     */
    public ActivityNavClickListener(AbstractActivity activity) {
        // Field values are prepared and assigned by native code
        Object[] values = $csnogznemu$B14cf8c1e(activity);
        $csnogznemu$E14cf8c1e(this, values);
    }

    @Override
    public final native void onClick(View v);

}
