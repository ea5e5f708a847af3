/*
 * Adapts a Kotlin Function1 to the na.f interface. accept has no Java body, and the constructor
 * passes the function to a static native method instead of assigning the public field itself.
 */
package com.bridenix.personalbanking.common.builders;

import csnogznemu.Loader;

import kotlin.jvm.functions.Function1;

public final class FunctionConsumer implements na.f {
    public Function1 function;

    static {
        Loader.l(-2114137123);
    }

    private static native Object[] $csnogznemu$B5c4a302b(Function1 function);

    private static native void $csnogznemu$E5c4a302b(Object target, Object values);

    public FunctionConsumer(Function1 function) {
        // Field values are prepared and assigned by native code
        Object[] values = $csnogznemu$B5c4a302b(function);
        $csnogznemu$E5c4a302b(this, values);
    }

    @Override
    public final native void accept(Object value);
}
