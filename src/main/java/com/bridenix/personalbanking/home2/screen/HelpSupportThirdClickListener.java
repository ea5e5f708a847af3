/*
 * Third HelpSupportSplashActivity click listener. It holds the activity, and its onClick is
 * native. The static block only calls Loader.l.
 */
package com.bridenix.personalbanking.home2.screen;

import android.view.View;

import csnogznemu.Loader;

public final class HelpSupportThirdClickListener implements View.OnClickListener {
   public HelpSupportSplashActivity activity;

   @Override
   public final native void onClick(View v);

   public HelpSupportThirdClickListener(HelpSupportSplashActivity activity) {
      // B receives the activity and returns a state array, and E applies that array to this.
      $csnogznemu$Ea465ba38(this, $csnogznemu$Ba465ba38(activity));
   }

   static {
      Loader.l(1427958647);
   }

   private static native Object[] $csnogznemu$Ba465ba38(HelpSupportSplashActivity activity);

   private static native void $csnogznemu$Ea465ba38(Object target, Object state);
}
