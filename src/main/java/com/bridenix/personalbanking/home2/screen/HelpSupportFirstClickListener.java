/*
 * First click listener for HelpSupportSplashActivity. It keeps the activity reference, and its
 * onClick body is native. The static block only calls Loader.l.
 */
package com.bridenix.personalbanking.home2.screen;

import android.view.View;

import csnogznemu.Loader;

public final class HelpSupportFirstClickListener implements View.OnClickListener {
   public HelpSupportSplashActivity activity;

   @Override
   public final native void onClick(View v);

   public HelpSupportFirstClickListener(HelpSupportSplashActivity activity) {
      // The activity goes only to the native B call. Its returned state array is then applied to
      // this by the E call.
      $csnogznemu$E9f47305b(this, $csnogznemu$B9f47305b(activity));
   }

   static {
      Loader.l(511458547);
   }

   private static native Object[] $csnogznemu$B9f47305b(HelpSupportSplashActivity activity);

   private static native void $csnogznemu$E9f47305b(Object target, Object state);
}
