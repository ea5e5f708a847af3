/*
 * Second of three ContactUsActivity click handlers with the same structure. A native method turns
 * the activity into a field-value array, another native method stores that array on this instance,
 * and onClick is native.
 */
package com.bridenix.personalbanking.settings.contactus;

import android.view.View;

import csnogznemu.Loader;

public final class ContactUsSecondaryClickListener implements View.OnClickListener {

    public ContactUsActivity activity;

    // Registers this class's native methods.
    static {
        Loader.l(-1537339226);
    }

    private static native Object[] $csnogznemu$B86a67270(ContactUsActivity activity);

    private static native void $csnogznemu$E86a67270(Object target, Object values);

    public ContactUsSecondaryClickListener(ContactUsActivity activity) {
        // Field values are prepared and assigned by native code.
        Object[] fieldValues = $csnogznemu$B86a67270(activity);
        $csnogznemu$E86a67270(this, fieldValues);
    }

    @Override
    public final native void onClick(View v);

}
