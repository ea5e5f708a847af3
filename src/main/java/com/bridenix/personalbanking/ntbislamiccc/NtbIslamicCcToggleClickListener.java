/*
 * Click listener holding a boolean flag and a ProductSelectorIslamicCcActivity; construction
 * passes both to native code, and onClick is native.
 */
package com.bridenix.personalbanking.ntbislamiccc;

import android.view.View;

import csnogznemu.Loader;

public final class NtbIslamicCcToggleClickListener implements View.OnClickListener {

	static {
		Loader.l(882921667);
	}

	public boolean enabled;
	public ProductSelectorIslamicCcActivity activity;

	/**
	 * The boolean is passed as a primitive alongside the activity; the returned Object array
	 * carries the state for the second call.
	 */
	private static native Object[] $csnogznemu$Bad0622af(boolean enabled, ProductSelectorIslamicCcActivity activity);
	private static native void $csnogznemu$Ead0622af(Object state0, Object state1);

	public NtbIslamicCcToggleClickListener(boolean enabled, ProductSelectorIslamicCcActivity activity) {
		// fields are assigned by the native side
		Object[] _s = $csnogznemu$Bad0622af(enabled, activity);
		$csnogznemu$Ead0622af(this, _s);
	}

	@Override
	public final native void onClick(View view);
}
