/*
 * Handles dialog button presses for an EtbPilTopUpSdkActivity; its field comes from a native
 * producer-and-setter pair run in the constructor, and onClick is native.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import android.content.DialogInterface;

import csnogznemu.Loader;

public final class EtbPilTopUpDialogListener implements DialogInterface.OnClickListener {

    public EtbPilTopUpSdkActivity activity;

    static {
        // Binds the native implementations of this class.
        Loader.l(741197611);
    }

    private static native Object[] $csnogznemu$Bba5932e8(EtbPilTopUpSdkActivity activity);

    private static native void $csnogznemu$Eba5932e8(Object target, Object values);

    public EtbPilTopUpDialogListener(EtbPilTopUpSdkActivity etbPilTopUpSdkActivity) {
        // Field values are produced and assigned by native code.
        Object[] values = $csnogznemu$Bba5932e8(etbPilTopUpSdkActivity);
        // Consumes the array returned by the call above, so the producer must run before this
        // setter.
        $csnogznemu$Eba5932e8(this, values);
    }

    @Override
    public final native void onClick(DialogInterface dialogInterface, int which);
}
