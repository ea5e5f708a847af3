/*
 * A dialog click listener holding a StaffOnboardingSdkActivity. The constructor passes the
 * activity to one static native call and applies the returned Object array to this listener with
 * another. onClick is native.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import android.content.DialogInterface;

import csnogznemu.Loader;

public final class StaffDialogConfirmListener implements DialogInterface.OnClickListener {

	public StaffOnboardingSdkActivity activity;

	static {
		Loader.l(878833947);
	}

	private static native Object[] $csnogznemu$Ba5bad025(StaffOnboardingSdkActivity p0);

	private static native void $csnogznemu$Ea5bad025(Object p0, Object p1);

	@Override
	public final native void onClick(DialogInterface dialog, int which);

	public StaffDialogConfirmListener(StaffOnboardingSdkActivity activity) {
		Object[] os = $csnogznemu$Ba5bad025(activity);
		$csnogznemu$Ea5bad025(this, os);
	}
}
