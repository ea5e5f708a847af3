/*
 * Another adapter from a Kotlin Function1 to f. It has the same shape as Function1Consumer, but it
 * loads its own state with a different Loader.l value.
 */
package com.bridenix.personalbanking.home2.screen;

import csnogznemu.Loader;

import kotlin.jvm.functions.Function1;

import util.function.f;

public final class Function1ResultConsumer implements f {
   public Function1 function;

   @Override
   public final native void accept(Object result);

   public Function1ResultConsumer(Function1 function) {
      // The function goes to the native state builder unchanged. The resulting state is then
      // applied to this.
      $csnogznemu$E94cfbfe3(this, $csnogznemu$B94cfbfe3(function));
   }

   static {
      Loader.l(-599042498);
   }

   private static native Object[] $csnogznemu$B94cfbfe3(Function1 function);

   private static native void $csnogznemu$E94cfbfe3(Object target, Object state);
}
