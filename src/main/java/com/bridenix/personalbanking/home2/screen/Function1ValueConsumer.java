/*
 * A third adapter from a Kotlin Function1 to f. accept is native, so whether the value reaches the
 * function is decided there.
 */
package com.bridenix.personalbanking.home2.screen;

import csnogznemu.Loader;

import kotlin.jvm.functions.Function1;

import util.function.f;

public final class Function1ValueConsumer implements f {
   public Function1 function;

   @Override
   public final native void accept(Object result);

   public Function1ValueConsumer(Function1 function) {
      // The function is passed to the native builder unchanged. The resulting state is then
      // applied to this by the E call.
      $csnogznemu$E62da918f(this, $csnogznemu$B62da918f(function));
   }

   static {
      Loader.l(-346464930);
   }

   private static native Object[] $csnogznemu$B62da918f(Function1 function);

   private static native void $csnogznemu$E62da918f(Object target, Object state);
}
