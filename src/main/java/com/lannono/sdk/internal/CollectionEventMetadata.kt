/*
 * Holds the descriptive fields for one collection event as an immutable JsonModel: tenant,
 * session, profile, transaction and device identifiers, plus free-form attributes. Each property
 * carries a JSON key identical to its own name, so renaming a property leaves its key unchanged,
 * while editing a key string changes the wire format.
 */
package com.lannono.sdk.internal

import json.JsonField
import json.SerializedName

import com.lannono.sdk.common.data.network.model.JsonModel

/**
 * Every argument has a default, so an instance can be built from only the known fields. Absent
 * strings, maps, lists and deviceMetadata stay null, but collectionEventTimestamp falls back to
 * 0L, never null.
 */
data class CollectionEventMetadata(
    @JsonField
    @SerializedName("tenantId") val tenantId: String? = null,
    @JsonField
    @SerializedName("tenantSessionId") val tenantSessionId: String? = null,
    @JsonField
    @SerializedName("profileId") val profileId: String? = null,
    @JsonField
    @SerializedName("orgUserId") val orgUserId: String? = null,
    @JsonField
    @SerializedName("deviceSessionId") val deviceSessionId: String? = null,
    @JsonField
    @SerializedName("deviceSessionType") val deviceSessionType: String? = null,
    @JsonField
    @SerializedName("collectionEventTimestamp") val collectionEventTimestamp: Long = 0L,
    @JsonField
    @SerializedName("collectionEventId") val collectionEventId: String? = null,
    @JsonField
    @SerializedName("transactionId") val transactionId: String? = null,
    @JsonField
    @SerializedName("transactionType") val transactionType: String? = null,
    @JsonField
    @SerializedName("transactionTypeId") val transactionTypeId: String? = null,
    @JsonField
    @SerializedName("transactionChannel") val transactionChannel: String? = null,
    @JsonField
    @SerializedName("customAttributes") val customAttributes: Map<String, String>? = null,
    @JsonField
    @SerializedName("deviceMetadata") val deviceMetadata: DeviceMetadata? = null,
    @JsonField
    @SerializedName("profileIdOld") val profileIdOld: List<String>? = null,
    @JsonField
    @SerializedName("trueId") val trueId: String? = null,
    @JsonField
    @SerializedName("unifiedProfileId") val unifiedProfileId: String? = null,
    @JsonField
    @SerializedName("deviceId") val deviceId: String? = null,
) : JsonModel
