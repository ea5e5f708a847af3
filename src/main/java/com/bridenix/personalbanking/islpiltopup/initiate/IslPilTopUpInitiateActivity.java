/*
 * Activity extending AbstractDaggerActivity that keeps only a DocumentScanJourneyFlow. It leaves
 * onCreate, deep-link handling, toolbar setup, isUplift and the journey accessors to native code.
 */
package com.bridenix.personalbanking.islpiltopup.initiate;

import android.os.Bundle;

import com.bridenix.personalbanking.crossselling.AbstractDaggerActivity;
import com.bridenix.personalbanking.models.enums.DocumentScanJourneyFlow;

import csnogznemu.Loader;

import org.jetbrains.annotations.NotNull;

public final class IslPilTopUpInitiateActivity extends AbstractDaggerActivity {

	static {
		System.loadLibrary("csnogznemu");
		Loader.l(1175457235);
	}

	/**
	 * Public, but also wrapped by a native getter and setter; the setter's parameter is marked
	 * NotNull.
	 */
	public DocumentScanJourneyFlow journeyType;

	private final native void handleDeepLink();

	private final native void initToolBar();

	@Override
	public native boolean isUplift();

	@Override
	protected native void onCreate(Bundle savedInstanceState);

	@NotNull
	public final native DocumentScanJourneyFlow getJourneyType();
	public final native void setJourneyType(@NotNull DocumentScanJourneyFlow journeyType);
}
