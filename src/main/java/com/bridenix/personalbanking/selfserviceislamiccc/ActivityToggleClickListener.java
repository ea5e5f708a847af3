/*
 * Click handler carrying a boolean flag and a SelfServiceIslamicCcActivity. Both go to a native
 * method in the order enabled, then activity. A second native call writes the returned array onto
 * this instance, and clicks are handled natively.
 */
package com.bridenix.personalbanking.selfserviceislamiccc;

import android.view.View;

import csnogznemu.Loader;

public final class ActivityToggleClickListener implements View.OnClickListener {

    /**
     * A primitive, so it reads false until the native assignment step in the constructor sets it.
     */
    public boolean enabled;

    public SelfServiceIslamicCcActivity activity;

    // Registers this class's native methods.
    static {
        Loader.l(238155939);
    }

    private static native Object[] $csnogznemu$B12f9bd72(boolean enabled, SelfServiceIslamicCcActivity activity);

    private static native void $csnogznemu$E12f9bd72(Object target, Object values);

    public ActivityToggleClickListener(boolean enabled, SelfServiceIslamicCcActivity selfServiceIslamicCcActivity) {
        // Field values are prepared and assigned by native code.
        Object[] fieldValues = $csnogznemu$B12f9bd72(enabled, selfServiceIslamicCcActivity);
        $csnogznemu$E12f9bd72(this, fieldValues);
    }

    @Override
    public final native void onClick(View v);

}
