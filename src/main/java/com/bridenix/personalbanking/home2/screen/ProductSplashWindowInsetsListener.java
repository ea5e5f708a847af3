/*
 * Insets listener with no fields. onApplyWindowInsets is native, so the returned WindowInsets come
 * entirely from the library.
 */
package com.bridenix.personalbanking.home2.screen;

import android.view.View;
import android.view.WindowInsets;

import csnogznemu.Loader;

public final class ProductSplashWindowInsetsListener implements View.OnApplyWindowInsetsListener {
   @Override
   public final native WindowInsets onApplyWindowInsets(View view, WindowInsets insets);

   static {
      Loader.l(1821802336);
   }
}
