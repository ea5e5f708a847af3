/*
 * Holds a Kotlin Function0 and implements View.OnClickListener with a native onClick. The
 * constructor feeds the function to one native call, and a second native call binds the returned
 * array to this.
 */
package com.bridenix.personalbanking.lspinsurance;

import android.view.View;

import csnogznemu.Loader;

import kotlin.jvm.functions.Function0;

public final class InsuranceFunctionClickListener implements View.OnClickListener {

	static {
		Loader.l(-2036522237);
	}

	public Function0 action;

	private static native Object[] $csnogznemu$B5ba08af6(Function0 action);
	private static native void $csnogznemu$E5ba08af6(Object state0, Object state1);

	public InsuranceFunctionClickListener(Function0 action) {
		// fields are assigned by the native side
		Object[] _s = $csnogznemu$B5ba08af6(action);
		$csnogznemu$E5ba08af6(this, _s);
	}

	@Override
	public final native void onClick(View view);
}
