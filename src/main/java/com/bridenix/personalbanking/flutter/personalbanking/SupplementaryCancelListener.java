/*
 * Second dialog listener for a SupplementarySdkActivity, built the same way: the constructor
 * routes the activity through a native value producer and setter, and clicks are handled natively.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import android.content.DialogInterface;

import csnogznemu.Loader;

public final class SupplementaryCancelListener implements DialogInterface.OnClickListener {

    /**
     * Public and mutable, yet assigned by no Java statement here; its value comes from the native
     * setter.
     */
    public SupplementarySdkActivity activity;

    static {
        // Binds the native implementations of this class.
        Loader.l(116488738);
    }

    private static native Object[] $csnogznemu$B2cb5194e(SupplementarySdkActivity activity);

    private static native void $csnogznemu$E2cb5194e(Object target, Object values);

    public SupplementaryCancelListener(SupplementarySdkActivity supplementarySdkActivity) {
        // Field values are produced and assigned by native code.
        Object[] values = $csnogznemu$B2cb5194e(supplementarySdkActivity);
        $csnogznemu$E2cb5194e(this, values);
    }

    @Override
    public final native void onClick(DialogInterface dialogInterface, int which);
}
