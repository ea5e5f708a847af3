/*
 * A local collection request as KeystrokeCollector hands it to the collection service: the
 * requirement id, the one-requirement result it runs under, the mechanism and collector settings
 * and the requirement mode. The service prepares a CollectionPayload for it, the collected data is
 * attached to the payload by key, and a DataSubmitter sends it, emitting whether it succeeded.
 */
package com.lannono.sdk.internal

import com.lannono.arocontroller.authentication.model.MechanismMode
import com.lannono.arocontroller.model.RequirementMode
import com.lannono.arocontroller.model.policy.requirements.RequirementsCombinationResult
import ia.o_2

data class CollectionRequest(
    val id: String,
    val result: RequirementsCombinationResult,
    val mechanism: MechanismConfig,
    val collection: PolicyDataCollector,
    val mode: RequirementMode
)

data class MechanismConfig(val mode: MechanismMode, val authenticators: List<String>)

class CollectionPayload(val request: CollectionRequest) {
    val data = LinkedHashMap<String, Any>()

    fun attach(key: String, value: Any): CollectionPayload = apply { data[key] = value }
}

interface CollectionService {
    fun prepare(request: CollectionRequest): o_2<CollectionPayload>
}

interface DataSubmitter {
    fun submit(payload: CollectionPayload): o_2<Boolean>
}
