/*
 * Reacts to a button press on a dialog for an EtbISLCCSdkActivity; Java only builds the object,
 * while field setup and the click handling both run natively.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import android.content.DialogInterface;

import csnogznemu.Loader;

public final class EtbIslccDialogListener implements DialogInterface.OnClickListener {

    public EtbISLCCSdkActivity activity;

    static {
        // Binds the native implementations of this class.
        Loader.l(-1354785334);
    }

    private static native Object[] $csnogznemu$Beebbe27d(EtbISLCCSdkActivity activity);

    private static native void $csnogznemu$Eeebbe27d(Object target, Object values);

    public EtbIslccDialogListener(EtbISLCCSdkActivity etbISLCCSdkActivity) {
        // Field values are produced and assigned by native code.
        Object[] values = $csnogznemu$Beebbe27d(etbISLCCSdkActivity);
        // Runs second because it takes the array returned by the call above as its input.
        $csnogznemu$Eeebbe27d(this, values);
    }

    @Override
    public final native void onClick(DialogInterface dialogInterface, int which);
}
