/*
 * Holds the context of a transaction as about two dozen named categories, from payments and device
 * data to compliance, telephony, intervention and 3-D Secure results. Each category is a nullable
 * list that serializes under the upper-case key in its @SerializedName annotation, and the class
 * is marked as a JsonModel. Values come in either through the constructor's named, defaulted
 * parameters or through the nested Builder. The Builder gathers lists through chained setters, and
 * build() passes each field unchanged to the constructor. Neither path checks or merges values, so
 * any category left unset stays null.
 */
package com.lannono.sdk.authentication.domain.model.transactioncontext.context

import com.google.gson.annotations.SerializedName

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
import com.lannono.sdk.authentication.domain.model.transactioncontext.device.Device
import com.lannono.sdk.authentication.domain.model.transactioncontext.payment.Payment
import com.lannono.sdk.authentication.domain.model.transactioncontext.telephony.Telephony
import com.lannono.sdk.common.data.network.model.JsonModel
import com.lannono.sdk.internal.Collector
import com.lannono.sdk.internal.InterventionTemplate
import com.lannono.sdk.internal.ThreeDSecure

class TransactionContext @JvmOverloads constructor(
    @SerializedName("PAYMENT") val payments: List<Payment>? = null,
    @SerializedName("OTHER") val others: List<Map<String, String>>? = null,
    @SerializedName("RISK") val risk: List<Risk>? = null,
    @SerializedName("USER") val user: List<UserIdentity>? = null,
    @SerializedName("LOCATION") val location: List<Location>? = null,
    @SerializedName("DEVICE") val device: List<Device>? = null,
    @SerializedName("DEVICE_ACTION") val deviceAction: List<DeviceAction>? = null,
    @SerializedName("GENERIC_ACTION") val genericAction: List<Map<String, String>>? = null,

    @SerializedName("CONTEXT_ID") val contextId: List<String>? = null,
    @SerializedName("SOURCE") val source: List<ContextSource>? = null,
    @SerializedName("TYPE") val type: List<ContextType>? = null,

    @SerializedName("METADATA") val metadata: List<Metadata>? = null,
    @SerializedName("AUTHENTICATOR") val authenticator: List<Authenticator>? = null,
    @SerializedName("AUTHENTICATION") val authentication: List<RequirementsCombinationResult>? = null,
    @SerializedName("COLLECTOR") val collector: List<Collector>? = null,
    @SerializedName("COLLECTION") val collection: List<RequirementsCombinationResult>? = null,
    @SerializedName("COMPLIANCE_REQUIREMENT") val complianceRequired: List<ComplianceRequirement>? = null,
    @SerializedName("COMPLIANCE_RESULT") val complianceResult: List<ComplianceResult>? = null,

    @SerializedName("TRANSACTION") val transaction: List<Transaction>? = null,
    @SerializedName("TELEPHONY") val telephony: List<Telephony>? = null,
    @SerializedName("TELEPHONE_RESULT") val telephoneResult: List<RequirementsCombinationResult>? = null,
    @SerializedName("INTERVENTION") val intervention: List<InterventionTemplate>? = null,
    @SerializedName("INTERVENTION_RESULT") val interventionResult: List<RequirementsCombinationResult>? = null,
    @SerializedName("THREE_D_SECURE") val threeDSecure: List<ThreeDSecure>? = null,
    @SerializedName("THREE_D_SECURE_RESULT") val threeDSecureResult: List<RequirementsCombinationResult>? = null,

    ) : JsonModel {
    // Being a data class, Builder gets equals, hashCode, toString and copy over all 25 mutable
    // fields. Two builders holding the same lists compare equal, and copy() forks a half-filled
    // builder. Adding a category means touching four places that must agree: a constructor
    // parameter on TransactionContext, a field here, a setter and an argument in build().
    data class Builder(
        var payments: List<Payment>? = null,
        var others: List<Map<String, String>>? = null,
        var risk: List<Risk>? = null,
        var user: List<UserIdentity>? = null,
        var location: List<Location>? = null,
        var device: List<Device>? = null,
        var deviceAction: List<DeviceAction>? = null,
        var genericAction: List<Map<String, String>>? = null,
        var contextId: List<String>? = null,
        var source: List<ContextSource>? = null,
        var type: List<ContextType>? = null,
        var metadata: List<Metadata>? = null,
        var authenticator: List<Authenticator>? = null,
        var authentication: List<RequirementsCombinationResult>? = null,
        var collector: List<Collector>? = null,
        var collection: List<RequirementsCombinationResult>? = null,
        var complianceRequired: List<ComplianceRequirement>? = null,
        var complianceResult: List<ComplianceResult>? = null,
        var transaction: List<Transaction>? = null,
        var telephony: List<Telephony>? = null,
        var telephoneResult: List<RequirementsCombinationResult>? = null,
        var intervention: List<InterventionTemplate>? = null,
        var interventionResult: List<RequirementsCombinationResult>? = null,
        var threeDSecure: List<ThreeDSecure>? = null,
        var threeDSecureResult: List<RequirementsCombinationResult>? = null,
        ) {
        /**
         * Every setter uses apply, so it stores the list and returns this same Builder for
         * chaining. Each call replaces the field rather than appending to it:
         * payments(a).payments(b) leaves b. The parameter is non-null, so a setter cannot clear a
         * category, but the public var can still be set to null directly.
         */
        fun payments(payments: List<Payment>) = apply { this.payments = payments }
        fun others(others: List<Map<String, String>>) = apply { this.others = others }
        fun risk(risk: List<Risk>) = apply { this.risk = risk }
        fun user(user: List<UserIdentity>) = apply { this.user = user }
        fun location(location: List<Location>) = apply { this.location = location }
        fun device(device: List<Device>) = apply { this.device = device }
        fun deviceAction(deviceAction: List<DeviceAction>) = apply { this.deviceAction = deviceAction }
        /**
         * genericAction and others take plain string-to-string maps, so nothing here checks their
         * keys or values.
         */
        fun genericAction(genericAction: List<Map<String, String>>) = apply { this.genericAction = genericAction }
        /**
         * contextId, source and type are plain lists, so nothing ties the nth entry of one to the
         * nth entry of another.
         */
        fun contextId(contextId: List<String>) = apply { this.contextId = contextId }
        fun source(source: List<ContextSource>) = apply { this.source = source }
        fun type(type: List<ContextType>) = apply { this.type = type }
        fun metadata(metadata: List<Metadata>) = apply { this.metadata = metadata }
        fun authenticator(authenticator: List<Authenticator>) = apply { this.authenticator = authenticator }
        /**
         * authentication and collection share a parameter type, so swapping these two calls still
         * compiles. The values would then be serialized under each other's keys.
         */
        fun authentication(authentication: List<RequirementsCombinationResult>) = apply { this.authentication = authentication }
        fun collector(collector: List<Collector>) = apply { this.collector = collector }
        fun collection(collection: List<RequirementsCombinationResult>) = apply { this.collection = collection }
        fun complianceRequired(complianceRequired: List<ComplianceRequirement>) = apply { this.complianceRequired = complianceRequired }
        fun complianceResult(complianceResult: List<ComplianceResult>) = apply { this.complianceResult = complianceResult }
        fun transaction(transaction: List<Transaction>) = apply { this.transaction = transaction }
        fun telephony(telephony: List<Telephony>) = apply { this.telephony = telephony }
        fun telephoneResult(telephoneResult: List<RequirementsCombinationResult>) = apply { this.telephoneResult = telephoneResult }
        fun intervention(intervention: List<InterventionTemplate>) = apply { this.intervention = intervention }
        /**
         * interventionResult and threeDSecureResult also share that type with the two setters
         * below them, so the same swap risk applies here.
         */
        fun interventionResult(interventionResult: List<RequirementsCombinationResult>) = apply { this.interventionResult = interventionResult }
        fun threeDSecure(threeDSecure: List<ThreeDSecure>) = apply { this.threeDSecure = threeDSecure }
        fun threeDSecureResult(threeDSecureResult: List<RequirementsCombinationResult>) = apply { this.threeDSecureResult = threeDSecureResult }

        /**
         * Named arguments make the mapping independent of parameter order, but each field must
         * still be listed here or it silently stays null. build() does not reset the builder, so
         * calling it again returns another context holding the same list references. Later setter
         * calls only swap the builder's own field, so contexts already built keep the lists they
         * were given.
         */
        fun build() = TransactionContext(
            payments = payments,
            others = others,
            risk = risk,
            user = user,
            location = location,
            device = device,
            deviceAction = deviceAction,
            genericAction = genericAction,
            contextId = contextId,
            source = source,
            type = type,
            metadata = metadata,
            authenticator = authenticator,
            authentication = authentication,
            collector = collector,
            collection = collection,
            complianceRequired = complianceRequired,
            complianceResult = complianceResult,
            transaction = transaction,
            telephony = telephony,
            telephoneResult = telephoneResult,
            intervention = intervention,
            interventionResult = interventionResult,
            threeDSecure = threeDSecure,
            threeDSecureResult = threeDSecureResult,
        )
    }
}
