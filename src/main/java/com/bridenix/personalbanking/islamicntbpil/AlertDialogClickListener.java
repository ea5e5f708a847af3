/*
 * Click listener that keeps one CustomAlertDialogWithIcon; both setting that field and handling
 * onClick are native, so the Java side only supplies the dialog at construction.
 */
package com.bridenix.personalbanking.islamicntbpil;

import android.view.View;

import com.bridenix.personalbanking.common.widgets.CustomAlertDialogWithIcon;

import csnogznemu.Loader;

public final class AlertDialogClickListener implements View.OnClickListener {

	static {
		Loader.l(-329414644);
	}

	public CustomAlertDialogWithIcon dialog;

	private static native Object[] $csnogznemu$Bd5d26068(CustomAlertDialogWithIcon dialog);
	private static native void $csnogznemu$Ed5d26068(Object state0, Object state1);

	public AlertDialogClickListener(CustomAlertDialogWithIcon dialog) {
		// fields are assigned by the native side
		Object[] _s = $csnogznemu$Bd5d26068(dialog);
		$csnogznemu$Ed5d26068(this, _s);
	}

	@Override
	public final native void onClick(View view);
}
