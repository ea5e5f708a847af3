/*
 * View.OnClickListener keeping one AbstractActivity. Both its onClick and the filling of its field
 * are native methods.
 */
package com.bridenix.personalbanking.common.builders;

import android.view.View;

import csnogznemu.Loader;

public final class ActivityTapListener implements View.OnClickListener {

    public AbstractActivity activity;

    static {
        Loader.l(-1393549229);
    }

    private static native Object[] $csnogznemu$B14dda39f(AbstractActivity activity);

    private static native void $csnogznemu$E14dda39f(Object target, Object values);

    /**
     * The first native call's array is the second call's values argument, so their order cannot
     * change.
     */
    public ActivityTapListener(AbstractActivity activity) {
        // Field values are prepared and assigned by native code
        Object[] values = $csnogznemu$B14dda39f(activity);
        $csnogznemu$E14dda39f(this, values);
    }

    @Override
    public final native void onClick(View v);
}
