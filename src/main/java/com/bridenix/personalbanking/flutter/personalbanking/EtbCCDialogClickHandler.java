package com.bridenix.personalbanking.flutter.personalbanking;

import android.content.DialogInterface;

import csnogznemu.Loader;

/**
 * Dialog click listener for an EtbCCSdkActivity, with its click response in a native onClick.
 */
public final class EtbCCDialogClickHandler implements DialogInterface.OnClickListener {

    public EtbCCSdkActivity etbCCSdkActivity;

    // Binds the native method implementations of this class.
    static {
        Loader.l(-807821994);
    }

    private static native Object[] $csnogznemu$Be7cee907(EtbCCSdkActivity activity);

    private static native void $csnogznemu$Ee7cee907(Object instance, Object state);

    /**
     * The activity is turned into a state array by one native call, and a second call applies that
     * array to this handler.
     */
    public EtbCCDialogClickHandler(EtbCCSdkActivity instance) {
        Object[] os = $csnogznemu$Be7cee907(instance);
        $csnogznemu$Ee7cee907(this, os);
    }

    @Override
    public final native void onClick(DialogInterface dialogInterface, int i);
}
