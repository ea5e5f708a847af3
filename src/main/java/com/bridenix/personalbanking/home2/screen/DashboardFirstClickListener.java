/*
 * First dashboard click listener. It holds a DashboardActivity and handles clicks natively. Its
 * static block only calls Loader.l.
 */
package com.bridenix.personalbanking.home2.screen;

import android.view.View;

import csnogznemu.Loader;

public final class DashboardFirstClickListener implements View.OnClickListener {
   public DashboardActivity activity;

   @Override
   public final native void onClick(View v);

   public DashboardFirstClickListener(DashboardActivity activity) {
      // Native two-step construction: B takes the activity and returns a state array, and E
      // applies that array to this.
      $csnogznemu$Ee09890af(this, $csnogznemu$Be09890af(activity));
   }

   static {
      Loader.l(-1145260893);
   }

   private static native Object[] $csnogznemu$Be09890af(DashboardActivity activity);

   private static native void $csnogznemu$Ee09890af(Object target, Object state);
}
