/*
 * OnFailureListener with no fields and no Java logic; the exception handed to onFailure is
 * processed natively.
 */
package com.bridenix.personalbanking.islpiltopup.coolingoff;

import com.google.android.gms.tasks.OnFailureListener;

import csnogznemu.Loader;

public final class CoolingOffFailureListener implements OnFailureListener {

	static {
		Loader.l(320440537);
	}


	@Override
	public final native void onFailure(Exception e);
}
