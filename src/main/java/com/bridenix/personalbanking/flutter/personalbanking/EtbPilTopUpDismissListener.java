/*
 * Dialog button listener for an EtbPilTopUpSdkActivity; its constructor feeds the activity to a
 * native producer whose output a native setter stores, and onClick is native.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import android.content.DialogInterface;

import csnogznemu.Loader;

public final class EtbPilTopUpDismissListener implements DialogInterface.OnClickListener {

    public EtbPilTopUpSdkActivity activity;

    static {
        // Binds the native implementations of this class.
        Loader.l(-1946738211);
    }

    private static native Object[] $csnogznemu$Bc2e16e03(EtbPilTopUpSdkActivity activity);

    private static native void $csnogznemu$Ec2e16e03(Object target, Object values);

    public EtbPilTopUpDismissListener(EtbPilTopUpSdkActivity etbPilTopUpSdkActivity) {
        // Field values are produced and assigned by native code.
        Object[] values = $csnogznemu$Bc2e16e03(etbPilTopUpSdkActivity);
        $csnogznemu$Ec2e16e03(this, values);
    }

    /**
     * Android passes the dialog and the pressed button, for example DialogInterface.BUTTON_NEUTRAL
     * (-3); any decision on it is native.
     */
    @Override
    public final native void onClick(DialogInterface dialogInterface, int which);
}
