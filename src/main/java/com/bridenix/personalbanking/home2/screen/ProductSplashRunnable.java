/*
 * Runnable that holds a ProductSplashScreenTemplate2Activity. Since run is native, whichever
 * thread runs it executes library code.
 */
package com.bridenix.personalbanking.home2.screen;

import csnogznemu.Loader;

public final class ProductSplashRunnable implements Runnable {
   public ProductSplashScreenTemplate2Activity activity;

   @Override
   public final native void run();

   public ProductSplashRunnable(ProductSplashScreenTemplate2Activity activity) {
      // The activity is given to the native state builder, and the result is applied to this. No
      // Java assignment touches the field.
      $csnogznemu$E52c184c1(this, $csnogznemu$B52c184c1(activity));
   }

   static {
      Loader.l(-816403215);
   }

   private static native Object[] $csnogznemu$B52c184c1(ProductSplashScreenTemplate2Activity activity);

   private static native void $csnogznemu$E52c184c1(Object target, Object state);
}
