/*
 * Click handler holding a dialog, a SelfServiceActivity and a message. The constructor passes the
 * three values to a native method in that order and hands the returned array, with this instance,
 * to a second native method. onClick is native. The static block runs Loader.l before any
 * construction.
 */
package com.bridenix.personalbanking.selfservice;

import android.view.View;

import com.bridenix.personalbanking.common.widgets.CustomAlertDialogWithIcon;

import csnogznemu.Loader;

public final class AlertDialogClickListener implements View.OnClickListener {
    public CustomAlertDialogWithIcon dialog;
    public SelfServiceActivity activity;
    public String message;

    static {
        Loader.l(414610535);
    }

    private static native Object[] $csnogznemu$Bf39b8f71(CustomAlertDialogWithIcon dialog, SelfServiceActivity activity, String message);

    private static native void $csnogznemu$Ef39b8f71(Object listener, Object state);

    public AlertDialogClickListener(CustomAlertDialogWithIcon dialog, SelfServiceActivity activity, String message) {
        // Captured values are packed and stored on this instance by native code.
        Object[] os = $csnogznemu$Bf39b8f71(dialog, activity, message);
        // This step needs the array from the previous call, so the order matters.
        $csnogznemu$Ef39b8f71(this, os);
    }

    @Override
    public final native void onClick(View view);
}
