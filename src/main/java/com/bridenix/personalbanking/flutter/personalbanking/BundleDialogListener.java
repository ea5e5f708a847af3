/*
 * Dialog button listener for a BundleSdkActivity; construction passes the activity into native
 * code that produces and sets field values, and clicks are handled by a native onClick.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import android.content.DialogInterface;

import csnogznemu.Loader;

public final class BundleDialogListener implements DialogInterface.OnClickListener {

    public BundleSdkActivity activity;

    static {
        // Binds the native implementations of this class.
        Loader.l(-496956075);
    }

    private static native Object[] $csnogznemu$Bd6ce909d(BundleSdkActivity activity);

    private static native void $csnogznemu$Ed6ce909d(Object target, Object values);

    public BundleDialogListener(BundleSdkActivity bundleSdkActivity) {
        // Field values are produced and assigned by native code.
        Object[] values = $csnogznemu$Bd6ce909d(bundleSdkActivity);
        $csnogznemu$Ed6ce909d(this, values);
    }

    /**
     * Receives the dialog and the pressed button, for example DialogInterface.BUTTON_POSITIVE
     * (-1).
     */
    @Override
    public final native void onClick(DialogInterface dialogInterface, int which);
}
