/*
 * Click listener bound to a single AbstractActivity. Its onClick is native, and the constructor
 * relays the activity through two static native methods instead of assigning the field.
 */
package com.bridenix.personalbanking.common.builders;

import android.view.View;

import csnogznemu.Loader;

public final class ActivityCloseClickListener implements View.OnClickListener {

    public AbstractActivity activity;

    static {
        // Executed once when the class is initialised.
        Loader.l(759470001);
    }

    private static native Object[] $csnogznemu$B15e96232(AbstractActivity activity);

    private static native void $csnogznemu$E15e96232(Object target, Object values);

    public ActivityCloseClickListener(AbstractActivity activity) {
        // Field values are prepared and assigned by native code
        Object[] values = $csnogznemu$B15e96232(activity);
        $csnogznemu$E15e96232(this, values);
    }

    @Override
    public final native void onClick(View v);
}
