/*
 * Runnable that captures a DashboardActivity, a position and an animated flag at construction. run
 * is native.
 */
package com.bridenix.personalbanking.home2.screen;

import csnogznemu.Loader;

public final class DashboardDelayedRunnable implements Runnable {
   public DashboardActivity activity;
   public int position;
   public boolean animated;

   @Override
   public final native void run();

   public DashboardDelayedRunnable(DashboardActivity activity, int position, boolean animated) {
      // All three values go to the native builder in declared order. The position is not
      // range-checked here, and a negative int is passed on unchanged.
      $csnogznemu$E78c4a9ae(this, $csnogznemu$B78c4a9ae(activity, position, animated));
   }

   static {
      Loader.l(611387284);
   }

   private static native Object[] $csnogznemu$B78c4a9ae(DashboardActivity activity, int position, boolean animated);

   private static native void $csnogznemu$E78c4a9ae(Object target, Object state);
}
