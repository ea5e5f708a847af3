/*
 * Copies only the transaction id and the external session id from requirement metadata into a
 * new ExternalAuthMetadata, and no other metadata fields are carried over.
 */
package com.lannono.sdk.internal

import com.lannono.sdk.authentication.data.local.externalauth.ExternalAuthMetadata

internal object ExternalAuthMetadataMapper {
    /**
     * Maps an instance of [RequirementMetadata] to an instance of [ExternalAuthMetadata]
     *
     * @param metadata An instance of [RequirementMetadata]
     * @return An instance of [ExternalAuthMetadata]
     */
    fun toExternalAuthMetadata(metadata: RequirementMetadata): ExternalAuthMetadata {
        return ExternalAuthMetadata(metadata.transactionId, metadata.externalSessionId)
    }
}
