/*
 * Click handler holding one icon dialog; the constructor feeds it to one native call and hands the
 * returned array, with this instance, to a second, while onClick runs natively.
 */
package com.bridenix.personalbanking.common.builders;

import android.view.View;

import com.bridenix.personalbanking.common.widgets.CustomAlertDialogWithIcon;

import csnogznemu.Loader;

public final class IconDialogClickListener implements View.OnClickListener {
    public CustomAlertDialogWithIcon dialogIcon;

    static {
        // Registers the native implementations of this class.
        Loader.l(-507720186);
    }

    /**
     * The static block binds this body, and it always runs before an instance can be built.
     */
    @Override
    public final native void onClick(View view);

    public IconDialogClickListener(CustomAlertDialogWithIcon dialogIcon) {
        // The native pair packs the arguments and assigns them to this instance.
        Object[] state = $csnogznemu$B92aa93cf(dialogIcon);
        $csnogznemu$E92aa93cf(this, state);
    }

    private static native Object[] $csnogznemu$B92aa93cf(CustomAlertDialogWithIcon dialogIcon);

    private static native void $csnogznemu$E92aa93cf(Object target, Object args);
}
