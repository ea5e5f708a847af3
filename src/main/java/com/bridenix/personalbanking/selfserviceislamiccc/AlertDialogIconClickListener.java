/*
 * Click handler tied to a CustomAlertDialogWithIcon rather than an activity. The dialog goes to a
 * native method that returns field values, a second native call stores them on this listener, and
 * onClick is native.
 */
package com.bridenix.personalbanking.selfserviceislamiccc;

import android.view.View;

import com.bridenix.personalbanking.common.widgets.CustomAlertDialogWithIcon;

import csnogznemu.Loader;

public final class AlertDialogIconClickListener implements View.OnClickListener {

    public CustomAlertDialogWithIcon dialog;

    // Registers this class's native methods.
    static {
        Loader.l(1686340617);
    }

    private static native Object[] $csnogznemu$B4673cac2(CustomAlertDialogWithIcon dialog);

    /**
     * Both parameters are typed Object, so the compiler does not check that the array matches this
     * class's fields.
     */
    private static native void $csnogznemu$E4673cac2(Object target, Object values);

    public AlertDialogIconClickListener(CustomAlertDialogWithIcon dialog) {
        // Field values are prepared and assigned by native code.
        Object[] fieldValues = $csnogznemu$B4673cac2(dialog);
        $csnogznemu$E4673cac2(this, fieldValues);
    }

    @Override
    public final native void onClick(View v);

}
