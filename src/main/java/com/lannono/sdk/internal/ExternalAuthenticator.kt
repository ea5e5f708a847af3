/*
 * Drives an external authentication step by handing the request's mechanism data to a
 * host-supplied fragment and turning the host's answer into a requirement result. bind and
 * authenticate store the request, build a collector that matches the mechanism type, then fill a
 * fragment with UI data, metadata and challenge data and display it. If no fragment is produced,
 * an error is published instead. The host then calls bindResponse, which submits the response
 * through the collector and completes with an unknown outcome. performChallenge instead submits
 * the mechanism token and completes with SUCCESS or FAILURE. Because collector is lateinit, one of
 * bind, authenticate or performChallenge must run before bindResponse.
 */
package com.lannono.sdk.internal

import android.content.pm.ApplicationInfo
import com.lannono.arocontroller.authentication.model.AuthenticatorChallengeData
import com.lannono.arocontroller.authentication.model.MechanismMode
import com.lannono.arocontroller.authentication.model.MechanismType
import com.lannono.arocontroller.model.RequirementResultType
import com.lannono.arocontroller.model.policy.requirements.RequirementType
import com.lannono.sdk.CallsignError
import com.lannono.sdk.CallsignException
import com.lannono.sdk.authentication.AuthUiData
import com.lannono.sdk.authentication.ExternalAuthFragment
import com.lannono.sdk.authentication.ExternalAuthFragmentFactory
import com.lannono.sdk.authentication.ExternalAuthenticatorFactory
import com.lannono.sdk.authentication.data.local.externalauth.ExternalAuthMetadata
import com.lannono.sdk.authentication.data.network.challengedata.GenericChallengeData
import com.lannono.sdk.common.domain.bus.ErrorEvent
import com.lannono.sdk.common.domain.error.CallsignErrorDetails

open class ExternalAuthenticator : BaseAuthController {

    private val behaviorUi: SdkComponents = SdkComponents.getInstance()
    private var authenticatorFactory: ExternalAuthenticatorFactory? = null
    private var fragmentFactory: ExternalAuthFragmentFactory? = null
    private var fragment: ExternalAuthFragment? = null
    @JvmField
    var authRequest: AuthRequest? = null
    /**
     * Replaced on every bind, authenticate or performChallenge; calling bindResponse before any of
     * them throws UninitializedPropertyAccessException.
     */
    private lateinit var collector: CollectDeviceInfo
    @JvmField
    var mechanismMode: RequirementType? = null
    /**
     * Written by bindResponse and read by handleResult, so it stays null in results when the token
     * path completes before any response arrives.
     */
    private var responseMap: Map<String, String>? = null
    @JvmField
    val name: String


    /**
     * With this constructor, a fresh fragment comes from the fragment factory each time no
     * reusable fragment is held.
     */
    constructor(sdk: CallsignRxSdk, fragmentFactory: ExternalAuthFragmentFactory, name: String) : super(sdk) {
        this.fragmentFactory = fragmentFactory
        this.name = name
    }

    /**
     * With this constructor, a null name falls back to DEFAULT_NAME, and the given fragment is
     * reused while its state is not saved.
     */
    constructor(sdk: CallsignRxSdk, authenticatorFactory: ExternalAuthenticatorFactory, name: String?,
        fragment: ExternalAuthFragment, mechanismMode: RequirementType) : super(sdk) {
        this.authenticatorFactory = authenticatorFactory
        this.fragment = fragment
        this.name = name ?: DEFAULT_NAME
        this.mechanismMode = mechanismMode
    }

    final override fun bind(authRequest: AuthRequest) {
        super.bind(authRequest)
        val type = RequirementType.BIND
        this.authRequest = authRequest
        // The collector is built after authRequest is assigned because createCollector picks its
        // kind from that request's mechanism type.
        collector = createCollector(type)
        handleRequest(authRequest, type)
    }

    final override fun authenticate(authRequest: AuthRequest) {
        super.authenticate(authRequest)
        val type = RequirementType.AUTHENTICATE
        this.authRequest = authRequest
        collector = createCollector(type)
        handleRequest(authRequest, type)
    }

    final override fun stop() {
        finish()
    }

    private fun showFragment(genericDataForSdk: AuthUiData, metadata: ExternalAuthMetadata?,
        genericChallengeData: GenericChallengeData?, isPrimaryBehavior: Boolean, request: AuthRequest): ExternalAuthFragment? {
        var fragment: ExternalAuthFragment?

        val mechanism = request.mechanism

        checkRequired(mechanism != null)

        // if fragment is visible, just assign data to existing one
        if (this.fragment?.isStateSaved == false) {
            fragment = this.fragment
            // The data comes from the authRequest field, not the request parameter; both are the
            // same object when called from bind or authenticate.
            fragment!!.addCallsignData(genericDataForSdk, isPrimaryBehavior, authRequest)
            fragment.addAuthMetadata(metadata)
            fragment.addGenericChallengeData(genericChallengeData)
            fragment.addHybridRequirementData(request)
        } else {
            // This branch is also reached when no fragment is held, because a null isStateSaved
            // does not equal false. If authenticatorFactory is set, its result overrides the
            // fragment factory's.
            fragment = fragmentFactory?.create()

            val factory = authenticatorFactory
            if (factory != null) {
                fragment = factory.create(mechanism!!.className,
                    mechanism.mechanismType, mechanism.mechanismMode)
            }

            fragment?.let {
                it.addCallsignData(genericDataForSdk, isPrimaryBehavior, authRequest)
                it.addAuthMetadata(metadata)
                it.addGenericChallengeData(genericChallengeData)
                it.addHybridRequirementData(request)
            }

        }

        // A null result means neither factory produced a fragment, and handleRequest reports that.
        return fragment
    }

    fun bindResponse(bindResponseString: String?, authResponse: Map<String, String>?) {
        // The map is stored before submission so that a later handleResult can attach it to the
        // built result.
        responseMap = authResponse

        checkRequired(authRequest?.mechanism != null)
        subscriptions.c(
            collector.authenticatorChallengeData(authRequest!!, bindResponseString)
                .z(
                    { status -> onResponseSubmitted(authResponse, status) },
                    { error -> reportError(error) }
                )
        )
    }

    private fun onResponseSubmitted(responses: Map<String, String>?, status: String) {
        // The submitted status and responses are passed on as they are, and the result type stays
        // COMPLETED_UNKNOWN_OUTCOME whatever the status says.
        completeWithOutcome(RequirementResultType.COMPLETED_UNKNOWN_OUTCOME, status, responses)
    }

    private fun handleRequest(authRequest: AuthRequest, type: RequirementType) {
        val mechanism = authRequest.mechanism
        checkRequired(mechanism != null)
        val challenges = mechanism!!.challenges
        // This is true only for PRIMARY_BEHAVIOUR; every other mode, including null, gives false.
        val isPrimaryBehavior = mechanism.mechanismMode == MechanismMode.PRIMARY_BEHAVIOUR
        val showFragmentSuccessful = showFragment(
            AuthUiData.fromChallengeData(challenges, type),
            ExternalAuthMetadata.fromAroAuthMetadata(authRequest.metadata),
            GenericChallengeData.fromChallengeData(challenges),
            isPrimaryBehavior,
            authRequest)

        if (showFragmentSuccessful != null) {
            displayFragment(showFragmentSuccessful)
        } else {
            // handle error

            val e = CallsignException(
                CallsignErrorDetails(
                    CallsignError.FRAGMENT_NOT_PROVIDED,
                    "The AuthenticatorFragmentFactory" +
                            " you provided returned null Fragment for the following input" +
                            " className: " + mechanism.className + "\n" +
                            " mechanismType: " + mechanism.mechanismType + "\n" +
                            " mechanismMode: " + mechanism.mechanismMode.toString(),
                    null
                )
            )

            // The failure is only posted on the event bus; nothing is thrown, and the requirement
            // is not completed here.
            behaviorUi.getOrgDisplayName().post(e)
        }
    }

    final override fun performChallenge(authRequest: AuthRequest) {
        // this can be null
        val mechanism = authRequest.mechanism
        checkRequired(mechanism != null)
        // The token path always builds its collector with BIND, whatever step requested it.
        val type = RequirementType.BIND
        this.authRequest = authRequest
        collector = createCollector(type)
        val token = mechanism!!.token

        val collectedResponses = mechanism.challenges

        // The user id and challenges are recorded first, so that handleResult and handleFailure
        // build their result from them.
        mechanismValues.pendingData = ValuePair(authRequest.userId, collectedResponses)
        // With a null token nothing is submitted, so neither handleResult nor handleFailure runs.
        if (token != null) {
            subscriptions.c(
                collector.channel.isRegistered(
                    collector.getDisplayValue(),
                    token,
                    authRequest.userId
                )
                    .z(
                        { handleResult(it) },
                        { handleFailure(it) }
                    )
            )
        }
    }


    /**
     * The choice follows the mechanism type: PIN gives SensorTrackerConfigSamplingRate, KNOWLEDGE gives
     * CollectionDetailsUserInfo, and any other type, or no request or mechanism, gives
     * CollectionDetails.
     */
    private fun createCollector(type: RequirementType): CollectDeviceInfo {
        val actions = SdkComponents.createPinStore()
        val mechanism = authRequest?.mechanism

        if (mechanism != null) {
            // shouldn't be null
            checkRequired(mechanism.mechanismType != null)
            return when (mechanism.mechanismType) {
                MechanismType.PIN -> SensorTrackerConfigSamplingRate(actions, type)
                MechanismType.KNOWLEDGE -> CollectionDetailsUserInfo(actions, type)
                else -> CollectionDetails(actions, type)
            }

        } else {
            return CollectionDetails(actions, type)
        }
    }

    /**
     * This logs event 7003 with the error message and publishes REQUEST_PROCESSING_ERROR; the
     * requirement stays incomplete.
     */
    private fun reportError(error: Throwable) {
        PendingRequest.instance.addItem(
            BehaviorEvent(
                7003,
                "Unable" +
                        " to set provided user input code" +
                        " throwable: " + error.message
            )
        )
        behaviorUi.getOrgDisplayName().post(ErrorEvent.create(CallsignError.REQUEST_PROCESSING_ERROR))
    }

    /**
     * For example, a submit that emits false completes with FAILURE plus whatever responseMap
     * bindResponse stored, possibly null.
     */
    private fun handleResult(success: Boolean){
        val type: RequirementResultType?
        type = if (success){
            RequirementResultType.SUCCESS
        } else {
            RequirementResultType.FAILURE
        }

        completeRequirement(
            mechanismValues
                .withResult(type)
                .withResponses(responseMap)
                .build()
        )
    }

    /**
     * The throwable is dropped; the result is FAILURE with no responses attached.
     */
    private fun handleFailure(throwable: Throwable) {
        completeRequirement(
            mechanismValues
                .withResult(RequirementResultType.FAILURE)
                .build()
        )
    }

    final override fun release() {
        // Clearing the fragment makes the next showFragment build a new one through the factories.
        super.release()
        fragment = null
    }

    // Throws only when the host app is debuggable or its info is not known
    private fun checkRequired(present: Boolean) {
        // When the app info is known and the app is not debuggable, missing values pass unchecked,
        // and a following !! then throws NullPointerException instead of AssertionError.
        val appInfo = ApplicationInfoHolder.applicationInfo
        if (appInfo != null && (appInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) == 0) {
            return
        }
        if (!present) {
            throw AssertionError("Required value is null")
        }
    }

    companion object {
        /**
         * This name is used only by the second constructor when it is given a null name.
         */
        private const val DEFAULT_NAME = "getUserIdannotations"
    }
}
