/*
 * Fourth splash-activity click listener. It keeps one activity reference, and its onClick body is
 * native. Its static block only calls Loader.l.
 */
package com.bridenix.personalbanking.home2.screen;

import android.view.View;

import csnogznemu.Loader;

public final class ProductSplashFourthClickListener implements View.OnClickListener {
   public ProductSplashScreenTemplate2Activity activity;

   @Override
   public final native void onClick(View v);

   public ProductSplashFourthClickListener(ProductSplashScreenTemplate2Activity activity) {
      // The native B call takes the activity and yields a state array. The native E call then
      // receives this and that array.
      $csnogznemu$E54765d60(this, $csnogznemu$B54765d60(activity));
   }

   static {
      Loader.l(-464170433);
   }

   private static native Object[] $csnogznemu$B54765d60(ProductSplashScreenTemplate2Activity activity);

   private static native void $csnogznemu$E54765d60(Object target, Object state);
}
