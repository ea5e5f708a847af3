/*
 * Dialog click listener for an ISLBundleSdkActivity; its onClick body and its constructor work
 * both run natively.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import android.content.DialogInterface;

import csnogznemu.Loader;

public final class ISLBundleDialogClickListener implements DialogInterface.OnClickListener {
    public ISLBundleSdkActivity activity;

    /**
     * Called by Android with the dialog and the pressed button index; no Java code here inspects
     * them.
     */
    @Override
    public final native void onClick(DialogInterface dialog, int which);

    static {
        Loader.l(-452723698);
    }

    private static native Object[] $csnogznemu$Ba9279df1(ISLBundleSdkActivity $self);

    private static native void $csnogznemu$Ea9279df1(Object $self, Object $state);

    public ISLBundleDialogClickListener(ISLBundleSdkActivity activity) {
        Object[] $state = $csnogznemu$Ba9279df1(activity);
        $csnogznemu$Ea9279df1(this, $state);
    }

}
