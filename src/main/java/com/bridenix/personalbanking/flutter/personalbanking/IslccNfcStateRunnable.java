/*
 * Runnable that holds an ISLCCSdkActivity with an NFCUtils.NfcState; its constructor and run are
 * native.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import csnogznemu.Loader;

public final class IslccNfcStateRunnable implements Runnable {
   public ISLCCSdkActivity activity;
   public NFCUtils.NfcState state;

   // Binds this class's native methods.
   static {
      Loader.l(-1451992027);
   }

   private static native Object[] $csnogznemu$Bee471d26(ISLCCSdkActivity activity, NFCUtils.NfcState state);

   private static native void $csnogznemu$Eee471d26(Object instance, Object state);

   @Override
   public final native void run();

   public IslccNfcStateRunnable(ISLCCSdkActivity activity, NFCUtils.NfcState state) {
      // The array is built from the constructor arguments before the second native call receives
      // this with it; the public fields get no Java assignment here.
      Object[] os = $csnogznemu$Bee471d26(activity, state);
      $csnogznemu$Eee471d26(this, os);
   }
}
