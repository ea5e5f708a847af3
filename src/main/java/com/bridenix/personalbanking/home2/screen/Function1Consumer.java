/*
 * Adapts a Kotlin Function1 to the f interface. accept is native, so the library decides whether
 * and how the result reaches the function.
 */
package com.bridenix.personalbanking.home2.screen;

import csnogznemu.Loader;

import kotlin.jvm.functions.Function1;

import util.function.f;

public final class Function1Consumer implements f {
   public Function1 function;

   @Override
   public final native void accept(Object result);

   public Function1Consumer(Function1 function) {
      // The function is handed to the native builder as-is. No Java statement assigns the function
      // field.
      $csnogznemu$E94a57960(this, $csnogznemu$B94a57960(function));
   }

   static {
      Loader.l(837142908);
   }

   private static native Object[] $csnogznemu$B94a57960(Function1 function);

   private static native void $csnogznemu$E94a57960(Object target, Object state);
}
