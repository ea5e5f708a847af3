package com.lannono.sdk.internal

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lannono.datacollector.CollectionMode
import com.lannono.sdk.common.data.network.model.JsonModel

/**
 * Settings for a single data collector, mapped to and from JSON.
 */
data class PolicyDataCollector(
        @SerializedName("className")
        @Expose
        val className: String? = null,
        @SerializedName("maxDuration")
        @Expose
        val maxDuration: Long = 3000L,
        @SerializedName("locationAccuracy")
        @Expose
        val locationAccuracy: Int = 200,
        @SerializedName("collectionMode")
        @Expose
        val mode: CollectionMode? = null,
        @SerializedName("timestamp")
        @Expose
        val timestamp: Long? = null,
        @SerializedName("additionalAttributes")
        @Expose
        val additionalAttributes: Map<String, String>? = null,
        @SerializedName("collectorTypes")
        @Expose
        val collectorTypes: List<String>? = null,
    ) : JsonModel
