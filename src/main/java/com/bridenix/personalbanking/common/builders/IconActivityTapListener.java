/*
 * Tap handler carrying a CustomAlertDialogWithIcon and an activity; the constructor gives both,
 * dialog first, to one native call and the resulting array to a second with this instance, while
 * onClick is native.
 */
package com.bridenix.personalbanking.common.builders;

import android.view.View;

import com.bridenix.personalbanking.common.widgets.CustomAlertDialogWithIcon;

import csnogznemu.Loader;

public final class IconActivityTapListener implements View.OnClickListener {
    public CustomAlertDialogWithIcon dialogIcon;

    public AbstractActivity activity;

    static {
        // Registers the native implementations of this class.
        Loader.l(-1439376362);
    }

    @Override
    public final native void onClick(View view);

    /**
     * If Loader.l throws during class setup, this constructor and all later uses of the class
     * fail.
     */
    public IconActivityTapListener(CustomAlertDialogWithIcon dialogIcon, AbstractActivity activity) {
        // The native pair packs the arguments and assigns them to this instance.
        Object[] state = $csnogznemu$B41d882e3(dialogIcon, activity);
        $csnogznemu$E41d882e3(this, state);
    }

    private static native Object[] $csnogznemu$B41d882e3(CustomAlertDialogWithIcon dialogIcon,
            AbstractActivity activity);

    private static native void $csnogznemu$E41d882e3(Object target, Object args);
}
