/*
 * Click handler holding an icon dialog and an activity. The constructor passes both, dialog first,
 * to one native call, and a second native call applies the returned array to this instance; the
 * click itself is handled natively.
 */
package com.bridenix.personalbanking.common.builders;

import android.view.View;

import com.bridenix.personalbanking.common.widgets.CustomAlertDialogWithIcon;

import csnogznemu.Loader;

public final class IconDialogActivityClickListener implements View.OnClickListener {
    public CustomAlertDialogWithIcon dialogIcon;

    public AbstractActivity activity;

    static {
        // Registers the native implementations of this class.
        Loader.l(1608236660);
    }

    @Override
    public final native void onClick(View view);

    public IconDialogActivityClickListener(CustomAlertDialogWithIcon dialogIcon, AbstractActivity activity) {
        // The native pair packs the arguments and assigns them to this instance.
        Object[] state = $csnogznemu$B413d8058(dialogIcon, activity);
        // The second call takes the array from the first, so their order cannot change.
        $csnogznemu$E413d8058(this, state);
    }

    private static native Object[] $csnogznemu$B413d8058(CustomAlertDialogWithIcon dialogIcon,
            AbstractActivity activity);

    private static native void $csnogznemu$E413d8058(Object target, Object args);
}
