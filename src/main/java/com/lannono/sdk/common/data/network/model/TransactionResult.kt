/*
 * Holds the outcome of a transaction decision along with its accompanying results and control
 * data. Every property is nullable and defaults to null, so absent input leaves fields unset. Each
 * property carries a c_2 annotation whose string equals its own name.
 */
package com.lannono.sdk.common.data.network.model

import com.google.gson.annotations.SerializedName

import com.lannono.arocontroller.model.policy.requirements.Metadata
import com.lannono.sdk.authentication.data.network.challengedata.GenericChallengeData
import com.lannono.sdk.authentication.domain.model.transactioncontext.compliance.ComplianceResult
import com.lannono.sdk.internal.AuthMechanismMode
import com.lannono.sdk.internal.AuthMechanismType
import com.lannono.sdk.internal.Authenticator
import com.lannono.sdk.internal.ExternalServiceResult
import com.lannono.sdk.internal.TransactionControl

import java.io.Serializable

/**
 * As a data class, equals, hashCode and copy cover all twelve properties.
 */
data class TransactionResult(
    @SerializedName("decisionId")
    val decisionId: String? = null,
    @SerializedName("metadata")
    val metadata: Metadata? = null,
    @SerializedName("policy")
    val policy: AuthMechanismType? = null,
    @SerializedName("rulesets")
    val rulesets: List<Authenticator>? = null,
    @SerializedName("complianceResults")
    val complianceResults: List<ComplianceResult>? = null,
    @SerializedName("externalServiceResults")
    val externalServiceResults: List<ExternalServiceResult>? = null,
    @SerializedName("control")
    val control: TransactionControl? = null,
    @SerializedName("timestamp")
    val timestamp: Long? = null,
    @SerializedName("decision")
    var decision: DecisionType? = null,
    @SerializedName("rationale")
    val rationale: List<AuthMechanismMode>? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("dataMappingResults")
    val dataMappingResults: List<GenericChallengeData>? = null
) : JsonModel, Serializable
