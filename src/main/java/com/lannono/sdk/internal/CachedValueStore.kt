/*
 * The store CachedValueProvider keeps its one string in (it names it ValueStore, a name the
 * field-keyed ValueStore holds): load gives the stored string or null, save writes one, null too.
 */
package com.lannono.sdk.internal

internal interface CachedValueStore {
    fun load(): String?

    fun save(value: String?)
}
