/*
 * HelpSupportSplashActivity click listener that also carries a boolean fixed at construction. Each
 * instance behaves according to the flag it was built with.
 */
package com.bridenix.personalbanking.home2.screen;

import android.view.View;

import csnogznemu.Loader;

public final class HelpSupportToggleClickListener implements View.OnClickListener {
   public HelpSupportSplashActivity activity;
   public boolean flag;

   @Override
   public final native void onClick(View v);

   public HelpSupportToggleClickListener(HelpSupportSplashActivity activity, boolean flag) {
      // The activity and flag reach the native builder in declared order. Clicking does not change
      // the flag, because it is supplied only at construction.
      $csnogznemu$E35c2610f(this, $csnogznemu$B35c2610f(activity, flag));
   }

   static {
      Loader.l(1888271021);
   }

   private static native Object[] $csnogznemu$B35c2610f(HelpSupportSplashActivity activity, boolean flag);

   private static native void $csnogznemu$E35c2610f(Object target, Object state);
}
