/*
 * View.OnClickListener tied to one AbstractActivity. onClick is native, and no Java statement here
 * assigns the public activity field.
 */
package com.bridenix.personalbanking.common.builders;

import android.view.View;

import csnogznemu.Loader;

public final class ActivityClickListener implements View.OnClickListener {

    public AbstractActivity activity;

    static {
        // Runs once when the class is initialised, before the first instance is built.
        Loader.l(-337116286);
    }

    private static native Object[] $csnogznemu$B14a5459b(AbstractActivity activity);

    private static native void $csnogznemu$E14a5459b(Object target, Object values);

    public ActivityClickListener(AbstractActivity activity) {
        // Field values are prepared and assigned by native code
        Object[] values = $csnogznemu$B14a5459b(activity);
        $csnogznemu$E14a5459b(this, values);
    }

    @Override
    public final native void onClick(View v);
}
