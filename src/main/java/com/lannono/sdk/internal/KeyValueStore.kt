/*
 * A store of string values under field names (ValueStore): opened with initialize, then set, read and deleted.
 */
package com.lannono.sdk.internal

import ia.b_2

internal interface KeyValueStore {
    fun initialize(field: String, value: String): b_2

    fun setValue(field: String, value: String): Boolean

    fun getValue(field: String): String?

    fun deleteValue(field: String): Boolean
}
