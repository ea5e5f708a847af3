/*
 * The signal CachedValueProvider gives on every save; nothing observes it.
 */
package com.lannono.sdk.internal

object ValueEvents {
    fun notifyChanged() {
    }
}
