/*
 * Click listener bound to an AbstractActivity with a native onClick. The constructor passes the
 * activity to $csnogznemu$B1507ea22 and never writes the activity field in Java.
 */
package com.bridenix.personalbanking.common.builders;

import android.view.View;

import csnogznemu.Loader;

public final class ActivityButtonClickListener implements View.OnClickListener {

    public AbstractActivity activity;

    static {
        // Runs once at class initialisation, before any constructor.
        Loader.l(838081142);
    }

    private static native Object[] $csnogznemu$B1507ea22(AbstractActivity activity);

    private static native void $csnogznemu$E1507ea22(Object target, Object values);

    public ActivityButtonClickListener(AbstractActivity activity) {
        // Field values are prepared and assigned by native code
        Object[] values = $csnogznemu$B1507ea22(activity);
        $csnogznemu$E1507ea22(this, values);
    }

    @Override
    public final native void onClick(View v);
}
