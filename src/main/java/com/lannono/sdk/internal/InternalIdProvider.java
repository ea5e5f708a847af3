/*
 * Declares one request for an id, and two requests keyed by a client id: one for an id and one for
 * a token.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import ia.b_2;
import ia.o_2;

public interface InternalIdProvider {
  b_2 requestId();

  o_2<String> requestIdFor(@NonNull String clientId);

  o_2<String> requestToken(@NonNull String clientId);
}
