/*
 * Activity whose onCreate and isUplift overrides are both native. The static block loads
 * csnogznemu and calls Loader.l before either can run.
 */
package com.bridenix.personalbanking.home2.screen;

import android.os.Bundle;

import com.bridenix.personalbanking.common.builders.AbstractActivity;

import csnogznemu.Loader;

public final class BonusOffersActivity extends AbstractActivity {
   @Override
   protected native void onCreate(Bundle saved);

   @Override
   public native boolean isUplift();

   static {
      System.loadLibrary("csnogznemu");
      Loader.l(-401313684);
   }
}
