/*
 * Single-method interface returning an o_2 of Boolean, so a lambda or method reference can
 * implement it.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import ia.o_2;

@FunctionalInterface
public interface ConnectionStatusSource {

  @NonNull
  o_2<Boolean> checkStatus();
}
