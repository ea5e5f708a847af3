package com.lannono.sdk.internal

import com.lannono.arocontroller.model.policy.Metadata
import com.lannono.arocontroller.model.policy.authentication.Authenticator
import com.lannono.arocontroller.model.policy.requirements.RequirementsCombinationResult
import com.lannono.sdk.authentication.domain.model.transactioncontext.DeviceAction
import com.lannono.sdk.authentication.domain.model.transactioncontext.Location
import com.lannono.sdk.authentication.domain.model.transactioncontext.Risk
import com.lannono.sdk.authentication.domain.model.transactioncontext.Transaction
import com.lannono.sdk.authentication.domain.model.transactioncontext.UserIdentity
import com.lannono.sdk.authentication.domain.model.transactioncontext.compliance.ComplianceRequirement
import com.lannono.sdk.authentication.domain.model.transactioncontext.compliance.ComplianceResult
import com.lannono.sdk.authentication.domain.model.transactioncontext.context.ContextSource
import com.lannono.sdk.authentication.domain.model.transactioncontext.context.ContextType
import com.lannono.sdk.authentication.domain.model.transactioncontext.device.Device
import com.lannono.sdk.authentication.domain.model.transactioncontext.payment.Payment
import com.lannono.sdk.authentication.domain.model.transactioncontext.telephony.Telephony
import com.lannono.sdk.common.data.network.model.JsonModel

/**
 * ExternalContext holds the context data of a transaction as a JSON model.
 */
data class ExternalContext(
    /**
     * The context id.
     */
    val contextId: String?,
    /**
     * The source of the context.
     */
    val source: ContextSource?,
    /**
     * The type of the context.
     */
    val type: ContextType?,
    /**
     * Metadata of the context.
     */
    val metadata: Metadata?,
    /**
     * Device data.
     */
    val device: Device?,
    /**
     * Location data.
     */
    val location: Location?,
    /**
     * Authentication data.
     */
    val authenticator: Authenticator?,
    /**
     * The requirements combination result for the authentication.
     */
    val authentication: RequirementsCombinationResult?,
    /**
     * The collector of the context data.
     */
    val collector: Collector?,
    /**
     * The requirements combination result for the collection.
     */
    val collection: RequirementsCombinationResult?,
    /**
     * Risk data.
     */
    val risk: Risk?,
    /**
     * Payment data.
     */
    val payment: Payment?,
    /**
     * The compliance that is required.
     */
    val complianceRequired: ComplianceRequirement?,
    /**
     * The compliance result.
     */
    val complianceResult: ComplianceResult?,
    /**
     * Information about the user.
     */
    val user: UserIdentity?,
    /**
     * Transaction data.
     */
    val transaction: Transaction?,
    /**
     * Telephony data.
     */
    val telephony: Telephony?,
    /**
     * The requirements combination result for the telephony data.
     */
    val telephoneResult: RequirementsCombinationResult?,
    /**
     * Intervention data.
     */
    val intervention: InterventionTemplate?,
    /**
     * The requirements combination result for the intervention data.
     */
    val interventionResult: RequirementsCombinationResult?,
    /**
     * 3DS data.
     */
    val threeDSecure: ThreeDSecure?,
    /**
     * The requirements combination result for the 3DS data.
     */
    val threeDSecureResult: RequirementsCombinationResult?,
    /**
     * Extra data as a simple map of String to String.
     */
    val other: Map<String, String>?,
    /**
     * Device actions.
     */
    val deviceAction: DeviceAction?,
    /**
     * Generic actions as a simple map of String to String.
     */
    val genericAction: Map<String, String>?
): JsonModel
