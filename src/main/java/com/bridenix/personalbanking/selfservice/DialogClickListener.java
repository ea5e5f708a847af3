package com.bridenix.personalbanking.selfservice;

import android.view.View;

import com.bridenix.personalbanking.common.widgets.CustomAlertDialogWithIcon;

import csnogznemu.Loader;

/**
 * Click handler holding only a CustomAlertDialogWithIcon. The constructor passes the dialog to a
 * native method and hands the returned array, with this instance, to a second native method. The
 * click itself is handled natively, and Loader.l runs when the class initialises.
 */
public final class DialogClickListener implements View.OnClickListener {
    public CustomAlertDialogWithIcon dialog;

    static {
        Loader.l(-297011711);
    }

    private static native Object[] $csnogznemu$Bdcc22aa4(CustomAlertDialogWithIcon dialog);

    private static native void $csnogznemu$Edcc22aa4(Object listener, Object state);

    public DialogClickListener(CustomAlertDialogWithIcon dialog) {
        // Captured values are packed and stored on this instance by native code.
        Object[] os = $csnogznemu$Bdcc22aa4(dialog);
        // This call consumes the array produced just above, so the order matters.
        $csnogznemu$Edcc22aa4(this, os);
    }

    @Override
    public final native void onClick(View view);
}
