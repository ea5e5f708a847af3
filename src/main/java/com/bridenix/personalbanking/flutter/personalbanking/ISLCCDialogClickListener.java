/*
 * Dialog click listener for an ISLCCSdkActivity; its onClick and its constructor work both go
 * through native methods.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import android.content.DialogInterface;

import csnogznemu.Loader;

public final class ISLCCDialogClickListener implements DialogInterface.OnClickListener {
    public ISLCCSdkActivity activity;

    @Override
    public final native void onClick(DialogInterface dialog, int which);

    static {
        Loader.l(-2021629678);
    }

    private static native Object[] $csnogznemu$B13ac0d4a(ISLCCSdkActivity $self);

    private static native void $csnogznemu$E13ac0d4a(Object $self, Object $state);

    public ISLCCDialogClickListener(ISLCCSdkActivity activity) {
        // Builds a state array from the activity, then hands it with this instance to the second
        // native step.
        Object[] $state = $csnogznemu$B13ac0d4a(activity);
        $csnogznemu$E13ac0d4a(this, $state);
    }

}
