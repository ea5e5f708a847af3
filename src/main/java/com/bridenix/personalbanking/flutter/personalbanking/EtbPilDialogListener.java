/*
 * Listens for dialog button presses on behalf of an EtbPilSdkActivity; field values are computed
 * and stored natively in the constructor, and onClick has a native body.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import android.content.DialogInterface;

import csnogznemu.Loader;

public final class EtbPilDialogListener implements DialogInterface.OnClickListener {

    public EtbPilSdkActivity activity;

    static {
        // Binds the native implementations of this class.
        Loader.l(-951892870);
    }

    private static native Object[] $csnogznemu$Baacef46c(EtbPilSdkActivity activity);

    private static native void $csnogznemu$Eaacef46c(Object target, Object values);

    public EtbPilDialogListener(EtbPilSdkActivity etbPilSdkActivity) {
        // Field values are produced and assigned by native code.
        Object[] values = $csnogznemu$Baacef46c(etbPilSdkActivity);
        $csnogznemu$Eaacef46c(this, values);
    }

    /**
     * The which argument identifies the pressed button, for example
     * DialogInterface.BUTTON_NEGATIVE (-2).
     */
    @Override
    public final native void onClick(DialogInterface dialogInterface, int which);
}
