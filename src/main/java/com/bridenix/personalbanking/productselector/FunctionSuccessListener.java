/*
 * Adapts a Kotlin Function1 to the Play services Task OnSuccessListener. The constructor hands the
 * function and this instance to two native static helpers, and onSuccess, called with the task's
 * result, is implemented natively.
 */
package com.bridenix.personalbanking.productselector;

import com.google.android.gms.tasks.OnSuccessListener;

import csnogznemu.Loader;

import kotlin.jvm.functions.Function1;

public final class FunctionSuccessListener implements OnSuccessListener {

    public Function1 function;

    static {
        Loader.l(1440271432);
    }

    private native static Object[] $csnogznemu$B413661bb(Function1 function);
    private native static void $csnogznemu$E413661bb(Object who, Object args);

    public FunctionSuccessListener(Function1 function) { Object[] args = $csnogznemu$B413661bb(function);$csnogznemu$E413661bb(this,args); }

    @Override
    public final native void onSuccess(Object result);
}
