/*
 * Runnable built around one SimpleTooltip. run is native, so whatever this runnable does to the
 * tooltip happens in the library.
 */
package com.bridenix.personalbanking.home2.screen;

import com.bridenix.personalbanking.utils.tooltip.SimpleTooltip;

import csnogznemu.Loader;

public final class TooltipDismissRunnable implements Runnable {
   public SimpleTooltip tooltip;

   @Override
   public final native void run();

   public TooltipDismissRunnable(SimpleTooltip tooltip) {
      // The tooltip is passed only to the native B call. The E call then applies the resulting
      // state to this.
      $csnogznemu$E968c2f69(this, $csnogznemu$B968c2f69(tooltip));
   }

   static {
      Loader.l(1915018862);
   }

   private static native Object[] $csnogznemu$B968c2f69(SimpleTooltip tooltip);

   private static native void $csnogznemu$E968c2f69(Object target, Object state);
}
