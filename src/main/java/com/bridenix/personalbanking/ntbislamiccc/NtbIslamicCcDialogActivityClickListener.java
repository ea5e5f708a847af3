/*
 * Click listener holding a dialog, a ProductSelectorIslamicCcActivity and a message string,
 * mirroring IslamicPilAlertClickListener for a different activity type. Construction runs two
 * native calls in order, and onClick is native.
 */
package com.bridenix.personalbanking.ntbislamiccc;

import android.view.View;

import com.bridenix.personalbanking.common.widgets.CustomAlertDialogWithIcon;

import csnogznemu.Loader;

public final class NtbIslamicCcDialogActivityClickListener implements View.OnClickListener {

	static {
		Loader.l(1152959197);
	}

	public CustomAlertDialogWithIcon dialog;
	public ProductSelectorIslamicCcActivity activity;
	public String message;

	private static native Object[] $csnogznemu$B0f547503(CustomAlertDialogWithIcon dialog, ProductSelectorIslamicCcActivity activity, String message);
	private static native void $csnogznemu$E0f547503(Object state0, Object state1);

	public NtbIslamicCcDialogActivityClickListener(CustomAlertDialogWithIcon dialog, ProductSelectorIslamicCcActivity activity, String message) {
		// fields are assigned by the native side
		Object[] _s = $csnogznemu$B0f547503(dialog, activity, message);
		$csnogznemu$E0f547503(this, _s);
	}

	@Override
	public final native void onClick(View view);
}
