/*
 * View.OnClickListener carrying a CustomAlertDialogWithIcon and an AbstractActivity for its native
 * onClick. The Java side is only the two public fields and a constructor made of two static native
 * calls.
 */
package com.bridenix.personalbanking.common.builders;

import android.view.View;

import com.bridenix.personalbanking.common.widgets.CustomAlertDialogWithIcon;

import csnogznemu.Loader;

public final class AlertDialogOkListener implements View.OnClickListener {

    public CustomAlertDialogWithIcon dialog;
    public AbstractActivity activity;

    static {
        Loader.l(667321817);
    }

    private static native Object[] $csnogznemu$B40ccc450(CustomAlertDialogWithIcon dialog, AbstractActivity activity);

    private static native void $csnogznemu$E40ccc450(Object target, Object values);

    /**
     * ctx fills the activity parameter of $csnogznemu$B40ccc450, which comes after the dialog.
     */
    public AlertDialogOkListener(CustomAlertDialogWithIcon dialog, AbstractActivity ctx) {
        // Field values are prepared and assigned by native code
        Object[] values = $csnogznemu$B40ccc450(dialog, ctx);
        $csnogznemu$E40ccc450(this, values);
    }

    @Override
    public final native void onClick(View v);
}
