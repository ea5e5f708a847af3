/*
 * Receives tab selections for a DashboardActivity. It implements the nested
 * NavigationTabs.OnTabSelectedListener, not the standalone OnTabSelectedListener interface in the
 * components package.
 */
package com.bridenix.personalbanking.home2.screen;

import com.bridenix.personalbanking.home2.components.NavigationTabs;

import csnogznemu.Loader;

public final class DashboardTabSelectedListener implements NavigationTabs.OnTabSelectedListener {
   public DashboardActivity activity;

   @Override
   public final native void onTabSelected(int position);

   public DashboardTabSelectedListener(DashboardActivity activity) {
      // The activity is handed to the native state builder, and the E call applies the state to
      // this. onTabSelected is native.
      $csnogznemu$Eaeb179dc(this, $csnogznemu$Baeb179dc(activity));
   }

   static {
      Loader.l(-153488256);
   }

   private static native Object[] $csnogznemu$Baeb179dc(DashboardActivity activity);

   private static native void $csnogznemu$Eaeb179dc(Object target, Object state);
}
