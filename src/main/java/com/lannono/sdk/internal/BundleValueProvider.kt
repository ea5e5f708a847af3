/*
 * Passes a string to BundleStore.getDisplayValue and returns the Completable it yields, adding no
 * logic of its own.
 */
package com.lannono.sdk.internal

import io.reactivex.Completable

internal class BundleValueProvider(private val target: BundleStore) : Function1<String, Completable> {
    public override fun invoke(value: String): Completable {
        return target.getDisplayValue(value)
    }
}
