/*
 * Click listener built around another View.OnClickListener. Because onClick is native, the library
 * decides whether and when the wrapped listener is called.
 */
package com.bridenix.personalbanking.home2.screen;

import android.view.View;

import csnogznemu.Loader;

public final class DelegatingClickListener implements View.OnClickListener {
   public View.OnClickListener listener;

   @Override
   public final native void onClick(View v);

   public DelegatingClickListener(View.OnClickListener listener) {
      // The wrapped listener reaches only the native state builder. No Java statement assigns the
      // listener field.
      $csnogznemu$Edcdbd76a(this, $csnogznemu$Bdcdbd76a(listener));
   }

   static {
      Loader.l(694745838);
   }

   private static native Object[] $csnogznemu$Bdcdbd76a(View.OnClickListener listener);

   private static native void $csnogznemu$Edcdbd76a(Object target, Object state);
}
