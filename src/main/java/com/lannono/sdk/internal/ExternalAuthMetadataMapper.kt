/*
 * Copies only the external auth type and data from requirement metadata into a new
 * ExternalAuthMetadata, and no other metadata fields are carried over.
 */
package com.lannono.sdk.internal

import com.lannono.sdk.authentication.data.local.externalauth.ExternalAuthMetadata

/**
 * Maps an instance of [RequirementMetadata] to an instance of [ExternalAuthMetadata]
 *
 * @param metadata An instance of [RequirementMetadata]
 * @return An instance of [ExternalAuthMetadata]
 */
internal fun toExternalAuthMetadata(metadata: RequirementMetadata): ExternalAuthMetadata {
    return ExternalAuthMetadata(metadata.externalAuthType, metadata.externalAuthData)
}
