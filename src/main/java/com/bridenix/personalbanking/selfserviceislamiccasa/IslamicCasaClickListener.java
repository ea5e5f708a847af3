/*
 * Click handler holding a dialog, a SelfServiceIslamicCasaActivity and a string. These are the
 * first three arguments of e0, in the same order, before its View. The constructor passes all
 * three to a native packing method, then gives the returned array and this instance to a second
 * native method. onClick is native.
 */
package com.bridenix.personalbanking.selfserviceislamiccasa;

import android.view.View;

import com.bridenix.personalbanking.common.widgets.CustomAlertDialogWithIcon;

import csnogznemu.Loader;

public final class IslamicCasaClickListener implements View.OnClickListener {
    public CustomAlertDialogWithIcon dialog;
    public SelfServiceIslamicCasaActivity activity;
    public String message;

    static {
        Loader.l(1218980027);
    }

    private static native Object[] $csnogznemu$B99246f6d(CustomAlertDialogWithIcon dialog, SelfServiceIslamicCasaActivity activity, String message);

    private static native void $csnogznemu$E99246f6d(Object listener, Object state);

    public IslamicCasaClickListener(CustomAlertDialogWithIcon dialog, SelfServiceIslamicCasaActivity activity, String message) {
        // Captured values are packed and stored on this instance by native code.
        Object[] os = $csnogznemu$B99246f6d(dialog, activity, message);
        // This call needs the array from the line above, so the packing call must run first.
        $csnogznemu$E99246f6d(this, os);
    }

    @Override
    public final native void onClick(View view);
}
