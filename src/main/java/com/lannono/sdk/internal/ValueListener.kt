/*
 * The locator's listener (valueListener) that CachedValueProvider tells each non-empty value it
 * saves; nothing reads what it is told.
 */
package com.lannono.sdk.internal

class ValueListener {
    fun onValue(value: String) {
    }
}
