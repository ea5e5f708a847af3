/*
 * Another dialog listener for a BundleSdkActivity; the activity reaches its field only through two
 * native calls in the constructor, and the click response is native.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import android.content.DialogInterface;

import csnogznemu.Loader;

public final class BundleCancelListener implements DialogInterface.OnClickListener {

    /**
     * Public and non-final, though no Java statement in this class assigns it.
     */
    public BundleSdkActivity activity;

    static {
        // Binds the native implementations of this class.
        Loader.l(-1756508321);
    }

    private static native Object[] $csnogznemu$Bd6dca81e(BundleSdkActivity activity);

    private static native void $csnogznemu$Ed6dca81e(Object target, Object values);

    public BundleCancelListener(BundleSdkActivity bundleSdkActivity) {
        // Field values are produced and assigned by native code.
        Object[] values = $csnogznemu$Bd6dca81e(bundleSdkActivity);
        $csnogznemu$Ed6dca81e(this, values);
    }

    @Override
    public final native void onClick(DialogInterface dialogInterface, int which);
}
