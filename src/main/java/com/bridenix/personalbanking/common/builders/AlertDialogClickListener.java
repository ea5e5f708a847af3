/*
 * Click listener that holds a CustomAlertDialogWithIcon and an AbstractActivity as public fields.
 * Its onClick is native, and no Java statement in the class assigns either field.
 */
package com.bridenix.personalbanking.common.builders;

import android.view.View;

import com.bridenix.personalbanking.common.widgets.CustomAlertDialogWithIcon;

import csnogznemu.Loader;

public final class AlertDialogClickListener implements View.OnClickListener {

    public CustomAlertDialogWithIcon dialog;
    public AbstractActivity activity;

    static {
        Loader.l(1896552832);
    }

    private static native Object[] $csnogznemu$B3f6c78b7(CustomAlertDialogWithIcon dialog, AbstractActivity activity);

    private static native void $csnogznemu$E3f6c78b7(Object target, Object values);

    /**
     * ctx is passed as the activity argument after the dialog, and the returned array goes with
     * this to $csnogznemu$E3f6c78b7.
     */
    public AlertDialogClickListener(CustomAlertDialogWithIcon dialog, AbstractActivity ctx) {
        // Field values are prepared and assigned by native code
        Object[] values = $csnogznemu$B3f6c78b7(dialog, ctx);
        $csnogznemu$E3f6c78b7(this, values);
    }

    @Override
    public final native void onClick(View v);
}
