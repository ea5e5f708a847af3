/*
 * Click listener over an AbstractActivity and a CustomAlertDialogWithIcon, declared in the reverse
 * order of the dialog-first listeners in this package. onClick is native.
 */
package com.bridenix.personalbanking.common.builders;

import android.view.View;

import com.bridenix.personalbanking.common.widgets.CustomAlertDialogWithIcon;

import csnogznemu.Loader;

public final class ActivityAlertDialogClickListener implements View.OnClickListener {

    public AbstractActivity activity;
    public CustomAlertDialogWithIcon dialog;

    static {
        Loader.l(759427455);
    }

    private static native Object[] $csnogznemu$Bac741f25(AbstractActivity activity, CustomAlertDialogWithIcon dialog);

    private static native void $csnogznemu$Eac741f25(Object target, Object values);

    /**
     * Arguments go to $csnogznemu$Bac741f25 activity first and dialog second, matching the field
     * declaration order.
     */
    public ActivityAlertDialogClickListener(AbstractActivity activity, CustomAlertDialogWithIcon dialog) {
        // Field values are prepared and assigned by native code
        Object[] values = $csnogznemu$Bac741f25(activity, dialog);
        $csnogznemu$Eac741f25(this, values);
    }

    @Override
    public final native void onClick(View v);
}
