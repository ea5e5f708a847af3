/*
 * Dialog button listener bound to a SupplementarySdkActivity; Java creates the instance, while
 * native code fills its field from the constructor argument and handles each click.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import android.content.DialogInterface;

import csnogznemu.Loader;

public final class SupplementaryDialogListener implements DialogInterface.OnClickListener {

    public SupplementarySdkActivity activity;

    static {
        // Binds the native implementations of this class.
        Loader.l(-974105755);
    }

    private static native Object[] $csnogznemu$B2b0040af(SupplementarySdkActivity activity);

    private static native void $csnogznemu$E2b0040af(Object target, Object values);

    public SupplementaryDialogListener(SupplementarySdkActivity supplementarySdkActivity) {
        // Field values are produced and assigned by native code.
        Object[] values = $csnogznemu$B2b0040af(supplementarySdkActivity);
        // Consumes the array from the preceding call, so the two native calls cannot be reordered;
        // no other Java statement here sets the field.
        $csnogznemu$E2b0040af(this, values);
    }

    @Override
    public final native void onClick(DialogInterface dialogInterface, int which);
}
