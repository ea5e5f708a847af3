/*
 * The metadata of one requirement as its screen gets it (RequirementData carries it through a
 * parcel): what the policy's Metadata holds, as RequirementMode copies it (tenant, user ids,
 * transaction and session ids, the extra metadata map and the transaction type).
 */
package com.lannono.sdk.internal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RequirementMetadata(
    val tenantId: String?,
    val userId: String?,
    val unifiedUserId: String?,
    val transactionId: String?,
    val externalSessionId: String?,
    val additionalMetadata: Map<String, String>?,
    val transactionType: String?
) : Parcelable
