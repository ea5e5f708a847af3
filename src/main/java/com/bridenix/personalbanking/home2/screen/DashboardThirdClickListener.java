/*
 * Third dashboard click listener. It keeps one DashboardActivity reference, and clicks run native
 * code. The static block only calls Loader.l.
 */
package com.bridenix.personalbanking.home2.screen;

import android.view.View;

import csnogznemu.Loader;

public final class DashboardThirdClickListener implements View.OnClickListener {
   public DashboardActivity activity;

   @Override
   public final native void onClick(View v);

   public DashboardThirdClickListener(DashboardActivity activity) {
      // B receives the activity and returns state, and E applies that state to this. No Java code
      // assigns the field.
      $csnogznemu$Ee0c2d732(this, $csnogznemu$Be0c2d732(activity));
   }

   static {
      Loader.l(-2129874782);
   }

   private static native Object[] $csnogznemu$Be0c2d732(DashboardActivity activity);

   private static native void $csnogznemu$Ee0c2d732(Object target, Object state);
}
