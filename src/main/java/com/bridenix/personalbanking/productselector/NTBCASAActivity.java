/*
 * Activity whose onCreate and deep-link handling are both native methods. Its static initializer
 * loads the csnogznemu library and calls Loader.l before either can run.
 */
package com.bridenix.personalbanking.productselector;

import android.os.Bundle;

import com.bridenix.personalbanking.common.builders.AbstractActivity;

import csnogznemu.Loader;

public final class NTBCASAActivity extends AbstractActivity {

	static {
		System.loadLibrary("csnogznemu");
		Loader.l(-880896088);
	}

	@Override
	protected native void onCreate(Bundle savedInstanceState);
	private final native void handleDeepLink();

}
