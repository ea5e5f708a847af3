/*
 * Activity extending AbstractDaggerActivity that holds a Bundle, a view binding, a NavController
 * and a DocumentScanJourneyFlow. Every behaviour, from onCreate to deep-link handling and toolbar
 * setup, lives in native methods. Unlike the approval and initiate activities, it defines its own
 * constructor. That constructor runs the superclass constructor and then two native calls, so this
 * step completes before Android invokes onCreate.
 */
package com.bridenix.personalbanking.islpiltopup.contracts;

import android.os.Bundle;

import androidx.navigation.NavController;

import com.bridenix.personalbanking.crossselling.AbstractDaggerActivity;
import com.bridenix.personalbanking.databinding.ActivityIslPilTopUpMurabahaContractBinding;
import com.bridenix.personalbanking.models.enums.DocumentScanJourneyFlow;

import csnogznemu.Loader;

import org.jetbrains.annotations.NotNull;

public final class IslPilTopUpMurabahaContractActivity extends AbstractDaggerActivity {

	static {
		System.loadLibrary("csnogznemu");
		Loader.l(904521888);
	}

	/**
	 * Marked NotNull and read through the native getBundle; the Java code here never writes it.
	 */
	@NotNull
	private Bundle bundle;
	public ActivityIslPilTopUpMurabahaContractBinding binding;
	private NavController navController;
	public DocumentScanJourneyFlow journeyType;

	private final native void handleDeepLink();

	private final native void initToolBar();

	@Override
	@NotNull
	public native ActivityIslPilTopUpMurabahaContractBinding getBinding();
	public native void setBinding(@NotNull ActivityIslPilTopUpMurabahaContractBinding binding);

	public final native NavController getNavController();

	public final native void setNavController(NavController navController);

	@NotNull
	public final native Bundle getBundle();

	private static native Object[] $csnogznemu$B0657bf48();
	private static native void $csnogznemu$E0657bf48(Object state0, Object state1);

	public IslPilTopUpMurabahaContractActivity() {
		// The superclass constructor runs first, so the native calls below act on an instance
		// whose base activity part is already built.
		super();
		// fields are assigned by the native side
		Object[] _s = $csnogznemu$B0657bf48();
		$csnogznemu$E0657bf48(this, _s);
	}

	@Override
	public native boolean isUplift();

	@Override
	protected native void onCreate(Bundle savedInstanceState);

	@NotNull
	public final native DocumentScanJourneyFlow getJourneyType();
	public final native void setJourneyType(@NotNull DocumentScanJourneyFlow journeyType);
}
