/*
 * Base of the SDK's authenticators (PIN, pattern, approval, biometric...): each is made for the
 * authentication screen's presenter and subscribed with the services for its mechanism
 * (CallsignError.dispatchMetadata). bind and authenticate start a step: they make this the
 * presenter's current authenticator (the one its screens read) and keep the request's user id and
 * challenges as the pending values every result of the step is built from.
 * performChallenge answers a step without a screen, stop ends it from the screen. A result goes
 * out on results through completeRequirement; release drops the step's work and values.
 */
package com.lannono.sdk.internal

import androidx.fragment.app.Fragment
import com.lannono.arocontroller.authentication.model.AuthenticatorChallengeData
import com.lannono.arocontroller.model.RequirementResultType
import com.lannono.sdk.common.domain.bus.ErrorEvent
import io.reactivex.subjects.PublishSubject
import la.a_2
import java.lang.ref.WeakReference

abstract class BaseAuthController(protected val sdk: CallsignRxSdk) : MechanismContents {

    /** The work of the current step. */
    @JvmField
    protected val subscriptions = a_2()

    /** The pending values of the current step (user id and challenges). */
    @JvmField
    protected val mechanismValues = PendingRequirementStep<List<AuthenticatorChallengeData>>()

    /** The step's screen, held weakly: bound by attachScreen, cleared when a step starts or ends. */
    @JvmField
    protected val screen = FragmentBinder<BaseChallengeFragment>(sdk)

    /** Every result this authenticator gives, in order. */
    val results: PublishSubject<InterventionResult<List<AuthenticatorChallengeData>>> = PublishSubject.create()

    open fun bind(authRequest: AuthRequest) {
        start(authRequest)
    }

    open fun authenticate(authRequest: AuthRequest) {
        start(authRequest)
    }

    abstract fun performChallenge(authRequest: AuthRequest)

    abstract fun stop()

    open fun release() {
        subscriptions.e()
        screen.fragmentRef = WeakReference(null)
        mechanismValues.pendingData = null
    }

    private fun start(authRequest: AuthRequest) {
        // A request without mechanism data cannot start a step; the values of the previous step
        // are dropped before the new ones are kept.
        val mechanism = requireNotNull(authRequest.mechanism) { "AuthenticatorRequirementData is null" }
        sdk.currentAuthenticator = this
        screen.fragmentRef = WeakReference(null)
        mechanismValues.pendingData = null
        mechanismValues.pendingData = ValuePair(authRequest.userId, mechanism.challenges)
    }

    /**
     * A request without a transaction in its metadata fails the step with ERR_VALIDATION_FAILED and
     * gives false.
     */
    open fun isValid(authRequest: AuthRequest): Boolean {
        if (authRequest.metadata?.transactionId == null) {
            completeRequirement(resultBuilder(RequirementResultType.FAILURE).withReason("ERR_VALIDATION_FAILED").build())
            return false
        }
        return true
    }

    fun resultBuilder(resultType: RequirementResultType): PendingRequirementStep.Builder<List<AuthenticatorChallengeData>> =
        mechanismValues.withResult(resultType)

    /** Either extra may be null; both go into the result as given. */
    fun completeWithOutcome(resultType: RequirementResultType, response: String?, responses: Map<String, String>?) {
        completeRequirement(resultBuilder(resultType).withResponse(response).withResponses(responses).build())
    }

    /** Ends the step as cancelled. */
    fun finish() {
        completeRequirement(resultBuilder(RequirementResultType.CANCELLED).build())
    }

    fun completeRequirement(result: InterventionResult<List<AuthenticatorChallengeData>>) {
        results.onNext(result)
    }

    /** Ends the step with a result of the given type and nothing more. */
    fun completeWithResult(resultType: RequirementResultType) {
        completeRequirement(resultBuilder(resultType).build())
    }

    /** Refreshes the screen and posts the server's error code as an error event. */
    fun reportServerError(serverError: String?) {
        sdk.dismissFragment()
        SdkComponents.getInstance().getOrgDisplayName().post(ErrorEvent.create(SdkException.fromServerError(serverError).getMechanismError()))
    }

    /** Makes this the SDK's current authenticator and shows the screen, keeping it weakly. */
    protected fun attachScreen(view: BaseChallengeFragment) {
        screen.attach(this, view)
    }

    /** Shows the reject options on the step's screen while it is still there. */
    protected fun showRejectOptions() {
        screen.fragmentRef.get()?.showRejectOptions()
    }

    fun displayFragment(fragment: Fragment) {
        sdk.presentFragment(fragment)
    }

    // Releasing this authenticator's UI (MechanismMode.release) drops its step.
    override fun onReleased() {
        release()
    }
}
