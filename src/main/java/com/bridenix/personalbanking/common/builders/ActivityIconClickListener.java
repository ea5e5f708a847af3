/*
 * Click handler holding an activity and an icon dialog; both go to a native call, a second native
 * call applies the returned array to this instance, and onClick runs natively.
 */
package com.bridenix.personalbanking.common.builders;

import android.view.View;

import com.bridenix.personalbanking.common.widgets.CustomAlertDialogWithIcon;

import csnogznemu.Loader;

public final class ActivityIconClickListener implements View.OnClickListener {
    public AbstractActivity activity;

    public CustomAlertDialogWithIcon dialogIcon;

    static {
        // Registers the native implementations of this class.
        Loader.l(1110859806);
    }

    @Override
    public final native void onClick(View view);

    public ActivityIconClickListener(AbstractActivity activity, CustomAlertDialogWithIcon dialogIcon) {
        // The native pair packs the arguments and assigns them to this instance.
        Object[] state = $csnogznemu$Baed211d0(activity, dialogIcon);
        $csnogznemu$Eaed211d0(this, state);
    }

    /**
     * Argument order here is activity, then dialog; swapping them at a call site would not
     * compile, since the two types differ.
     */
    private static native Object[] $csnogznemu$Baed211d0(AbstractActivity activity,
            CustomAlertDialogWithIcon dialogIcon);

    private static native void $csnogznemu$Eaed211d0(Object target, Object args);
}
