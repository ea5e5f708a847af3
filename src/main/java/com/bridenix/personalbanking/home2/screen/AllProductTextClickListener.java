/*
 * Click listener for AllProductActivity that also holds a specific TextView. onClick is native and
 * decides how the two are used.
 */
package com.bridenix.personalbanking.home2.screen;

import android.view.View;
import android.widget.TextView;

import csnogznemu.Loader;

public final class AllProductTextClickListener implements View.OnClickListener {
   public AllProductActivity activity;
   public TextView textView;

   @Override
   public final native void onClick(View v);

   public AllProductTextClickListener(AllProductActivity activity, TextView textView) {
      // The activity and the TextView are passed together to the native builder, activity first.
      // No Java statement assigns either field.
      $csnogznemu$E3c9188f8(this, $csnogznemu$B3c9188f8(activity, textView));
   }

   static {
      Loader.l(1134846342);
   }

   private static native Object[] $csnogznemu$B3c9188f8(AllProductActivity activity, TextView textView);

   private static native void $csnogznemu$E3c9188f8(Object target, Object state);
}
