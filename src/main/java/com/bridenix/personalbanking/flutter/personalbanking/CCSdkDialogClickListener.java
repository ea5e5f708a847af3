/*
 * Dialog click listener for a CCSdkActivity, constructed and run through native methods.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import android.content.DialogInterface;

import csnogznemu.Loader;

public final class CCSdkDialogClickListener implements DialogInterface.OnClickListener {
    public CCSdkActivity activity;

    /**
     * Receives the dialog and the index of the pressed button; no Java code here branches on
     * either one.
     */
    @Override
    public final native void onClick(DialogInterface dialog, int which);

    static {
        Loader.l(473467061);
    }

    private static native Object[] $csnogznemu$Bce8755e5(CCSdkActivity $self);

    private static native void $csnogznemu$Ece8755e5(Object $self, Object $state);

    public CCSdkDialogClickListener(CCSdkActivity activity) {
        Object[] $state = $csnogznemu$Bce8755e5(activity);
        $csnogznemu$Ece8755e5(this, $state);
    }

}
