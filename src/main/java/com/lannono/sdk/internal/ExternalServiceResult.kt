package com.lannono.sdk.internal

import com.lannono.sdk.authentication.domain.model.transactioncontext.ExternalServiceDebugType
import com.lannono.sdk.authentication.domain.model.transactioncontext.ExternalServiceResultType
import com.lannono.sdk.common.data.network.model.JsonModel

/**
 * Represents the result returned from an external service call.
 *
 * @property id Identifier for the external service call.
 * @property latency Latency of the external service call.
 * @property retryCount Number of retries of the external service call.
 * @property resultType Type of the result returned from the external service.
 * @property contextList [List] containing additional context information for the external service.
 * @property code Response code returned from the external service.
 * @property body Response body returned from the external service.
 * @property debug Debug information about the external service, keyed by [ExternalServiceDebugType].
 */
data class ExternalServiceResult (
    val id: String?,
    val latency: Long?,
    val retryCount: Int?,
    val resultType: ExternalServiceResultType?,
    val contextList: List<ExternalContext>?,
    val code: Int?,
    val body: String?,
    val debug: Map<ExternalServiceDebugType, String>?
) : JsonModel
