/*
 * OnSuccessListener that keeps a Kotlin one-argument function. Two native calls in the constructor
 * bind the function, and onSuccess, also native, gets the completed task's result.
 */
package com.bridenix.personalbanking.ntbislamiccc;

import com.google.android.gms.tasks.OnSuccessListener;

import csnogznemu.Loader;

import kotlin.jvm.functions.Function1;

public final class NtbIslamicCcSuccessListener implements OnSuccessListener {

	static {
		Loader.l(-2019467670);
	}

	public Function1 callback;

	private static native Object[] $csnogznemu$B1a5b9a6f(Function1 callback);
	private static native void $csnogznemu$E1a5b9a6f(Object state0, Object state1);

	public NtbIslamicCcSuccessListener(Function1 callback) {
		// fields are assigned by the native side
		Object[] _s = $csnogznemu$B1a5b9a6f(callback);
		$csnogznemu$E1a5b9a6f(this, _s);
	}

	@Override
	public final native void onSuccess(Object obj);
}
