package com.bridenix.personalbanking.selfservice;

import com.google.android.gms.tasks.OnSuccessListener;

import csnogznemu.Loader;

import kotlin.jvm.functions.Function1;

/**
 * Play services task success listener that wraps a Kotlin Function1. The constructor passes the
 * callback through two native steps, the first returning an array that the second stores on this
 * instance. onSuccess is native and receives the result as Object, because the interface is used
 * here without a type argument.
 */
public final class TaskSuccessListener implements OnSuccessListener {
    public Function1 callback;

    static {
        Loader.l(-839931147);
    }

    private static native Object[] $csnogznemu$Ba85d1524(Function1 callback);

    private static native void $csnogznemu$Ea85d1524(Object listener, Object state);

    public TaskSuccessListener(Function1 callback) {
        // Captured values are packed and stored on this instance by native code.
        Object[] os = $csnogznemu$Ba85d1524(callback);
        $csnogznemu$Ea85d1524(this, os);
    }

    @Override
    public final native void onSuccess(Object result);
}
