/*
 * Activity for the top-up approval journey. Its onCreate, deep-link handling, toolbar setup,
 * isUplift and journeyType accessors are all native methods. The static initializer loads the
 * csnogznemu library and then calls Loader.l when the class initializes.
 */
package com.bridenix.personalbanking.piltopup.approval;

import android.os.Bundle;

import com.bridenix.personalbanking.crossselling.AbstractDaggerActivity;
import com.bridenix.personalbanking.models.enums.DocumentScanJourneyFlow;

import csnogznemu.Loader;

import org.jetbrains.annotations.NotNull;

public final class PilTopupApprovalActivity extends AbstractDaggerActivity {

	public DocumentScanJourneyFlow journeyType;

	static {
		// The library must be loaded before any native method here is called, so loading happens
		// in the static initializer.
		System.loadLibrary("csnogznemu");
		Loader.l(336966488);
	}

	@Override
	protected native void onCreate(Bundle savedInstanceState);

	private final native void handleDeepLink();

	private final native void initToolBar();

	@Override
	public native boolean isUplift();

	@NotNull
	public final native DocumentScanJourneyFlow getJourneyType();

	public final native void setJourneyType(@NotNull DocumentScanJourneyFlow journeyType);

}
