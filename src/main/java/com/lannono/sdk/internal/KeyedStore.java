/*
 * A store of values under keys of one type (ExternalSessionId fixes it to SessionKey keys); none
 * of its members is used.
 */
package com.lannono.sdk.internal;

public class KeyedStore<K, V> {
}
