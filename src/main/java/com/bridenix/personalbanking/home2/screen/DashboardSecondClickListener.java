/*
 * Second dashboard click listener. It stores the activity passed at construction and delegates
 * onClick to native code. The static block calls Loader.l.
 */
package com.bridenix.personalbanking.home2.screen;

import android.view.View;

import csnogznemu.Loader;

public final class DashboardSecondClickListener implements View.OnClickListener {
   public DashboardActivity activity;

   @Override
   public final native void onClick(View v);

   public DashboardSecondClickListener(DashboardActivity activity) {
      // The activity reaches only the native B call. Its result is then applied to this by the
      // native E call.
      $csnogznemu$Ee0a6a830(this, $csnogznemu$Be0a6a830(activity));
   }

   static {
      Loader.l(1847811113);
   }

   private static native Object[] $csnogznemu$Be0a6a830(DashboardActivity activity);

   private static native void $csnogznemu$Ee0a6a830(Object target, Object state);
}
