/*
 * Click listener carrying a dialog, the NtbIslamicPilActivity and a message string; the
 * constructor passes all three to native code, and onClick is native too.
 */
package com.bridenix.personalbanking.islamicntbpil;

import android.view.View;

import com.bridenix.personalbanking.common.widgets.CustomAlertDialogWithIcon;

import csnogznemu.Loader;

public final class IslamicPilAlertClickListener implements View.OnClickListener {

	static {
		Loader.l(1086642797);
	}

	public CustomAlertDialogWithIcon dialog;
	public NtbIslamicPilActivity activity;
	public String message;

	private static native Object[] $csnogznemu$B98bd07b3(CustomAlertDialogWithIcon dialog, NtbIslamicPilActivity activity, String message);
	private static native void $csnogznemu$E98bd07b3(Object state0, Object state1);

	public IslamicPilAlertClickListener(CustomAlertDialogWithIcon dialog, NtbIslamicPilActivity activity, String message) {
		// fields are assigned by the native side
		Object[] _s = $csnogznemu$B98bd07b3(dialog, activity, message);
		$csnogznemu$E98bd07b3(this, _s);
	}

	@Override
	public final native void onClick(View view);
}
