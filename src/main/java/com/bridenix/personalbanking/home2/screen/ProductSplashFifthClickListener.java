/*
 * Fifth splash-activity click listener. It stores nothing but the activity, and clicks go to
 * native code. The static block calls Loader.l without loading the library.
 */
package com.bridenix.personalbanking.home2.screen;

import android.view.View;

import csnogznemu.Loader;

public final class ProductSplashFifthClickListener implements View.OnClickListener {
   public ProductSplashScreenTemplate2Activity activity;

   @Override
   public final native void onClick(View v);

   public ProductSplashFifthClickListener(ProductSplashScreenTemplate2Activity activity) {
      // Same two-step native construction as the other splash listeners: B builds state from the
      // activity, and E applies it to this.
      $csnogznemu$E562b35ff(this, $csnogznemu$B562b35ff(activity));
   }

   static {
      Loader.l(1107917879);
   }

   private static native Object[] $csnogznemu$B562b35ff(ProductSplashScreenTemplate2Activity activity);

   private static native void $csnogznemu$E562b35ff(Object target, Object state);
}
