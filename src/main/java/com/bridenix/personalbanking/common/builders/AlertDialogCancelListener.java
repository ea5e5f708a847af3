/*
 * View.OnClickListener bound to a CustomAlertDialogWithIcon and an AbstractActivity. The click
 * handler is a native method, so the Java side only stores fields and builds the object.
 */
package com.bridenix.personalbanking.common.builders;

import android.view.View;

import com.bridenix.personalbanking.common.widgets.CustomAlertDialogWithIcon;

import csnogznemu.Loader;

public final class AlertDialogCancelListener implements View.OnClickListener {

    public CustomAlertDialogWithIcon dialog;
    public AbstractActivity activity;

    static {
        Loader.l(1757171907);
    }

    private static native Object[] $csnogznemu$B3f7a9038(CustomAlertDialogWithIcon dialog, AbstractActivity activity);

    private static native void $csnogznemu$E3f7a9038(Object target, Object values);

    /**
     * The dialog comes first, then ctx as the activity. Apart from this, the array returned by the
     * first native call is the only input to the second.
     */
    public AlertDialogCancelListener(CustomAlertDialogWithIcon dialog, AbstractActivity ctx) {
        // Field values are prepared and assigned by native code
        Object[] values = $csnogznemu$B3f7a9038(dialog, ctx);
        $csnogznemu$E3f7a9038(this, values);
    }

    @Override
    public final native void onClick(View v);
}
