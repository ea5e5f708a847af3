/*
 * A dialog click listener for a StaffOnboardingSdkActivity. The constructor hands the activity to
 * a static native call and applies the returned Object array with another native call. onClick is
 * native, and its position before the constructor has no effect.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import android.content.DialogInterface;

import csnogznemu.Loader;

public final class StaffDialogClickListener implements DialogInterface.OnClickListener {

	public StaffOnboardingSdkActivity activity;

	static {
		Loader.l(1559272942);
	}

	private static native Object[] $csnogznemu$Ba405f786(StaffOnboardingSdkActivity p0);

	private static native void $csnogznemu$Ea405f786(Object p0, Object p1);

	@Override
	public final native void onClick(DialogInterface dialog, int which);

	public StaffDialogClickListener(StaffOnboardingSdkActivity activity) {
		Object[] os = $csnogznemu$Ba405f786(activity);
		$csnogznemu$Ea405f786(this, os);
	}
}
