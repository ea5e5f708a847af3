/*
 * Runnable that carries the splash activity together with a list. run is native and decides what
 * is done with the list.
 */
package com.bridenix.personalbanking.home2.screen;

import csnogznemu.Loader;

import java.util.List;

public final class ProductSplashListRunnable implements Runnable {
   public ProductSplashScreenTemplate2Activity activity;
   /**
    * This is a raw List, so nothing here checks the element type. The constructor does no null or
    * empty check before passing it on.
    */
   public List productList;

   @Override
   public final native void run();

   public ProductSplashListRunnable(ProductSplashScreenTemplate2Activity activity, List productList) {
      $csnogznemu$E31326fbb(this, $csnogznemu$B31326fbb(activity, productList));
   }

   static {
      Loader.l(1655438375);
   }

   private static native Object[] $csnogznemu$B31326fbb(ProductSplashScreenTemplate2Activity activity, List productList);

   private static native void $csnogznemu$E31326fbb(Object target, Object state);
}
