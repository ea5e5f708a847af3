/*
 * Media callback tied to a DashboardActivity. MediaPlayer calls onPrepared once preparation
 * finishes, and that handler is native.
 */
package com.bridenix.personalbanking.home2.screen;

import android.media.MediaPlayer;

import csnogznemu.Loader;

public final class DashboardMediaPreparedListener implements MediaPlayer.OnPreparedListener {
   public DashboardActivity activity;

   @Override
   public final native void onPrepared(MediaPlayer mediaPlayer);

   public DashboardMediaPreparedListener(DashboardActivity activity) {
      // The activity is passed only to the native state builder. The state is then applied to
      // this.
      $csnogznemu$Eb3d003b9(this, $csnogznemu$Bb3d003b9(activity));
   }

   static {
      Loader.l(1641746454);
   }

   private static native Object[] $csnogznemu$Bb3d003b9(DashboardActivity activity);

   private static native void $csnogznemu$Eb3d003b9(Object target, Object state);
}
