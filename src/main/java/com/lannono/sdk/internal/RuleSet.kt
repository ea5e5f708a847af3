/*
 * JSON model that names a resource by a nullable id, name and version.
 */
package com.lannono.sdk.internal

import com.lannono.sdk.common.data.network.model.JsonModel

internal data class RuleSet(
    val resourceId: String?,
    val resourceName: String?,
    val resourceVersion: String?
) : JsonModel
