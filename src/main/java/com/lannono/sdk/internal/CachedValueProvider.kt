/*
 * Keeps one string in a CachedValueStore and falls back to a ValueSource when the store loads null.
 * Fetched values go through saveValue, which writes the store, tells the shared value listener
 * about non-empty values and signals ValueEvents on every save.
 */
package com.lannono.sdk.internal

import ia.h_2
import ia.o_2

/**
 * Provides a string value from the store, fetching and saving a new one when none is stored.
 */
internal class CachedValueProvider(
    private val source: ValueSource,
    @JvmField val store: CachedValueStore
) {
    /**
     * The listener is taken from the service locator once, at construction.
     */
    private val valueListener: ValueListener =
        SdkComponents.getInstance().valueListener()

    /**
     * Returns the stored value, or fetches a new one when the store holds none.
     */
    fun getValue(): o_2<String> {
        val stored = store.load()
        val maybe: h_2<String> = if (stored != null) h_2.f(stored) else h_2.d()
        return maybe.i(o_2.f { fetchValue() })
    }

    private fun fetchValue(): o_2<String> =
        source.fetch()
            .t { it.value }
            .d { saveValue(it) }

    /**
     * Stores [s] and passes it to the value listener when it is not empty.
     */
    fun saveValue(s: String?) {
        store.save(s)
        // A null or empty string is still written to the store, but the listener is skipped.
        if (!s.isNullOrEmpty()) {
            valueListener.onValue(s)
        }
        SdkComponents.getInstance().getSettings()
        ValueEvents.notifyChanged()
    }
}
