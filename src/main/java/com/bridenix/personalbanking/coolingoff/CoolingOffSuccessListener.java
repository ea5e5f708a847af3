/*
 * Adapts a Play services task success callback to a Kotlin Function1. The function is passed to
 * native code at construction, and onSuccess runs natively with the task result.
 */
package com.bridenix.personalbanking.coolingoff;

import com.google.android.gms.tasks.OnSuccessListener;

import csnogznemu.Loader;

import kotlin.jvm.functions.Function1;

public final class CoolingOffSuccessListener implements OnSuccessListener
{

    static {
        Loader.l(-892062561);
    }

    private static native Object[] $csnogznemu$Bc62f9439(Function1 p0);

    private static native void $csnogznemu$Ec62f9439(Object p0, Object p1);

    public CoolingOffSuccessListener(Function1 function) {
        Object[] os = $csnogznemu$Bc62f9439(function);
        $csnogznemu$Ec62f9439(this, os);
    }

    @Override
    public final native void onSuccess(Object it);

    /**
     * Assigned in no Java code shown, so it only holds the function if native construction stores
     * it.
     */
    public Function1 callback;

}
