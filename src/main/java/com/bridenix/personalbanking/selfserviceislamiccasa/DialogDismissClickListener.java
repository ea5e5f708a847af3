/*
 * Click handler holding a single CustomAlertDialogWithIcon, the same first argument that f0 takes
 * before its View. The constructor packs the dialog through one native method and stores the
 * result through another, with this instance as the receiver. onClick is native, and Loader.l runs
 * at class initialisation.
 */
package com.bridenix.personalbanking.selfserviceislamiccasa;

import android.view.View;

import com.bridenix.personalbanking.common.widgets.CustomAlertDialogWithIcon;

import csnogznemu.Loader;

public final class DialogDismissClickListener implements View.OnClickListener {
    public CustomAlertDialogWithIcon dialog;

    static {
        Loader.l(-1996401939);
    }

    private static native Object[] $csnogznemu$Bc985b00a(CustomAlertDialogWithIcon dialog);

    private static native void $csnogznemu$Ec985b00a(Object listener, Object state);

    public DialogDismissClickListener(CustomAlertDialogWithIcon dialog) {
        // Captured values are packed and stored on this instance by native code.
        Object[] os = $csnogznemu$Bc985b00a(dialog);
        $csnogznemu$Ec985b00a(this, os);
    }

    @Override
    public final native void onClick(View view);
}
