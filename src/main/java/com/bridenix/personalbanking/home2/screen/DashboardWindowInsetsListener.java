/*
 * Dashboard insets listener with no fields. The WindowInsets it returns are produced entirely by
 * the native onApplyWindowInsets.
 */
package com.bridenix.personalbanking.home2.screen;

import android.view.View;
import android.view.WindowInsets;

import csnogznemu.Loader;

public final class DashboardWindowInsetsListener implements View.OnApplyWindowInsetsListener {
   @Override
   public final native WindowInsets onApplyWindowInsets(View view, WindowInsets insets);

   static {
      Loader.l(-943300503);
   }
}
