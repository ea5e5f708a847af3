package com.bridenix.personalbanking.selfservice;

import csnogznemu.Loader;

import kotlin.jvm.functions.Function1;

import util.function.f;

/**
 * Implements f's accept(Object) natively around a Kotlin Function1 callback. The constructor hands
 * the callback to a native method, then passes the returned array with this instance to a second
 * one. Loader.l runs once in the static block.
 */
public final class ResultConsumer implements f {
    public Function1 callback;

    static {
        Loader.l(-969275738);
    }

    private static native Object[] $csnogznemu$Ba8794426(Function1 callback);

    private static native void $csnogznemu$Ea8794426(Object listener, Object state);

    public ResultConsumer(Function1 callback) {
        // Captured values are packed and stored on this instance by native code.
        Object[] os = $csnogznemu$Ba8794426(callback);
        $csnogznemu$Ea8794426(this, os);
    }

    @Override
    public final native void accept(Object result);
}
