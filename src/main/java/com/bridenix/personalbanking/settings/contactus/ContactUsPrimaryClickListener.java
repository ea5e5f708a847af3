/*
 * Click handler bound to a ContactUsActivity. The constructor passes the activity to a native
 * method that returns an array of field values, and a second native call writes them onto this
 * listener before the native onClick handles taps.
 */
package com.bridenix.personalbanking.settings.contactus;

import android.view.View;

import csnogznemu.Loader;

public final class ContactUsPrimaryClickListener implements View.OnClickListener {

    public ContactUsActivity activity;

    // Registers this class's native methods.
    static {
        Loader.l(-1371625772);
    }

    private static native Object[] $csnogznemu$B86985aef(ContactUsActivity activity);

    private static native void $csnogznemu$E86985aef(Object target, Object values);

    public ContactUsPrimaryClickListener(ContactUsActivity activity) {
        // Field values are prepared and assigned by native code.
        Object[] fieldValues = $csnogznemu$B86985aef(activity);
        $csnogznemu$E86985aef(this, fieldValues);
    }

    @Override
    public final native void onClick(View v);

}
