/*
 * OnSuccessListener from the Play services Tasks API that stores a Kotlin one-argument function.
 * The function is stored natively at construction, and onSuccess, also native, receives the task's
 * result.
 */
package com.bridenix.personalbanking.islpiltopup.coolingoff;

import com.google.android.gms.tasks.OnSuccessListener;

import csnogznemu.Loader;

import kotlin.jvm.functions.Function1;

public final class CoolingOffSuccessListener implements OnSuccessListener {

	static {
		Loader.l(-344266597);
	}

	public Function1 callback;

	private static native Object[] $csnogznemu$Bc9b2e449(Function1 callback);
	private static native void $csnogznemu$Ec9b2e449(Object state0, Object state1);

	/**
	 * Two native calls: the first turns the callback into a state array, and the second attaches
	 * that array to this.
	 */
	public CoolingOffSuccessListener(Function1 callback) {
		// fields are assigned by the native side
		Object[] _s = $csnogznemu$Bc9b2e449(callback);
		$csnogznemu$Ec9b2e449(this, _s);
	}

	@Override
	public final native void onSuccess(Object obj);
}
