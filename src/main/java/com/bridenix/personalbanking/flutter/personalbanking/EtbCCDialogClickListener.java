/*
 * Handles clicks on a dialog shown for an EtbCCSdkActivity. Its native onClick receives the dialog
 * and the pressed button.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import android.content.DialogInterface;

import csnogznemu.Loader;

public final class EtbCCDialogClickListener implements DialogInterface.OnClickListener {

    public EtbCCSdkActivity etbCCSdkActivity;

    // Binds the native method implementations of this class.
    static {
        Loader.l(1527325121);
    }

    private static native Object[] $csnogznemu$Be7b2ba05(EtbCCSdkActivity activity);

    private static native void $csnogznemu$Ee7b2ba05(Object instance, Object state);

    /**
     * The first native call returns state built from the activity, and the second applies it to
     * this listener, which gives etbCCSdkActivity its value.
     */
    public EtbCCDialogClickListener(EtbCCSdkActivity instance) {
        Object[] os = $csnogznemu$Be7b2ba05(instance);
        $csnogznemu$Ee7b2ba05(this, os);
    }

    @Override
    public final native void onClick(DialogInterface dialogInterface, int i);
}
