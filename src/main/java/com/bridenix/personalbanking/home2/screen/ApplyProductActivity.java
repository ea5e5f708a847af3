/*
 * Activity whose onCreate is native. The static block loads csnogznemu and then calls Loader.l, so
 * the native method can bind.
 */
package com.bridenix.personalbanking.home2.screen;

import android.os.Bundle;

import com.bridenix.personalbanking.common.builders.AbstractActivity;

import csnogznemu.Loader;

public final class ApplyProductActivity extends AbstractActivity {
   @Override
   protected native void onCreate(Bundle saved);

   static {
      System.loadLibrary("csnogznemu");
      Loader.l(-2012729302);
   }

   public static final class WhenMappings {
      /**
       * No Java statement assigns this public array. The nested static block runs Loader.l and
       * then the native COI, in that order.
       */
      public static int[] $EnumSwitchMapping$0;

      static {
         Loader.l(-794373883);
         $csnogznemu$COI();
      }

      private static native void $csnogznemu$COI();
   }
}
