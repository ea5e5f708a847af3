/*
 * Click listener pairing the splash activity with an untyped context object. Its onClick body is
 * native, and the static block only calls Loader.l.
 */
package com.bridenix.personalbanking.home2.screen;

import android.view.View;

import csnogznemu.Loader;

public final class ActivityContextClickListener implements View.OnClickListener {
   public ProductSplashScreenTemplate2Activity activity;
   public Object contextObject;

   @Override
   public final native void onClick(View v);

   public ActivityContextClickListener(ProductSplashScreenTemplate2Activity activity, Object contextObject) {
      // The activity goes first and the context object second, the reverse of
      // ContextualActivityClickListener. Both values are passed unchanged to the native B call.
      $csnogznemu$E87704987(this, $csnogznemu$B87704987(activity, contextObject));
   }

   static {
      Loader.l(-2147394415);
   }

   private static native Object[] $csnogznemu$B87704987(ProductSplashScreenTemplate2Activity activity, Object contextObject);

   private static native void $csnogznemu$E87704987(Object target, Object state);
}
