/*
 * OnFailureListener with no state; its native onFailure alone handles the exception from a failed
 * task.
 */
package com.bridenix.personalbanking.ntbislamiccc;

import com.google.android.gms.tasks.OnFailureListener;

import csnogznemu.Loader;

public final class NtbIslamicCcErrorListener implements OnFailureListener {

	static {
		Loader.l(-1155578084);
	}


	@Override
	public final native void onFailure(Exception e);
}
