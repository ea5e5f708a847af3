/*
 * Runnable pairing a ComboSdkActivity with an NFCUtils.NfcState; construction and run are both
 * native.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import csnogznemu.Loader;

public final class ComboNfcStateRunnable implements Runnable {
   public ComboSdkActivity activity;
   public NFCUtils.NfcState state;

   // Binds this class's native methods.
   static {
      Loader.l(-856370593);
   }

   private static native Object[] $csnogznemu$B929a7ee5(ComboSdkActivity activity, NFCUtils.NfcState state);

   private static native void $csnogznemu$E929a7ee5(Object instance, Object state);

   /**
    * run takes no arguments, so the activity and state must be in place from construction; the
    * public fields can also be reassigned before it runs.
    */
   @Override
   public final native void run();

   public ComboNfcStateRunnable(ComboSdkActivity activity, NFCUtils.NfcState state) {
      Object[] os = $csnogznemu$B929a7ee5(activity, state);
      $csnogznemu$E929a7ee5(this, os);
   }
}
