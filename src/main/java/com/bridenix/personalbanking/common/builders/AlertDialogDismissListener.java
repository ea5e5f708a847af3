/*
 * Holds a CustomAlertDialogWithIcon and an AbstractActivity for a native onClick. The class adds
 * no Java logic beyond passing constructor arguments to two static native methods.
 */
package com.bridenix.personalbanking.common.builders;

import android.view.View;

import com.bridenix.personalbanking.common.widgets.CustomAlertDialogWithIcon;

import csnogznemu.Loader;

public final class AlertDialogDismissListener implements View.OnClickListener {
    public CustomAlertDialogWithIcon dialog;
    public AbstractActivity activity;

    static {
        Loader.l(1580815260);
    }

    private static native Object[] $csnogznemu$B3f96bf3a(CustomAlertDialogWithIcon dialog, AbstractActivity activity);

    private static native void $csnogznemu$E3f96bf3a(Object target, Object values);

    /**
     * The ctx parameter lands in the activity slot of $csnogznemu$B3f96bf3a, whose result is then
     * handed with this to $csnogznemu$E3f96bf3a.
     */
    public AlertDialogDismissListener(CustomAlertDialogWithIcon dialog, AbstractActivity ctx) {
        // Field values are prepared and assigned by native code
        Object[] values = $csnogznemu$B3f96bf3a(dialog, ctx);
        $csnogznemu$E3f96bf3a(this, values);
    }

    @Override
    public final native void onClick(View v);
}
