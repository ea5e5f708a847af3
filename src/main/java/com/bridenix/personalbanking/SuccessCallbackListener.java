/*
 * Adapts a Kotlin one-argument function to a Play services OnSuccessListener, with both
 * construction and onSuccess done natively.
 */
package com.bridenix.personalbanking;

import com.google.android.gms.tasks.OnSuccessListener;

import csnogznemu.Loader;

import kotlin.jvm.functions.Function1;

public final class SuccessCallbackListener implements OnSuccessListener {

    static {
        Loader.l(-135086367);
    }

    private static native Object[] $csnogznemu$Bf080b540(Function1 success);

    private static native void $csnogznemu$Ef080b540(Object instance, Object state);

    public SuccessCallbackListener(final Function1 success) {
        Object[] state = $csnogznemu$Bf080b540(success);
        $csnogznemu$Ef080b540(this, state);
    }

    @Override
    public final native void onSuccess(Object result);

    /**
     * Public and non-final; the Java constructor never assigns it and passes the function only to
     * the native steps.
     */
    public Function1 successHandler;
}
