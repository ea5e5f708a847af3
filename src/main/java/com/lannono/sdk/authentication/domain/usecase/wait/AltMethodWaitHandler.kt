/*
 * Handles a wait in which the user must finish an action on another device: handleWait shows a
 * WaitFragment through the shared CallsignError and schedules a delayed WaitService poll,
 * startPolling schedules another, and requestAltMethod asks for an alternative method instead. All
 * subscriptions sit in one DisposableGroup that requestAltMethod and cancel clear. The result type
 * from the first handleWait is kept and sent with every poll and alternative request until cancel
 * resets it. Failures become SessionInfo objects tagged POLLING or ALT_METHOD and are given to
 * eventSubject.
 */
package com.lannono.sdk.authentication.domain.usecase.wait

import android.app.Dialog
import com.lannono.sdk.common.domain.bus.ErrorEvent
import com.lannono.sdk.internal.AuthMetadata
import com.lannono.sdk.internal.CallsignError
import com.lannono.sdk.internal.PollingConfig
import com.lannono.sdk.internal.RegistrationFactory
import com.lannono.sdk.internal.RegistrationResult
import com.lannono.sdk.internal.RequirementResultType
import com.lannono.sdk.internal.EventBus
import com.lannono.sdk.internal.SdkComponents
import com.lannono.sdk.internal.SdkException
import com.lannono.sdk.internal.SessionInfo
import com.lannono.sdk.internal.WaitHandler
import com.lannono.sdk.internal.WaitFragment
import com.lannono.sdk.internal.WaitRequirement
import com.lannono.sdk.internal.ChallengeSource
import io.reactivex.subjects.c_2
import java.util.concurrent.TimeUnit
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class AltMethodWaitHandler (
    createTrustedNetwork: RegistrationFactory,
    userDevicePresenter: ChallengeSource)
    : WaitHandler{

    /**
     * Set only by the first handleWait and cleared by cancel; may still be null when startPolling
     * or requestAltMethod run.
     */
    private var requirementResult: RequirementResultType? = null
    private val disposables = CompositeDisposable()
    var eventSubject: c_2<SessionInfo> = c_2.N()
    private val callsignError: CallsignError
    private val waitService: RegistrationResult
    private val metadata: AuthMetadata
    private val eventBus: EventBus

    init {
        val locator = SdkComponents.getInstance()
        // looks up the shared error handler through the locator
        callsignError = SdkComponents.dispatch(
            arrayOf<Any?>(locator),
            -392157638,
            392157652,
            System.identityHashCode(locator)
        ) as CallsignError
        // The WaitService gets the same CallsignError instance this handler uses for loading and
        // prompts.
        waitService = createTrustedNetwork.createResult(userDevicePresenter, callsignError)
        metadata = locator.getAuthMetadata()
        eventBus = locator.getOrgDisplayName()
    }

    override fun startPolling(watcher: PollingConfig) {

        // Polls with whatever requirementResult is set now, without touching the prompt or the
        // loading state.
        disposables.add(createWaitObservable(watcher))
    }

    private fun onComplete(){
    }

    override fun handleWait(requirement: WaitRequirement, resultType: RequirementResultType) {

        callsignError.stopLoading()
        callsignError.waitHandler = this

        if (requirementResult == null) {
            requirementResult = resultType
        }

        val newWatcher = PollingConfig.from(requirement)

        // show the wait screen unless it is already the current screen
        if (callsignError.currentFragment() !is WaitFragment) {
            callsignError.presentFragment(WaitFragment.newInstance(newWatcher))
        }
        // Each call adds another poll, even when the screen above was not shown again, so
        // repeated calls reuse one screen but stack polls.
        disposables.add(createWaitObservable(newWatcher))
    }

    override fun reportError(message: String?, error: SdkException) {
        // Forwards the message with the error's type to the SDK event bus; CallsignError and the
        // polls are left untouched.
        eventBus.post(
            ErrorEvent.create(
                error.getMechanismError(),
                message
            )
        )
    }

    override fun showPrompt() {
        // Acts only when the current screen is a WaitFragment; otherwise nothing is shown.
        if (callsignError.currentFragment() is WaitFragment) {
            val prompt = callsignError.currentFragment() as WaitFragment
            val dialog: Dialog? = prompt.mainDialogHolder.dialog
            // leave an already visible dialog alone
            if (dialog != null && dialog.isShowing) {
                return
            }
            prompt.mainDialogHolder.show()
        }
    }

    private fun onPollingError(e: Throwable) {

        // Tagged POLLING so it can be told apart from the ALT_METHOD errors built in
        // onAltMethodError.
        val error = SessionInfo(
            SdkException.fromThrowable(e),
            "Polling request failed while waiting for the user to finish an action on another device",
            WaitRequestType.POLLING
        )
        eventSubject.b(error)
    }

    private fun onPollingComplete() {

    }


    override fun requestAltMethod(requestId: String, requestName: String) {
        //make sure any previous call for this service is cancelled.
        disposables.clear()

        callsignError.startLoading()

        // onFinally stops the loading started above whether the request completes or fails;
        // failures go to onAltMethodError.
        disposables.add(waitService.requestAlternative(requestId, requestName, requirementResult)
            .doFinally(callsignError::stopLoading)
            .subscribe({ onComplete() }, { onAltMethodError(it) }))
    }

    override fun cancel() {
        // Clearing requirementResult lets the next handleWait record a new result type.
        requirementResult = null
        disposables.clear()

    }

    private fun onAltMethodError(e: Throwable) {
        val error = SessionInfo(
            SdkException.fromThrowable(e),
            "Request for an alternative authentication method failed",
            WaitRequestType.ALT_METHOD
        )
        eventSubject.b(error)
    }

    private fun createWaitObservable(watcher: PollingConfig): Disposable {
        // Example: an intervalMillis of 0 or -5 waits 1000 ms, while 250 waits 250 ms.
        var interval = watcher.intervalMillis

        // fall back to one second when no positive interval is set
        if (interval <= 0) {
            interval = 1000
        }
        // waitService.poll is called while this chain is built, so it receives requirementResult
        // as it is now, not as it is when the timer fires.
        return Completable.timer(
            interval,
            TimeUnit.MILLISECONDS
        )
            .andThen(
                waitService.poll(
                    watcher.requestId,
                    watcher.requestName,
                    requirementResult
                )
            )
            .subscribe(
                { onPollingComplete() },
                { onPollingError(it) }
            )
    }

    enum class WaitRequestType {
        POLLING, ALT_METHOD;
    }
}
