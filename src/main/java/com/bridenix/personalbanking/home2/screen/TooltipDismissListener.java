/*
 * Tooltip dismiss callback with no fields. onDismiss is native, so the library decides what
 * happens when a SimpleTooltip closes.
 */
package com.bridenix.personalbanking.home2.screen;

import com.bridenix.personalbanking.utils.tooltip.SimpleTooltip;

import csnogznemu.Loader;

public final class TooltipDismissListener implements SimpleTooltip.OnDismissListener {
   @Override
   public final native void onDismiss(SimpleTooltip tip);

   static {
      Loader.l(-22300197);
   }
}
