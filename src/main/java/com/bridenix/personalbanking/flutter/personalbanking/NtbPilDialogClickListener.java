/*
 * Handles a dialog button click on behalf of an NtbPilSdkActivity. Construction and the click
 * response both go through native methods.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import android.content.DialogInterface;

import csnogznemu.Loader;

public final class NtbPilDialogClickListener implements DialogInterface.OnClickListener {

    public NtbPilSdkActivity ntbPilSdkActivity;

    // Binds the native method implementations of this class.
    static {
        Loader.l(1758474623);
    }

    private static native Object[] $csnogznemu$B6946bffc(NtbPilSdkActivity activity);

    private static native void $csnogznemu$E6946bffc(Object instance, Object state);

    /**
     * The activity goes to the first native call, which returns a state array. The second call
     * applies that array to this object, because no Java code here sets ntbPilSdkActivity.
     */
    public NtbPilDialogClickListener(NtbPilSdkActivity instance) {
        Object[] os = $csnogznemu$B6946bffc(instance);
        $csnogznemu$E6946bffc(this, os);
    }

    @Override
    public final native void onClick(DialogInterface dialogInterface, int i);
}
