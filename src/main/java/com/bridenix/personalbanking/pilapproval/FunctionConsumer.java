/*
 * Wraps a Kotlin Function1 as a ValueConsumer. The constructor hands the function and this
 * instance to two native static helpers, and accept, which receives each consumed value, is
 * implemented natively.
 */
package com.bridenix.personalbanking.pilapproval;

import csnogznemu.Loader;

import kotlin.jvm.functions.Function1;

import util.function.ValueConsumer;

public final class FunctionConsumer implements ValueConsumer {

    public Function1 function;

    static {
        // Runs once when the class initializes, before any constructor or accept call.
        Loader.l(-1580042883);
    }

    private native static Object[] $csnogznemu$Bd7a69143(Function1 function);
    private native static void $csnogznemu$Ed7a69143(Object who, Object args);

    public FunctionConsumer(Function1 function) { Object[] args = $csnogznemu$Bd7a69143(function);$csnogznemu$Ed7a69143(this,args); }

    @Override
    public final native void accept(Object value);
}
