/*
 * A KeyedStore fixed to SessionKey keys and Object values, adding no behaviour.
 */
package com.lannono.sdk.internal;

public final class ExternalSessionId extends KeyedStore<SessionKey, Object> {
}
