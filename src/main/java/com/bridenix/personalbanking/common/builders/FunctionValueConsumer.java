/*
 * Wraps a Kotlin Function1 as an na.f whose accept is native; the constructor routes the function
 * through two native calls, first building an array, then applying it to this instance.
 */
package com.bridenix.personalbanking.common.builders;

import csnogznemu.Loader;

import kotlin.jvm.functions.Function1;

public final class FunctionValueConsumer implements na.f {
    /**
     * Public and not final, so callers can swap it later.
     */
    public Function1 function;

    static {
        // Registers the native implementations of this class.
        Loader.l(-236513010);
    }

    @Override
    public final native void accept(Object value);

    public FunctionValueConsumer(Function1 function) {
        // The native pair packs the arguments and assigns them to this instance.
        Object[] state = $csnogznemu$B5ec451d8(function);
        $csnogznemu$E5ec451d8(this, state);
    }

    private static native Object[] $csnogznemu$B5ec451d8(Function1 function);

    private static native void $csnogznemu$E5ec451d8(Object target, Object args);
}
