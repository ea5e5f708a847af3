/*
 * Activity extending AbstractActivity whose onCreate, options menu and tap check are native; the
 * class is not final, so subclasses inherit these native implementations.
 */
package com.bridenix.personalbanking.mutualfunds;

import android.os.Bundle;
import android.view.Menu;

import com.bridenix.personalbanking.common.builders.AbstractActivity;

import csnogznemu.Loader;

public class MutualFundsActivity extends AbstractActivity {

	public static String MUTUAL_FUND;

	static {
		System.loadLibrary("csnogznemu");
		Loader.l(-615924013);
		// Called last in the static block, after the library and Loader.l, so MUTUAL_FUND is set
		// before any instance is created.
		$csnogznemu$COI();
	}

	private native boolean isMutualFundTapped();

	@Override
	protected native void onCreate(Bundle savedInstanceState);

	@Override
	public native boolean onCreateOptionsMenu(Menu menu);

	// initialises the static fields natively
	private static native void $csnogznemu$COI();
}
