/*
 * Holds the outcome of a transaction decision along with its accompanying results and control
 * data. Every property is nullable and defaults to null, so absent input leaves fields unset. Each
 * property carries a c_2 annotation whose string equals its own name.
 */
package com.lannono.sdk.common.data.network.model

import H5.c_2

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
    @c_2("decisionId")
    val decisionId: String? = null,
    @c_2("metadata")
    val metadata: Metadata? = null,
    @c_2("policy")
    val policy: AuthMechanismType? = null,
    @c_2("rulesets")
    val rulesets: List<Authenticator>? = null,
    @c_2("complianceResults")
    val complianceResults: List<ComplianceResult>? = null,
    @c_2("externalServiceResults")
    val externalServiceResults: List<ExternalServiceResult>? = null,
    @c_2("control")
    val control: TransactionControl? = null,
    @c_2("timestamp")
    val timestamp: Long? = null,
    @c_2("decision")
    var decision: DecisionType? = null,
    @c_2("rationale")
    val rationale: List<AuthMechanismMode>? = null,
    @c_2("message")
    val message: String? = null,
    @c_2("dataMappingResults")
    val dataMappingResults: List<GenericChallengeData>? = null
) : JsonModel, Serializable
