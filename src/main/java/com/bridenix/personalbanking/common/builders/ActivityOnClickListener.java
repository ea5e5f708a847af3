/*
 * Click listener that stores an AbstractActivity in a public field and has a native onClick.
 * Construction passes the activity to $csnogznemu$B14b35d1c and feeds the returned array, with
 * this, to $csnogznemu$E14b35d1c.
 */
package com.bridenix.personalbanking.common.builders;

import android.view.View;

import csnogznemu.Loader;

public final class ActivityOnClickListener implements View.OnClickListener {

    public AbstractActivity activity;

    static {
        // Executed once at class initialisation.
        Loader.l(-964493632);
    }

    private static native Object[] $csnogznemu$B14b35d1c(AbstractActivity activity);

    private static native void $csnogznemu$E14b35d1c(Object target, Object values);

    public ActivityOnClickListener(AbstractActivity activity) {
        // Field values are prepared and assigned by native code
        Object[] values = $csnogznemu$B14b35d1c(activity);
        $csnogznemu$E14b35d1c(this, values);
    }

    @Override
    public final native void onClick(View v);
}
