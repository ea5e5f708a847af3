/*
 * Runnable for a DashboardActivity whose run is native. Its static block calls Loader.l but does
 * not load the library.
 */
package com.bridenix.personalbanking.home2.screen;

import csnogznemu.Loader;

public final class DashboardLoadRunnable implements Runnable {
   public DashboardActivity activity;

   @Override
   public final native void run();

   public DashboardLoadRunnable(DashboardActivity activity) {
      // B turns the activity into a state array, and E then applies that array to this.
      $csnogznemu$Eb21b2b1a(this, $csnogznemu$Bb21b2b1a(activity));
   }

   static {
      Loader.l(75926240);
   }

   private static native Object[] $csnogznemu$Bb21b2b1a(DashboardActivity activity);

   private static native void $csnogznemu$Eb21b2b1a(Object target, Object state);
}
