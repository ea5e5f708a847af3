/*
 * Second dialog click listener for an NtbPilSdkActivity, shaped like NtbPilDialogClickListener.
 * Its native onClick decides what a press does.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import android.content.DialogInterface;

import csnogznemu.Loader;

public final class NtbPilDialogClickHandler implements DialogInterface.OnClickListener {

    public NtbPilSdkActivity ntbPilSdkActivity;

    // Binds the native method implementations of this class.
    static {
        Loader.l(217174461);
    }

    private static native Object[] $csnogznemu$B6afb989b(NtbPilSdkActivity activity);

    private static native void $csnogznemu$E6afb989b(Object instance, Object state);

    /**
     * Setup runs in two native steps: the activity becomes a state array, and then that array is
     * applied to this instance. Nothing in Java assigns the field.
     */
    public NtbPilDialogClickHandler(NtbPilSdkActivity instance) {
        Object[] os = $csnogznemu$B6afb989b(instance);
        $csnogznemu$E6afb989b(this, os);
    }

    /**
     * Android calls this with the dialog and which, either a button constant such as
     * DialogInterface.BUTTON_POSITIVE or a list position.
     */
    @Override
    public final native void onClick(DialogInterface dialogInterface, int i);
}
