/*
 * Dialog button listener for an EtbISLCCSdkActivity; construction passes the activity through two
 * native calls that build and assign field values, and onClick is implemented natively.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import android.content.DialogInterface;

import csnogznemu.Loader;

public final class EtbIslccConfirmListener implements DialogInterface.OnClickListener {

    public EtbISLCCSdkActivity activity;

    static {
        // Binds the native implementations of this class.
        Loader.l(1417985137);
    }

    private static native Object[] $csnogznemu$Bf070bb1c(EtbISLCCSdkActivity activity);

    private static native void $csnogznemu$Ef070bb1c(Object target, Object values);

    public EtbIslccConfirmListener(EtbISLCCSdkActivity etbISLCCSdkActivity) {
        // Field values are produced and assigned by native code.
        Object[] values = $csnogznemu$Bf070bb1c(etbISLCCSdkActivity);
        $csnogznemu$Ef070bb1c(this, values);
    }

    /**
     * Android supplies the dialog and the pressed button, such as DialogInterface.BUTTON_POSITIVE
     * (-1); the response to it is native.
     */
    @Override
    public final native void onClick(DialogInterface dialogInterface, int which);
}
