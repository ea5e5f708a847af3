/*
 * Click listener over an AbstractActivity whose onClick is native. The Java code only forwards the
 * constructor argument through two static native methods, and the second one receives this and the
 * first one's result.
 */
package com.bridenix.personalbanking.common.builders;

import android.view.View;

import csnogznemu.Loader;

public final class ActivityBackClickListener implements View.OnClickListener {

    public AbstractActivity activity;

    static {
        // Runs once, at class initialisation.
        Loader.l(-1684230720);
    }

    private static native Object[] $csnogznemu$B14c1749d(AbstractActivity activity);

    private static native void $csnogznemu$E14c1749d(Object target, Object values);

    public ActivityBackClickListener(AbstractActivity activity) {
        // Field values are prepared and assigned by native code
        Object[] values = $csnogznemu$B14c1749d(activity);
        $csnogznemu$E14c1749d(this, values);
    }

    @Override
    public final native void onClick(View v);
}
