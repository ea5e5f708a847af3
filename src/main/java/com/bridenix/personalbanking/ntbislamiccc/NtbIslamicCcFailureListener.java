/*
 * Stateless OnFailureListener whose only method, onFailure, is native and receives the task's
 * exception.
 */
package com.bridenix.personalbanking.ntbislamiccc;

import com.google.android.gms.tasks.OnFailureListener;

import csnogznemu.Loader;

public final class NtbIslamicCcFailureListener implements OnFailureListener {

	static {
		Loader.l(-1993926540);
	}


	@Override
	public final native void onFailure(Exception e);
}
