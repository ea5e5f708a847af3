/*
 * A store of values under keys of one type (ExternalSessionId fixes it to SessionKey keys; SdkProvider
 * builds a plain one as its TypedStore); none of its members is used.
 */
package com.lannono.sdk.internal;

public class KeyedStore<K, V> {
}
