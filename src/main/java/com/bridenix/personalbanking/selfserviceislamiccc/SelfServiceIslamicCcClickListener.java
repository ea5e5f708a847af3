/*
 * Handles clicks for a SelfServiceIslamicCcActivity. Construction is a two-step native call: the
 * first builds an Object array from the activity, and the second writes that array into this
 * instance. The activity field is therefore filled before any click reaches the native onClick.
 */
package com.bridenix.personalbanking.selfserviceislamiccc;

import android.view.View;

import csnogznemu.Loader;

public final class SelfServiceIslamicCcClickListener implements View.OnClickListener {

    public SelfServiceIslamicCcActivity activity;

    // Registers this class's native methods.
    static {
        Loader.l(-670334059);
    }

    private static native Object[] $csnogznemu$B12cf6867(SelfServiceIslamicCcActivity activity);

    private static native void $csnogznemu$E12cf6867(Object target, Object values);

    public SelfServiceIslamicCcClickListener(SelfServiceIslamicCcActivity activity) {
        // Field values are prepared and assigned by native code.
        Object[] fieldValues = $csnogznemu$B12cf6867(activity);
        $csnogznemu$E12cf6867(this, fieldValues);
    }

    @Override
    public final native void onClick(View v);

}
