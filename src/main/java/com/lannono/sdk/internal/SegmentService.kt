/*
 * Gives ProfileRequestFactory, for a requirement's metadata and mode, the profile token, the
 * earlier tokens (when extended tokens are on) and the extra value its request body carries.
 */
package com.lannono.sdk.internal

import com.lannono.arocontroller.model.RequirementMode

internal interface SegmentService {
    fun getToken(metadata: RequirementMetadata, requirementMode: RequirementMode): String?

    fun getTokens(metadata: RequirementMetadata, requirementMode: RequirementMode): List<String>?

    fun getExtras(metadata: RequirementMetadata, requirementMode: RequirementMode): String?
}
