/*
 * Supplies ready-made objects for authentication: collection configurations, Metadata records,
 * request ids, a passcode authenticator and an empty requirements result. Everything except
 * behaviorMode lives in the companion object and keeps no state, so each call builds a new object.
 * The two metadata builders copy fields from collection details into a fresh Metadata. The
 * anonymous one leaves out the user ids and tags the transaction type.
 */
package com.lannono.sdk.internal

import com.lannono.arocontroller.model.policy.Metadata
import com.lannono.arocontroller.model.policy.authentication.AuthMechanism
import com.lannono.arocontroller.authentication.model.MechanismMode
import com.lannono.arocontroller.authentication.model.MechanismType
import com.lannono.arocontroller.model.policy.authentication.Authenticator
import com.lannono.arocontroller.model.policy.requirements.RequirementsCombinationResult
import com.lannono.datacollector.AnonymousCollectionDetails
import com.lannono.datacollector.CollectionDetails
import com.lannono.datacollector.CollectionMode
import com.lannono.sdk.authentication.domain.model.transactioncontext.CollectorType
import java.util.UUID

internal class AuthenticatorChallengeData {

    /**
     * Computed only on first access: SdkComponents.getInstance() runs first and its result is
     * discarded, then the createBehaviorRecordingEnabled() result is cached.
     */
    val behaviorMode by lazy {
        SdkComponents.getInstance()
        SdkComponents.createBehaviorRecordingEnabled()
    }

    companion object {

        /**
         * Limited to MOBILE_DEVICE in LOCAL mode, and uses the CollectionDetails class's simple
         * name as its id, the same id that sessionConfig uses.
         */
        fun defaultConfig() = PolicyDataCollector(
            className = CollectionDetails::class.java.simpleName,
            collectorTypes = listOf("MOBILE_DEVICE"),
            mode = CollectionMode.LOCAL
        )

        fun sessionConfig(
            collectorTypes: List<CollectorType>
        ): PolicyDataCollector {
            // An empty list means every CollectorType: an empty input yields all enum names in
            // declaration order, while a list of one type yields just that name.
            val types = if (collectorTypes.isNotEmpty()) collectorTypes.map { it.name }.toList() else CollectorType.values().map { it.name }.toList()
            return PolicyDataCollector(
                className = CollectionDetails::class.java.simpleName,
                collectorTypes = types,
                mode = CollectionMode.LOCAL
            )
        }

        fun metadata(
            externalTenantId: String,
            collectionDetails: CollectionDetails
        ) = Metadata().also {
            it.tenantId = externalTenantId
            it.externalSessionId = collectionDetails.sessionId
            it.transactionId = collectionDetails.transactionId
            // unifiedUserId comes from the nested userInfo and stays null when userInfo is null,
            // unlike userId, which is copied directly.
            it.unifiedUserId = collectionDetails.userInfo?.userId
            it.userId = collectionDetails.userId
            it.additionalMetadata = collectionDetails.customAttributes
        }

        fun anonymousMetadata(
            externalTenantId: String,
            anonymousCollectionDetails: AnonymousCollectionDetails
        ) = Metadata().also {
            it.tenantId = externalTenantId
            it.externalSessionId = anonymousCollectionDetails.sessionId
            it.transactionId = anonymousCollectionDetails.transactionId
            it.additionalMetadata = anonymousCollectionDetails.customAttributes
            // Only the anonymous variant sets transactionType, and it sets no user ids.
            it.transactionType = "ANONYMOUS"
        }

        /**
         * Built from a random UUID, so each call gives a different id.
         */
        fun newRequestId(): String = UUID.randomUUID().toString()

        fun passcodeAuthenticator() =
            Authenticator.Builder("passcode", AuthMechanism(MechanismType.PASSCODE,
                MechanismMode.PRIMARY)).build()

        /**
         * Builds a result for the given id with 1L as the second builder argument and an empty,
         * mutable result map.
         */
        fun requirementsResult(requirementId: Requirement): RequirementsCombinationResult {
            return RequirementsCombinationResult.Builder(requirementId, 1L)
                .setResultMap(HashMap())
                .build()
        }

    }

}
