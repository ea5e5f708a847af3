/*
 * Holds the JSON-serialisable reply to an authentication requirement and the builder that
 * assembles it. Only fields marked with Expose and SerializedName are mapped, each under the key
 * given, and every field is nullable. The constructor is private, so instances come only from
 * Builder.build, which wraps the response with the builder's mechanism string in an
 * AuthenticationOutcome. Callers chain setters in any order and then call build, which insists on
 * a result unless the app is known to be non-debuggable.
 */
package com.lannono.sdk.internal

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import androidx.annotation.VisibleForTesting
import com.lannono.arocontroller.model.RequirementResultType
import com.lannono.sdk.common.data.network.model.JsonModel

class AuthenticationResponse private constructor(
    @Expose @SerializedName("result") var result: RequirementResultType?,
    @Expose @SerializedName("response") val response: String?,
    @Expose @SerializedName("collectedData") val collectedData: String?,
    @Expose @SerializedName("clientRandom") @get:VisibleForTesting(otherwise = VisibleForTesting.NONE) val clientRandom: String?,
    @Expose @SerializedName("presentedData") @get:VisibleForTesting(otherwise = VisibleForTesting.NONE) val presentedData: String?,
    @Expose @SerializedName("signature") @get:VisibleForTesting(otherwise = VisibleForTesting.NONE) val signature: String?,
    @Expose @SerializedName("error") val error: String?,
    @Expose @SerializedName("additionalContext") @get:VisibleForTesting(otherwise = VisibleForTesting.NONE) val additionalContext: Map<String, String>?
) : JsonModel {

    /**
     * The mechanism is fixed at construction and every other value starts null. Each setter
     * returns this builder so calls can be chained, and calling the same setter twice keeps only
     * the later value.
     */
    class Builder constructor(private val mechanism: String) {

        private var result: RequirementResultType? = null
        private var response: String? = null
        private var collectedData: String? = null
        private var clientRandom: String? = null
        private var presentedData: String? = null
        private var signature: String? = null
        private var error: String? = null
        private var additionalContext: Map<String, String>? = null

        fun setError(error: String?) = apply { this.error = error }

        /**
         * Unlike the other setters this one takes a non-null value, so result can be left null
         * only by never calling it.
         */
        fun setResult(result: RequirementResultType) = apply { this.result = result }

        fun setResponse(response: String?) = apply { this.response = response }

        fun setSignature(signature: String?) = apply { this.signature = signature }

        fun setCollectedData(collectedData: String?) = apply { this.collectedData = collectedData }

        fun setPresentedData(presentedData: String?) = apply { this.presentedData = presentedData }

        fun setClientRandom(clientRandom: String?) = apply { this.clientRandom = clientRandom }

        fun setAdditionalContext(additionalContext: Map<String, String>?) = apply { this.additionalContext = additionalContext }

        /**
         * Example: with applicationInfo null, or with flag 0x2 set, requiredNotNull is true and a
         * missing result throws AssertionError; with flags 0 the response is built with a null
         * result. The builder keeps its values, so calling build again makes another outcome from
         * the same data.
         */
        fun build(): AuthenticationOutcome {
            val applicationInfo = ApplicationInfoHolder.applicationInfo
            // The result is required unless the app info is known and the debuggable flag (2) is not set
            val requiredNotNull = when {
                applicationInfo != null && (applicationInfo.flags and 2) == 0 -> false

                else -> true
            }
            if (requiredNotNull && result == null)
                throw AssertionError("Result is not set")

            return AuthenticationOutcome(mechanism,
                AuthenticationResponse(
                    result,
                    response,
                    collectedData,
                    clientRandom,
                    presentedData,
                    signature,
                    error,
                    additionalContext))
        }
    }
}
