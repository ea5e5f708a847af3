/*
 * Three nullable resource fields exposed as a JsonModel; toString labels the value Policy instead
 * of the class name.
 */
package com.lannono.sdk.internal

import com.lannono.sdk.common.data.network.model.JsonModel

data class AuthMechanismType(
    val resourceId: String?,
    val resourceName: String?,
    val resourceVersion: String?
) : JsonModel {
    override fun toString(): String =
        "Policy(resourceId=$resourceId, resourceName=$resourceName, resourceVersion=$resourceVersion)"
}
