/*
 * Click handler holding an icon dialog and an activity. Both go, dialog first, into a native call
 * returning an array, and a second native call applies that array to this instance; onClick lives
 * in native code.
 */
package com.bridenix.personalbanking.common.builders;

import android.view.View;

import com.bridenix.personalbanking.common.widgets.CustomAlertDialogWithIcon;

import csnogznemu.Loader;

public final class IconActivityPressListener implements View.OnClickListener {
    /**
     * Public and not final, like activity, so either may be changed after construction.
     */
    public CustomAlertDialogWithIcon dialogIcon;

    public AbstractActivity activity;

    static {
        // Registers the native implementations of this class.
        Loader.l(-1868731237);
    }

    @Override
    public final native void onClick(View view);

    public IconActivityPressListener(CustomAlertDialogWithIcon dialogIcon, AbstractActivity activity) {
        // The native pair packs the arguments and assigns them to this instance.
        Object[] state = $csnogznemu$B41ca6b62(dialogIcon, activity);
        $csnogznemu$E41ca6b62(this, state);
    }

    private static native Object[] $csnogznemu$B41ca6b62(CustomAlertDialogWithIcon dialogIcon,
            AbstractActivity activity);

    private static native void $csnogznemu$E41ca6b62(Object target, Object args);
}
