/*
 * Wraps a Kotlin Function1 as a ValueConsumer. The constructor hands the function and this
 * instance to two native static helpers, and accept, which receives each consumed value, runs
 * natively.
 */
package com.bridenix.personalbanking.portfoliostatement;

import csnogznemu.Loader;

import kotlin.jvm.functions.Function1;

import util.function.ValueConsumer;

public final class PortfolioFunctionConsumer implements ValueConsumer {

    public Function1 function;

    static {
        // Runs once at class initialization, before any constructor or accept call.
        Loader.l(872949667);
    }

    private native static Object[] $csnogznemu$B2f5f46ca(Function1 function);
    private native static void $csnogznemu$E2f5f46ca(Object who, Object args);

    public PortfolioFunctionConsumer(Function1 function) { Object[] args = $csnogznemu$B2f5f46ca(function);$csnogznemu$E2f5f46ca(this,args); }

    @Override
    public final native void accept(Object value);
}
