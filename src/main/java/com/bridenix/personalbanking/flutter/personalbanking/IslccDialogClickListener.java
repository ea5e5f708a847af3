/*
 * Dialog click listener bound to one ISLCCSdkActivity, built through two native steps, with a
 * native onClick.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import android.content.DialogInterface;

import csnogznemu.Loader;

public final class IslccDialogClickListener implements DialogInterface.OnClickListener {
   public ISLCCSdkActivity activity;

   // Binds this class's native methods.
   static {
      Loader.l(713759621);
   }

   private static native Object[] $csnogznemu$Bb93b345f(ISLCCSdkActivity activity);

   private static native void $csnogznemu$Eb93b345f(Object instance, Object state);

   public IslccDialogClickListener(ISLCCSdkActivity activity) {
      Object[] os = $csnogznemu$Bb93b345f(activity);
      $csnogznemu$Eb93b345f(this, os);
   }

   /**
    * Android calls this on the main thread with the clicked dialog and a button or item index in
    * which.
    */
   @Override
   public final native void onClick(DialogInterface dialog, int which);
}
