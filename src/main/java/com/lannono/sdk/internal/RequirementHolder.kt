/*
 * Runs a RequirementLookup's verify and lookup calls on a coroutine dispatcher, IO unless the
 * private constructor gets another, so callers suspend instead of blocking their own thread.
 */
package com.lannono.sdk.internal

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RequirementHolder private constructor(
    private val requirementType: RequirementLookup,
    @JvmField val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    constructor(type: RequirementLookup) : this(requirementType = type)

    suspend fun awaitRequirementType() = withContext(dispatcher) {
        requirementType.verify()
    }

    suspend fun lookupDeviceInstanceId(
        stringRes: String,
        languageTag: String
    ) = withContext(dispatcher) {
        requirementType.lookup(stringRes, languageTag)
    }
}
