/*
 * Opens the crypto engine a ValueStore keeps its values in (ValueStore.initialize).
 */
package com.lannono.sdk.internal

internal fun interface StorageFactory {
    fun openStorage(field: String, value: String): CryptoEngine
}
