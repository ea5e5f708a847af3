/*
 * Runnable that keeps an ISLCCSdkActivity in a public field and does everything in a native run().
 * The constructor runs the B and E native pair, and the first call's array goes with this into the
 * second.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import csnogznemu.Loader;

public final class IslccSdkRefresher implements Runnable {
   public ISLCCSdkActivity activity;

       static {
          Loader.l(-1674351436);

   }
   private static native Object[] $csnogznemu$Bb5d18321(ISLCCSdkActivity activity);

   private static native void $csnogznemu$Eb5d18321(Object o,Object o2);


   public IslccSdkRefresher(ISLCCSdkActivity activity) {
      super();
      Object[] initSessionTimer = $csnogznemu$Bb5d18321(activity);
      $csnogznemu$Eb5d18321(this,initSessionTimer);
   }
   @Override
   public final native void run();
}
