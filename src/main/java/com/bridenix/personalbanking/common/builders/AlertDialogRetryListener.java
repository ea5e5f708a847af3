/*
 * Click listener storing a CustomAlertDialogWithIcon and an AbstractActivity. onClick is native,
 * so what the click does to either object is not expressed in Java.
 */
package com.bridenix.personalbanking.common.builders;

import android.view.View;

import com.bridenix.personalbanking.common.widgets.CustomAlertDialogWithIcon;

import csnogznemu.Loader;

public final class AlertDialogRetryListener implements View.OnClickListener {

    public CustomAlertDialogWithIcon dialog;
    public AbstractActivity activity;

    static {
        Loader.l(299025557);
    }

    private static native Object[] $csnogznemu$B40dadbd1(CustomAlertDialogWithIcon dialog, AbstractActivity activity);

    private static native void $csnogznemu$E40dadbd1(Object target, Object values);

    /**
     * The dialog and ctx go to $csnogznemu$B40dadbd1 in that order, and its array is passed with
     * this to $csnogznemu$E40dadbd1.
     */
    public AlertDialogRetryListener(CustomAlertDialogWithIcon dialog, AbstractActivity ctx) {
        // Field values are prepared and assigned by native code
        Object[] values = $csnogznemu$B40dadbd1(dialog, ctx);
        $csnogznemu$E40dadbd1(this, values);
    }

    @Override
    public final native void onClick(View v);
}
