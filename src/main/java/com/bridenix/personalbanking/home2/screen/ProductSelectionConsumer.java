/*
 * Captures a sub-product bottom sheet, the splash-screen activity and an ApplyProductBean, and
 * implements f with a native accept, so whatever is done with them happens natively. The
 * constructor runs its two native steps in order: the first builds a state array from the three
 * arguments, and the second binds that array to this instance.
 */
package com.bridenix.personalbanking.home2.screen;

import com.bridenix.personalbanking.applynewproduct.bean.ApplyProductBean;
import com.bridenix.personalbanking.applynewproduct.views.EtbPilSubProductSelectionBottomSheet;

import csnogznemu.Loader;

import util.function.f;

public final class ProductSelectionConsumer implements f {

	static {
		Loader.l(-987753377);
	}

	public EtbPilSubProductSelectionBottomSheet sheet;
	public ProductSplashScreenTemplate2Activity activity;
	public ApplyProductBean bean;

	private static native Object[] $csnogznemu$B42ba24a7(EtbPilSubProductSelectionBottomSheet sheet, ProductSplashScreenTemplate2Activity activity, ApplyProductBean bean);
	private static native void $csnogznemu$E42ba24a7(Object state0, Object state1);

	public ProductSelectionConsumer(EtbPilSubProductSelectionBottomSheet sheet, ProductSplashScreenTemplate2Activity activity, ApplyProductBean bean) {
		// fields are assigned by the native side
		Object[] _s = $csnogznemu$B42ba24a7(sheet, activity, bean);
		$csnogznemu$E42ba24a7(this, _s);
	}

	@Override
	public final native void accept(Object obj);
}
