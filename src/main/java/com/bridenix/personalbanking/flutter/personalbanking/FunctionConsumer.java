/*
 * Implements na.f with a native accept(Object), holding a Kotlin one-argument function that native
 * code stores during construction.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import csnogznemu.Loader;

import kotlin.jvm.functions.Function1;

public final class FunctionConsumer implements na.f {
    /**
     * A Kotlin Function1 taking one argument; assigned by the native setter, not by Java code in
     * this class.
     */
    public Function1 function;

    static {
        // Binds the native implementations of this class.
        Loader.l(652716274);
    }

    private static native Object[] $csnogznemu$B2d1c3e26(Function1 function);

    private static native void $csnogznemu$E2d1c3e26(Object target, Object values);

    public FunctionConsumer(Function1 function1) {
        // Field values are produced and assigned by native code.
        Object[] values = $csnogznemu$B2d1c3e26(function1);
        $csnogznemu$E2d1c3e26(this, values);
    }

    @Override
    public final native void accept(Object obj);
}
