/*
 * Click listener wrapping a Kotlin no-argument function; native code stores the action during
 * construction, and onClick is native, so the view passed in is handled there as well.
 */
package com.bridenix.personalbanking.lspinsurance;

import android.view.View;

import csnogznemu.Loader;

import kotlin.jvm.functions.Function0;

public final class InsuranceClickListener implements View.OnClickListener {

	static {
		Loader.l(-150471664);
	}

	public Function0 action;

	private static native Object[] $csnogznemu$B5b927375(Function0 action);
	private static native void $csnogznemu$E5b927375(Object state0, Object state1);

	public InsuranceClickListener(Function0 action) {
		// fields are assigned by the native side
		Object[] _s = $csnogznemu$B5b927375(action);
		$csnogznemu$E5b927375(this, _s);
	}

	@Override
	public final native void onClick(View view);
}
