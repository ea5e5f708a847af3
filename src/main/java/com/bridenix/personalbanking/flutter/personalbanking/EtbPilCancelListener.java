/*
 * Dialog listener for an EtbPilSdkActivity; the constructor gets field values from one native
 * method and stores them with another, and the button response is native.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import android.content.DialogInterface;

import csnogznemu.Loader;

public final class EtbPilCancelListener implements DialogInterface.OnClickListener {

    public EtbPilSdkActivity activity;

    static {
        // Binds the native implementations of this class.
        Loader.l(-1177072402);
    }

    private static native Object[] $csnogznemu$Bac83cd0b(EtbPilSdkActivity activity);

    private static native void $csnogznemu$Eac83cd0b(Object target, Object values);

    public EtbPilCancelListener(EtbPilSdkActivity etbPilSdkActivity) {
        // Field values are produced and assigned by native code.
        Object[] values = $csnogznemu$Bac83cd0b(etbPilSdkActivity);
        // The setter depends on the array returned just above, so the producer must run first.
        $csnogznemu$Eac83cd0b(this, values);
    }

    @Override
    public final native void onClick(DialogInterface dialogInterface, int which);
}
