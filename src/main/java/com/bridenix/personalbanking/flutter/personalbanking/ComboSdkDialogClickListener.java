/*
 * Handles a button click on a dialog for a ComboSdkActivity. The field setup and the onClick
 * behaviour are both in native methods.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import android.content.DialogInterface;

import csnogznemu.Loader;

public final class ComboSdkDialogClickListener implements DialogInterface.OnClickListener {

    public ComboSdkActivity comboSdkActivity;

    // Binds the native method implementations of this class.
    static {
        Loader.l(24483705);
    }

    private static native Object[] $csnogznemu$B131b63dc(ComboSdkActivity activity);

    private static native void $csnogznemu$E131b63dc(Object instance, Object state);

    /**
     * The first native call builds a state array from the activity, and the second applies that
     * array to this instance. No Java line here assigns comboSdkActivity.
     */
    public ComboSdkDialogClickListener(ComboSdkActivity instance) {
        Object[] os = $csnogznemu$B131b63dc(instance);
        $csnogznemu$E131b63dc(this, os);
    }

    @Override
    public final native void onClick(DialogInterface dialogInterface, int i);
}
