/*
 * Activity extending AbstractDaggerActivity that holds a view binding, a NavController and a
 * DocumentScanJourneyFlow. Every method is native, including onCreate, the getters and setters,
 * deep-link handling and toolbar setup, so the Java class only declares state and signatures.
 */
package com.bridenix.personalbanking.islpiltopup.approval;

import android.os.Bundle;

import androidx.navigation.NavController;

import com.bridenix.personalbanking.crossselling.AbstractDaggerActivity;
import com.bridenix.personalbanking.databinding.ActivityIslPilTopupApprovalBinding;
import com.bridenix.personalbanking.models.enums.DocumentScanJourneyFlow;

import csnogznemu.Loader;

import org.jetbrains.annotations.NotNull;

public final class IslPilTopUpApprovalActivity extends AbstractDaggerActivity {

	static {
		// The library is loaded before Loader.l, so native calls made from then on, including
		// those during onCreate, can resolve.
		System.loadLibrary("csnogznemu");
		Loader.l(-1762372293);
	}

	public ActivityIslPilTopupApprovalBinding binding;
	/**
	 * Private, so other classes reach it only through the native getNavController and
	 * setNavController.
	 */
	private NavController navController;
	public DocumentScanJourneyFlow journeyType;

	private final native void handleDeepLink();

	private final native void initToolBar();

	@Override
	@NotNull
	public native ActivityIslPilTopupApprovalBinding getBinding();
	public native void setBinding(@NotNull ActivityIslPilTopupApprovalBinding binding);

	public final native NavController getNavController();

	public final native void setNavController(NavController navController);

	@Override
	public native boolean isUplift();

	@Override
	protected native void onCreate(Bundle savedInstanceState);

	@NotNull
	public final native DocumentScanJourneyFlow getJourneyType();
	public final native void setJourneyType(@NotNull DocumentScanJourneyFlow journeyType);
}
