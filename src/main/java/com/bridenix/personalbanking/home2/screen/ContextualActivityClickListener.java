/*
 * Click listener built from an untyped context object plus the splash activity. onClick is native,
 * so how the object is used is decided there.
 */
package com.bridenix.personalbanking.home2.screen;

import android.view.View;

import csnogznemu.Loader;

public final class ContextualActivityClickListener implements View.OnClickListener {
   public Object contextObject;
   public ProductSplashScreenTemplate2Activity activity;

   @Override
   public final native void onClick(View v);

   public ContextualActivityClickListener(Object contextObject, ProductSplashScreenTemplate2Activity activity) {
      // The arguments reach the native builder in declared order, context object first.
      // ActivityContextClickListener takes the same two values with the activity first.
      $csnogznemu$Ee788b824(this, $csnogznemu$Be788b824(contextObject, activity));
   }

   static {
      Loader.l(-168259057);
   }

   private static native Object[] $csnogznemu$Be788b824(Object contextObject, ProductSplashScreenTemplate2Activity activity);

   private static native void $csnogznemu$Ee788b824(Object target, Object state);
}
