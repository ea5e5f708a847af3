/*
 * Stores a value, completing once it is kept, as BundleValueProvider asks it.
 */
package com.lannono.sdk.internal

import io.reactivex.Completable

internal interface BundleStore {
    fun getDisplayValue(value: String): Completable
}
