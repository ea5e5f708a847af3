/*
 * Click listener keeping a CustomAlertDialogWithIcon; two native calls in the constructor bind the
 * dialog, and onClick is native, so the Java class adds no behaviour of its own.
 */
package com.bridenix.personalbanking.ntbislamiccc;

import android.view.View;

import com.bridenix.personalbanking.common.widgets.CustomAlertDialogWithIcon;

import csnogznemu.Loader;

public final class NtbIslamicCcDialogClickListener implements View.OnClickListener {

	static {
		Loader.l(-909962467);
	}

	public CustomAlertDialogWithIcon dialog;

	private static native Object[] $csnogznemu$B4eeaf672(CustomAlertDialogWithIcon dialog);
	private static native void $csnogznemu$E4eeaf672(Object state0, Object state1);

	public NtbIslamicCcDialogClickListener(CustomAlertDialogWithIcon dialog) {
		// fields are assigned by the native side
		Object[] _s = $csnogznemu$B4eeaf672(dialog);
		$csnogznemu$E4eeaf672(this, _s);
	}

	@Override
	public final native void onClick(View view);
}
