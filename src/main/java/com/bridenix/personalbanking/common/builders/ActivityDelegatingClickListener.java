/*
 * Click listener that holds an AbstractActivity and another View.OnClickListener side by side. Its
 * own onClick is native, so Java does not decide whether the inner listener is called.
 */
package com.bridenix.personalbanking.common.builders;

import android.view.View;

import csnogznemu.Loader;

public final class ActivityDelegatingClickListener implements View.OnClickListener {

    public AbstractActivity activity;
    public View.OnClickListener listener;

    static {
        Loader.l(2071893268);
    }

    private static native Object[] $csnogznemu$B2cbe2eaa(AbstractActivity activity, View.OnClickListener listener);

    private static native void $csnogznemu$E2cbe2eaa(Object target, Object values);

    /**
     * Argument order is activity then listener in both the constructor and $csnogznemu$B2cbe2eaa.
     */
    public ActivityDelegatingClickListener(AbstractActivity activity, View.OnClickListener listener) {
        // Field values are prepared and assigned by native code
        Object[] values = $csnogznemu$B2cbe2eaa(activity, listener);
        $csnogznemu$E2cbe2eaa(this, values);
    }

    @Override
    public final native void onClick(View v);
}
