/*
 * Base for requirement handlers that turn a service request into a challenge response through the
 * shared channel, with subclasses supplying the integer passed first to every channel call. BIND
 * requirements take a short path that hashes only the service id, while other types validate a
 * chain of nested fields before the full channel call.
 */
package com.lannono.sdk.internal

import com.lannono.arocontroller.model.policy.requirements.RequirementType
import ia.o_2

internal abstract class CollectDeviceInfo(
    val channel: PinStore,
    private val requirementType: RequirementType
) {

    // The input session a digit handler (SensorTrackerConfigSamplingRate) records under and ends.
    val session: SessionComponent = SdkComponents.createSessionComponent()

    abstract fun getDisplayValue(): Int

    open fun authenticatorChallengeData(service: AuthRequest, id: String?): o_2<String> {

        return if (requirementType == RequirementType.BIND) {
            // Passes a String, so overload resolution picks the name-based fetchResponse below.
            fetchResponse(service.requestId, id)
        } else {
            fetchResponse(service, id)
        }
    }

    protected open fun fetchResponse(service: AuthRequest, id: String?): o_2<String> {
        // Each missing link in the requirement, request, metadata and transaction-id chain throws
        // IllegalArgumentException with its own message before the channel is used.
        val requirement = service.mechanism
            ?: throw IllegalArgumentException("Requirement data to get challenge response is missing")
        val displayName = requirement.token
            ?: throw IllegalArgumentException("Request challenge to get challenge response is missing")
        val metadata = service.metadata
            ?: throw IllegalArgumentException("Metadata to get challenge response is missing")
        val transactionId = metadata.transactionId
            ?: throw IllegalArgumentException("TransactionId to get challenge response is missing")
        return channel.authenticate(getDisplayValue(), displayName, transactionId, service.requestId)
    }

    protected open fun fetchResponse(name: String?, service: String?): o_2<String> {
        return channel.register(getDisplayValue(), name)
    }
}
