/*
 * Holds the descriptive fields for one collection event as an immutable JsonModel: tenant,
 * session, profile, transaction and device identifiers, plus free-form attributes. Each property
 * carries a JSON key identical to its own name, so renaming a property leaves its key unchanged,
 * while editing a key string changes the wire format.
 */
package com.lannono.sdk.internal

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import com.lannono.sdk.common.data.network.model.JsonModel

/**
 * Every argument has a default, so an instance can be built from only the known fields. Absent
 * strings, maps, lists and deviceMetadata stay null, but collectionEventTimestamp falls back to
 * 0L, never null.
 */
data class CollectionEventMetadata(
    @Expose
    @SerializedName("tenantId") val tenantId: String? = null,
    @Expose
    @SerializedName("tenantSessionId") val tenantSessionId: String? = null,
    @Expose
    @SerializedName("profileId") val profileId: String? = null,
    @Expose
    @SerializedName("orgUserId") val orgUserId: String? = null,
    @Expose
    @SerializedName("deviceSessionId") val deviceSessionId: String? = null,
    @Expose
    @SerializedName("deviceSessionType") val deviceSessionType: String? = null,
    @Expose
    @SerializedName("collectionEventTimestamp") val collectionEventTimestamp: Long = 0L,
    @Expose
    @SerializedName("collectionEventId") val collectionEventId: String? = null,
    @Expose
    @SerializedName("transactionId") val transactionId: String? = null,
    @Expose
    @SerializedName("transactionType") val transactionType: String? = null,
    @Expose
    @SerializedName("transactionTypeId") val transactionTypeId: String? = null,
    @Expose
    @SerializedName("transactionChannel") val transactionChannel: String? = null,
    @Expose
    @SerializedName("customAttributes") val customAttributes: Map<String, String>? = null,
    @Expose
    @SerializedName("deviceMetadata") val deviceMetadata: DeviceMetadata? = null,
    @Expose
    @SerializedName("profileIdOld") val profileIdOld: List<String>? = null,
    @Expose
    @SerializedName("trueId") val trueId: String? = null,
    @Expose
    @SerializedName("unifiedProfileId") val unifiedProfileId: String? = null,
    @Expose
    @SerializedName("deviceId") val deviceId: String? = null,
) : JsonModel
