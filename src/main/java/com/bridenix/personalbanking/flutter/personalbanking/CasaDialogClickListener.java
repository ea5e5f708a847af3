/*
 * Dialog click listener bound to one CasaSdkActivity; construction runs two native steps and
 * onClick is native.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import android.content.DialogInterface;

import csnogznemu.Loader;

public final class CasaDialogClickListener implements DialogInterface.OnClickListener {
   public CasaSdkActivity activity;

   // Binds this class's native methods.
   static {
      Loader.l(1618464656);
   }

   private static native Object[] $csnogznemu$Bae9fe462(CasaSdkActivity activity);

   private static native void $csnogznemu$Eae9fe462(Object instance, Object state);

   public CasaDialogClickListener(CasaSdkActivity activity) {
      // Only the activity feeds the native state array; dialog and which arrive later, per click,
      // in onClick.
      Object[] os = $csnogznemu$Bae9fe462(activity);
      $csnogznemu$Eae9fe462(this, os);
   }

   @Override
   public final native void onClick(DialogInterface dialog, int which);
}
