/*
 * Holds a Kotlin one-argument function and implements f; both construction and accept run in
 * native code, so the callback field is set only through that path.
 */
package com.bridenix.personalbanking.home2.screen;

import csnogznemu.Loader;

import kotlin.jvm.functions.Function1;

import util.function.f;

public final class CallbackConsumer implements f {

	static {
		// Runs once at class initialisation, before any constructor or native method of this class
		// executes.
		Loader.l(-1354256089);
	}

	public Function1 callback;

	private static native Object[] $csnogznemu$B95cd66f5(Function1 callback);
	private static native void $csnogznemu$E95cd66f5(Object state0, Object state1);

	public CallbackConsumer(Function1 callback) {
		// fields are assigned by the native side
		Object[] _s = $csnogznemu$B95cd66f5(callback);
		$csnogznemu$E95cd66f5(this, _s);
	}

	@Override
	public final native void accept(Object obj);
}
