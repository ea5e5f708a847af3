/*
 * Third splash-activity click listener. It holds the activity passed in and handles clicks
 * natively. The static block calls Loader.l and nothing else.
 */
package com.bridenix.personalbanking.home2.screen;

import android.view.View;

import csnogznemu.Loader;

public final class ProductSplashThirdClickListener implements View.OnClickListener {
   public ProductSplashScreenTemplate2Activity activity;

   @Override
   public final native void onClick(View v);

   public ProductSplashThirdClickListener(ProductSplashScreenTemplate2Activity activity) {
      // Construction goes through the native pair: B receives the activity and returns state, then
      // E applies that state to this.
      $csnogznemu$E510cac22(this, $csnogznemu$B510cac22(activity));
   }

   static {
      Loader.l(-2097794653);
   }

   private static native Object[] $csnogznemu$B510cac22(ProductSplashScreenTemplate2Activity activity);

   private static native void $csnogznemu$E510cac22(Object target, Object state);
}
