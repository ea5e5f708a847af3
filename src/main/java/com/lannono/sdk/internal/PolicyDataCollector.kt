package com.lannono.sdk.internal

import H5.a_2
import H5.c_2
import com.lannono.datacollector.CollectionMode
import com.lannono.sdk.common.data.network.model.JsonModel

/**
 * Settings for a single data collector, mapped to and from JSON.
 */
data class PolicyDataCollector(
        @c_2("className")
        @a_2
        val className: String? = null,
        @c_2("maxDuration")
        @a_2
        val maxDuration: Long = 3000L,
        @c_2("locationAccuracy")
        @a_2
        val locationAccuracy: Int = 200,
        @c_2("collectionMode")
        @a_2
        val mode: CollectionMode? = null,
        @c_2("timestamp")
        @a_2
        val timestamp: Long? = null,
        @c_2("additionalAttributes")
        @a_2
        val additionalAttributes: Map<String, String>? = null,
        @c_2("collectorTypes")
        @a_2
        val collectorTypes: List<String>? = null,
    ) : JsonModel
