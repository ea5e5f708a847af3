/*
 * Second of the splash-activity click listeners. It has a single activity field, and onClick runs
 * natively. Its static block calls Loader.l without loading the library.
 */
package com.bridenix.personalbanking.home2.screen;

import android.view.View;

import csnogznemu.Loader;

public final class ProductSplashSecondClickListener implements View.OnClickListener {
   public ProductSplashScreenTemplate2Activity activity;

   @Override
   public final native void onClick(View v);

   public ProductSplashSecondClickListener(ProductSplashScreenTemplate2Activity activity) {
      // The activity is passed only to the native B call. Its returned state array is then applied
      // to this by the E call.
      $csnogznemu$E4da2fae4(this, $csnogznemu$B4da2fae4(activity));
   }

   static {
      Loader.l(1409805339);
   }

   private static native Object[] $csnogznemu$B4da2fae4(ProductSplashScreenTemplate2Activity activity);

   private static native void $csnogznemu$E4da2fae4(Object target, Object state);
}
