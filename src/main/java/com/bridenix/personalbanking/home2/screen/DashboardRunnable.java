/*
 * Runnable that holds a DashboardActivity and whose run is native. The static block calls Loader.l
 * and does not load the library.
 */
package com.bridenix.personalbanking.home2.screen;

import csnogznemu.Loader;

public final class DashboardRunnable implements Runnable {
   public DashboardActivity activity;

   @Override
   public final native void run();

   public DashboardRunnable(DashboardActivity activity) {
      // The activity goes only to the native B call. The E call then applies the returned state to
      // this.
      $csnogznemu$Ee07c61ad(this, $csnogznemu$Be07c61ad(activity));
   }

   static {
      Loader.l(1801789105);
   }

   private static native Object[] $csnogznemu$Be07c61ad(DashboardActivity activity);

   private static native void $csnogznemu$Ee07c61ad(Object target, Object state);
}
