/*
 * An immutable JsonModel that describes one collector: its class, duration limit, types, whether
 * it needs a permission, and extra attributes, with data-class equality.
 */
package com.lannono.sdk.internal

import com.lannono.sdk.authentication.domain.model.transactioncontext.CollectorType
import com.lannono.sdk.common.data.network.model.JsonModel

data class Collector(
    val className: String?,
    val maxDuration: Long,
    val collectorTypes: List<CollectorType>?,
    val permissionRequired: Boolean,
    val additionalAttributes: List<String>?,
    val additionalCollectorAttributes: Map<String, String>?
) : JsonModel
