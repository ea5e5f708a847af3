/*
 * Click handler holding a dialog, a SelfServiceIslamicCcActivity and a String. The constructor
 * hands all three, in that order, to a native method that returns field values. A second native
 * call then stores them on this listener before the native onClick can use them.
 */
package com.bridenix.personalbanking.selfserviceislamiccc;

import android.view.View;

import com.bridenix.personalbanking.common.widgets.CustomAlertDialogWithIcon;

import csnogznemu.Loader;

public final class DialogActivityClickListener implements View.OnClickListener {

    public CustomAlertDialogWithIcon dialog;

    public SelfServiceIslamicCcActivity activity;

    public String text;

    // Registers this class's native methods.
    static {
        Loader.l(-107249941);
    }

    private static native Object[] $csnogznemu$B5d431625(CustomAlertDialogWithIcon dialog, SelfServiceIslamicCcActivity activity,
            String text);

    private static native void $csnogznemu$E5d431625(Object target, Object values);

    public DialogActivityClickListener(CustomAlertDialogWithIcon dialog, SelfServiceIslamicCcActivity activity, String text) {
        // Field values are prepared and assigned by native code.
        Object[] fieldValues = $csnogznemu$B5d431625(dialog, activity, text);
        $csnogznemu$E5d431625(this, fieldValues);
    }

    @Override
    public final native void onClick(View v);

}
