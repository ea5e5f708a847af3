/*
 * Listens for dialog button presses for a CCSdkActivity; field setup in the constructor and the
 * click response both happen in native methods.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import android.content.DialogInterface;

import csnogznemu.Loader;

public final class CCDialogListener implements DialogInterface.OnClickListener {

    public CCSdkActivity activity;

    static {
        // Binds the native implementations of this class.
        Loader.l(675998007);
    }

    private static native Object[] $csnogznemu$Bce4ef7e1(CCSdkActivity activity);

    private static native void $csnogznemu$Ece4ef7e1(Object target, Object values);

    public CCDialogListener(CCSdkActivity cCSdkActivity) {
        // Field values are produced and assigned by native code.
        Object[] values = $csnogznemu$Bce4ef7e1(cCSdkActivity);
        // Takes the array from the call above, so the producer must run first.
        $csnogznemu$Ece4ef7e1(this, values);
    }

    @Override
    public final native void onClick(DialogInterface dialogInterface, int which);
}
