/*
 * Dialog click listener holding an ISLBundleSdkActivity; both its onClick body and its
 * construction run in native code.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import android.content.DialogInterface;

import csnogznemu.Loader;

public final class ISLBundleCancelClickListener implements DialogInterface.OnClickListener {
    public ISLBundleSdkActivity activity;

    /**
     * Gets the dialog and the pressed button index; nothing on the Java side reads them.
     */
    @Override
    public final native void onClick(DialogInterface dialog, int which);

    static {
        Loader.l(-968562102);
    }

    private static native Object[] $csnogznemu$Baffb006d(ISLBundleSdkActivity $self);

    private static native void $csnogznemu$Eaffb006d(Object $self, Object $state);

    public ISLBundleCancelClickListener(ISLBundleSdkActivity activity) {
        Object[] $state = $csnogznemu$Baffb006d(activity);
        $csnogznemu$Eaffb006d(this, $state);
    }

}
