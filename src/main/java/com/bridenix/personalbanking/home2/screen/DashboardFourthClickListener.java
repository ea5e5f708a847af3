/*
 * Fourth dashboard click listener. It holds the activity passed at construction and handles clicks
 * natively. The static block calls Loader.l only.
 */
package com.bridenix.personalbanking.home2.screen;

import android.view.View;

import csnogznemu.Loader;

public final class DashboardFourthClickListener implements View.OnClickListener {
   public DashboardActivity activity;

   @Override
   public final native void onClick(View v);

   public DashboardFourthClickListener(DashboardActivity activity) {
      // Construction is fully native: B builds state from the activity, and E applies it to this.
      $csnogznemu$Eb066527b(this, $csnogznemu$Bb066527b(activity));
   }

   static {
      Loader.l(806493422);
   }

   private static native Object[] $csnogznemu$Bb066527b(DashboardActivity activity);

   private static native void $csnogznemu$Eb066527b(Object target, Object state);
}
