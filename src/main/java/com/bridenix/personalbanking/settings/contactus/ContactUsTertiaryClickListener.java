/*
 * Third ContactUsActivity click handler. It differs from the other two only in the number passed
 * to Loader.l and its native method names. It builds and assigns its activity field through the
 * same two native calls before the native onClick runs.
 */
package com.bridenix.personalbanking.settings.contactus;

import android.view.View;

import csnogznemu.Loader;

public final class ContactUsTertiaryClickListener implements View.OnClickListener {

    public ContactUsActivity activity;

    // Registers this class's native methods.
    static {
        Loader.l(1039820476);
    }

    private static native Object[] $csnogznemu$B86b489f1(ContactUsActivity activity);

    private static native void $csnogznemu$E86b489f1(Object target, Object values);

    public ContactUsTertiaryClickListener(ContactUsActivity activity) {
        // Field values are prepared and assigned by native code.
        Object[] fieldValues = $csnogznemu$B86b489f1(activity);
        $csnogznemu$E86b489f1(this, fieldValues);
    }

    @Override
    public final native void onClick(View v);

}
