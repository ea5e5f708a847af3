/*
 * View click listener built around a CustomAlertDialogWithIcon. The constructor hands the dialog
 * and this instance to two native static helpers, and onClick, called with the tapped view, is
 * implemented natively.
 */
package com.bridenix.personalbanking.productselector;

import android.view.View;

import com.bridenix.personalbanking.common.widgets.CustomAlertDialogWithIcon;

import csnogznemu.Loader;

public final class DialogDismissClickListener implements View.OnClickListener {

    public CustomAlertDialogWithIcon dialog;

    static {
        Loader.l(1216826306);
    }

    @Override
    public final native void onClick(View view);
    private native static Object[] $csnogznemu$B75fe1bc2(CustomAlertDialogWithIcon dialog);
    private native static void $csnogznemu$E75fe1bc2(Object who, Object args);

    /**
     * Must be given the dialog the listener belongs to, since the native helpers receive nothing
     * else from the caller.
     */
    public DialogDismissClickListener(CustomAlertDialogWithIcon dialog) { Object[] args = $csnogznemu$B75fe1bc2(dialog);$csnogznemu$E75fe1bc2(this,args); }
}
