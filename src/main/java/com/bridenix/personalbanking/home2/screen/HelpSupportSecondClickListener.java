/*
 * Second HelpSupportSplashActivity click listener. It stores one activity reference and handles
 * clicks in native code. The static block calls Loader.l.
 */
package com.bridenix.personalbanking.home2.screen;

import android.view.View;

import csnogznemu.Loader;

public final class HelpSupportSecondClickListener implements View.OnClickListener {
   public HelpSupportSplashActivity activity;

   @Override
   public final native void onClick(View v);

   public HelpSupportSecondClickListener(HelpSupportSplashActivity activity) {
      // The native B call receives the activity. The native E call then receives this together
      // with the returned state.
      $csnogznemu$Ea0fc08fa(this, $csnogznemu$Ba0fc08fa(activity));
   }

   static {
      Loader.l(428342581);
   }

   private static native Object[] $csnogznemu$Ba0fc08fa(HelpSupportSplashActivity activity);

   private static native void $csnogznemu$Ea0fc08fa(Object target, Object state);
}
