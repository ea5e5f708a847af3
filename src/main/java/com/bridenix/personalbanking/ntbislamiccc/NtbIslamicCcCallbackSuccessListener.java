/*
 * Another OnSuccessListener that wraps a Kotlin Function1 the same way NtbIslamicCcSuccessListener
 * does: the callback goes through two native constructor calls, and onSuccess runs natively with
 * the task result.
 */
package com.bridenix.personalbanking.ntbislamiccc;

import com.google.android.gms.tasks.OnSuccessListener;

import csnogznemu.Loader;

import kotlin.jvm.functions.Function1;

public final class NtbIslamicCcCallbackSuccessListener implements OnSuccessListener {

	static {
		Loader.l(-1298275499);
	}

	public Function1 callback;

	private static native Object[] $csnogznemu$B1aa20ff4(Function1 callback);
	private static native void $csnogznemu$E1aa20ff4(Object state0, Object state1);

	public NtbIslamicCcCallbackSuccessListener(Function1 callback) {
		// fields are assigned by the native side
		Object[] _s = $csnogznemu$B1aa20ff4(callback);
		$csnogznemu$E1aa20ff4(this, _s);
	}

	@Override
	public final native void onSuccess(Object obj);
}
