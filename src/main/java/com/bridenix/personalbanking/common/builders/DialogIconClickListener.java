/*
 * Click handler carrying an icon dialog and an activity; the constructor hands both to a native
 * call that builds an array and then to a second that applies it to this instance, with onClick
 * native.
 */
package com.bridenix.personalbanking.common.builders;

import android.view.View;

import com.bridenix.personalbanking.common.widgets.CustomAlertDialogWithIcon;

import csnogznemu.Loader;

public final class DialogIconClickListener implements View.OnClickListener {
    public CustomAlertDialogWithIcon dialogIcon;

    public AbstractActivity activity;

    static {
        // Registers the native implementations of this class.
        Loader.l(485698543);
    }

    @Override
    public final native void onClick(View view);

    public DialogIconClickListener(CustomAlertDialogWithIcon dialogIcon, AbstractActivity activity) {
        // The native pair packs the arguments and assigns them to this instance.
        Object[] state = $csnogznemu$B4202c966(dialogIcon, activity);
        // Must follow the first native call, since it uses that call's array.
        $csnogznemu$E4202c966(this, state);
    }

    private static native Object[] $csnogznemu$B4202c966(CustomAlertDialogWithIcon dialogIcon,
            AbstractActivity activity);

    private static native void $csnogznemu$E4202c966(Object target, Object args);
}
