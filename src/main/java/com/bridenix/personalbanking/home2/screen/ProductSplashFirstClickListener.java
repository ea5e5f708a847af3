/*
 * Forwards clicks to native code for a ProductSplashScreenTemplate2Activity given at construction.
 * The static block calls Loader.l but does not load the library itself.
 */
package com.bridenix.personalbanking.home2.screen;

import android.view.View;

import csnogznemu.Loader;

public final class ProductSplashFirstClickListener implements View.OnClickListener {
   public ProductSplashScreenTemplate2Activity activity;

   @Override
   public final native void onClick(View v);

   public ProductSplashFirstClickListener(ProductSplashScreenTemplate2Activity activity) {
      // The activity goes only to the native B call, which returns a state array. The E call then
      // receives this together with that array.
      $csnogznemu$E4a3949a6(this, $csnogznemu$B4a3949a6(activity));
   }

   static {
      Loader.l(682310585);
   }

   private static native Object[] $csnogznemu$B4a3949a6(ProductSplashScreenTemplate2Activity activity);

   private static native void $csnogznemu$E4a3949a6(Object target, Object state);
}
