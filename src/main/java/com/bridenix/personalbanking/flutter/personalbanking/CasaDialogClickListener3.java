/*
 * Dialog click listener for a CasaSdkActivity whose onClick body and constructor work are native;
 * the activity field is its only declared state.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import android.content.DialogInterface;

import csnogznemu.Loader;

public final class CasaDialogClickListener3 implements DialogInterface.OnClickListener {
    public CasaSdkActivity activity;

    @Override
    public final native void onClick(DialogInterface dialog, int which);

    static {
        // Runs once at class initialization, so it comes before every native call in this class.
        Loader.l(552406431);
    }

    private static native Object[] $csnogznemu$Bb18ac217(CasaSdkActivity $self);

    private static native void $csnogznemu$Eb18ac217(Object $self, Object $state);

    public CasaDialogClickListener3(CasaSdkActivity activity) {
        Object[] $state = $csnogznemu$Bb18ac217(activity);
        $csnogznemu$Eb18ac217(this, $state);
    }

}
