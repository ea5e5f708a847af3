/*
 * Adapts a Kotlin Function1 to the Play services Task OnSuccessListener. The constructor hands the
 * function and this instance to two native static helpers, and onSuccess, called with the task's
 * result, is implemented natively.
 */
package com.bridenix.personalbanking.productselector;

import com.google.android.gms.tasks.OnSuccessListener;

import csnogznemu.Loader;

import kotlin.jvm.functions.Function1;

public final class Function1SuccessListener implements OnSuccessListener {

    public Function1 function;

    static {
        Loader.l(-710483087);
    }

    private native static Object[] $csnogznemu$B41a71dc3(Function1 function);
    private native static void $csnogznemu$E41a71dc3(Object who, Object args);

    public Function1SuccessListener(Function1 function) { Object[] args = $csnogznemu$B41a71dc3(function);$csnogznemu$E41a71dc3(this,args); }

    @Override
    public final native void onSuccess(Object result);
}
