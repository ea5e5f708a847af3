/*
 * Turns push messages, push-token registration, transactions, pending-request replies and
 * data-collection requests into deferred completable or single tasks built from the injected
 * collaborators. A transaction opens a session, sends through the transaction repository and
 * processes the result. It closes the session in doFinally, and two error mappers run in turn.
 * Data collection builds a local requirement combination, plans it and runs it on the controller's
 * executor, returning a subject fed by a result observer. Most methods advance two shared counters
 * in the companion object, and many throw instead of returning when the new value has the tested
 * parity.
 */
package com.lannono.sdk.internal

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewConfiguration
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import callsign.api.CallsignAccount
import callsign.api.ColorIds
import callsign.api.DrawableResourceIds
import callsign.api.StringIds
import com.lannono.arocontroller.model.RequirementMode
import com.lannono.arocontroller.model.policy.requirements.RequirementType
import com.lannono.arocontroller.model.policy.requirements.RequirementsCombinationType
import com.lannono.datacollector.AnonymousCollectionDetails
import com.lannono.datacollector.CollectionDetails
import com.lannono.sdk.CallsignError
import com.lannono.sdk.CallsignException
import com.lannono.sdk.CallsignSdkState
import com.lannono.sdk.activation.Profile
import com.lannono.sdk.authentication.PendingRequest
import com.lannono.sdk.authentication.domain.model.RequestDetails
import com.lannono.sdk.authentication.domain.model.transactioncontext.CollectorType
import com.lannono.sdk.broadcaster.CallsignBroadcastReceiver
import com.lannono.sdk.common.data.network.model.TransactionResult
import ia.b_2 as CompletableTask
import ia.f as CompletableTaskSource
import ia.o_2 as SingleTask
import ia.s_2 as SingleTaskSource
import java.util.Arrays

// Coordinates push token registration, transactions, data collection and
// transaction notifications.
open class AccountManager : CallsignAccount {

    /**
     * Every lateinit field here must be assigned before first use, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dataCollectionController: DataCollectionController

    private lateinit var transactionRepository: TransactionRepository

    private lateinit var challengeResponder: ChallengeResponder

    private lateinit var hashingService: HashingService

    private lateinit var notificationHandler: NotificationHandler

    private lateinit var errorReporter: ErrorReporter

    private lateinit var deviceIdentity: DeviceIdentity

    private lateinit var activityTracker: ActivityTracker

    private lateinit var challengeDataBuilder: ChallengeDataBuilder

    private lateinit var pendingRequestRepository: PendingRequestRepository

    /**
     * Supplies both the API client, whose service factory creates the REST interfaces, and the
     * session config passed to each service wrapper.
     */
    private lateinit var apiDependencies: ApiDependencies

    private lateinit var notificationHelper: NotificationHelper

    private lateinit var pushTokenProvider: PushTokenProvider

    private lateinit var authMetadataStore: AuthMetadataStore

    private lateinit var mechanismTypeResolver: MechanismTypeResolver

    /**
     * The instance is created on first access to Holder with the no-arg constructor, so none of
     * the lateinit fields are set yet at that point.
     */
    private object Holder {
        @SuppressLint("StaticFieldLeak")
        val INSTANCE = AccountManager()
    }

    private fun processPushMessage(
        map: Map<String, String>,
        receiverClass: Class<out CallsignBroadcastReceiver>?
    ): SingleTask<Boolean> {
        // With sequenceCounter at 0, next is 121, which is odd, so the deferred handler is
        // returned. An even value builds and discards the task, then throws NullPointerException.
        val next = sequenceCounter + 121
        branchCounter = next % 128
        if (next % 2 == 0) {
            SingleTask.defer { handlePushMessage(map, receiverClass) }
            throw NullPointerException()
        }
        return SingleTask.defer { handlePushMessage(map, receiverClass) }
    }

    /**
     * The task returned by dispatch for this instance runs first, and applyRegistration(value) is
     * deferred so it only starts after that task completes.
     */
    fun register(value: String): CompletableTask {
        val next = sequenceCounter + 55
        branchCounter = next % 128
        if (next % 2 == 0) {
            (dispatch(arrayOf<Any?>(this), -1596159701, 1596159704, System.identityHashCode(this)) as CompletableTask)
                .andThen(CompletableTask.defer { applyRegistration(value) })
            throw NullPointerException()
        }
        val completable = (dispatch(arrayOf<Any?>(this), -1596159701, 1596159704, System.identityHashCode(this)) as CompletableTask)
            .andThen(CompletableTask.defer { applyRegistration(value) })
        // The built task is returned only when branchCounter plus 107 is even; an odd total throws
        // after the chain has already been assembled.
        val after = branchCounter + 107
        sequenceCounter = after % 128
        if (after % 2 != 0) {
            throw NullPointerException()
        }
        return completable
    }

    /**
     * Completes immediately when the SDK still needs initialisation or enabled is false. Otherwise
     * it fetches a push token, registers it, runs onPushTokenRegistered and hands any failure to
     * onPushTokenRegistrationError.
     */
    @Throws(Exception::class)
    private fun registerPushToken(enabled: Boolean): CompletableTaskSource {
        if (getState() != CallsignSdkState.INITIALIZATION_REQUIRED && enabled) {
            val dependencies = apiDependencies
            val apiClient = dependencies.apiClient
            val isInitialised = apiClient.serviceFactory != null
            val applicationInfo = AppInfoProvider.applicationInfo
            // Only debuggable (or unknown) builds insist on an initialised API client
            if ((applicationInfo == null || (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) && !isInitialised) {
                // Outside debuggable builds this check is skipped, so an uninitialised client
                // surfaces instead at the non-null assertion on serviceFactory below.
                throw AssertionError("ApiClient is not initialised. Call initialise first.")
            }
            val api = apiClient.serviceFactory!!.b(PushTokenApi::class.java)
            val sessionConfig = dependencies.sessionConfig
            val registrar = PushTokenRegistrar(api, sessionConfig)
            val token = pushTokenProvider.getToken(0)
            // The token value is untyped and is cast to String before being passed to the
            // registrar.
            return token.flatMapCompletable { registrar.register(it as String) }
                .andThen(CompletableTask.defer { onPushTokenRegistered() })
                .onErrorResumeNext { onPushTokenRegistrationError(it) }
        }
        return CompletableTask.complete()
    }

    /**
     * Wrapping in defer moves the state check, API creation and token lookup to subscription time
     * rather than call time.
     */
    private fun deferPushTokenRegistration(enabled: Boolean): CompletableTask {
        val next = sequenceCounter + 43
        branchCounter = next % 128
        if (next % 2 == 0) {
            CompletableTask.defer { registerPushToken(enabled) }
            throw ArithmeticException("/ by zero")
        }
        val completable = CompletableTask.defer { registerPushToken(enabled) }
        val after = branchCounter + 47
        sequenceCounter = after % 128
        if (after % 2 != 0) {
            throw NullPointerException()
        }
        return completable
    }

    /**
     * The send task is created eagerly when andThen's argument is evaluated, but it is subscribed
     * only after the session opens. doFinally closes the session on success, error or disposal.
     * Errors go through mapSessionError first, and whatever it re-emits then goes to
     * mapTransactionError.
     */
    @Throws(Exception::class)
    private fun sendTransaction(profile: Profile, sessionId: String, details: RequestDetails): SingleTaskSource<*> {
        branchCounter = (sequenceCounter + 49) % 128
        val single = startSession(profile.userName, sessionId)
            .andThen(transactionRepository.send(profile, details))
            .flatMap { onTransactionResult(profile, it as TransactionResult) }
            .doFinally { closeSession(sessionId) }
            .onErrorResumeNext { mapSessionError(it) }
            .onErrorResumeNext { mapTransactionError(it) }
        val next = sequenceCounter + 109
        branchCounter = next % 128
        if (next % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return single
    }

    /**
     * Wraps the exception that dispatch builds from error and cause in a failed single.
     * completableError and createException pass the same dispatch arguments, so all three share
     * one construction path.
     */
    private fun <T> singleError(error: CallsignError, cause: Throwable): SingleTask<T> {
        branchCounter = (sequenceCounter + 45) % 128
        val single = SingleTask.error<T>(
            dispatch(arrayOf<Any?>(this, error, cause), -1978185265, 1978185273, System.identityHashCode(this)) as CallsignException
        )
        val next = sequenceCounter + 25
        branchCounter = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return single
    }

    private fun completableError(error: CallsignError, cause: Throwable): CompletableTask {
        val next = sequenceCounter + 87
        branchCounter = next % 128
        val parity = next % 2
        val args = arrayOf<Any?>(this, error, cause)
        val identityHashCode = System.identityHashCode(this)
        // The even branch builds the error task and discards it before throwing; only the odd
        // branch returns it.
        if (parity == 0) {
            CompletableTask.error(dispatch(args, -1978185265, 1978185273, identityHashCode) as CallsignException)
            throw NullPointerException()
        }
        return CompletableTask.error(dispatch(args, -1978185265, 1978185273, identityHashCode) as CallsignException)
    }

    /**
     * Applies the same initialisation check as push-token registration, then queries the status of
     * the given transaction id through a freshly built status service.
     */
    @Throws(Exception::class)
    private fun fetchTransactionStatus(transactionId: String): SingleTaskSource<*> {
        val dependencies = apiDependencies
        val apiClient = dependencies.apiClient
        val isInitialised = apiClient.serviceFactory != null
        val applicationInfo = AppInfoProvider.applicationInfo
        // Only debuggable (or unknown) builds insist on an initialised API client
        if ((applicationInfo == null || (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) && !isInitialised) {
            throw AssertionError("ApiClient is not initialised. Call initialise first.")
        }
        val api = apiClient.serviceFactory!!.b(TransactionStatusApi::class.java)
        val sessionConfig = dependencies.sessionConfig
        return TransactionStatusService(api, sessionConfig).getStatus(transactionId)
    }

    /**
     * Delegates entirely to dispatch with this instance and force; the result is known here only
     * as a single source.
     */
    @Throws(Exception::class)
    private fun requestState(force: Boolean): SingleTaskSource<*> {
        return dispatch(arrayOf<Any?>(this, force), 1384747991, -1384747990, System.identityHashCode(this)) as SingleTaskSource<*>
    }

    /**
     * The report text is the error code, then a decoded separator, then the message, then a second
     * decoded separator and the stack trace as rendered by Arrays.toString. It is sent as an
     * ErrorEvent with code 7012.
     */
    private fun reportException(e: CallsignException) {
        val builder = StringBuilder().append(e.errorCode)
        val separator = arrayOfNulls<Any>(1)
        decodeString(false, intArrayOf(), "", separator)
        val summary = builder.append((separator[0] as String).intern()).append(e.message).toString()
        val reporter = errorReporter
        val detailsBuilder = StringBuilder().append(summary)
        val separator2 = arrayOfNulls<Any>(1)
        decodeString(false, intArrayOf(), "", separator2)
        val report = detailsBuilder.append((separator2[0] as String).intern()).append(Arrays.toString(e.stackTrace)).toString()
        reporter.report(ErrorEvent(7012, report))
        // Runs after the event has been reported, so an odd total throws only once the report is
        // already out.
        val next = branchCounter + 63
        sequenceCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    private fun createException(error: CallsignError, cause: Throwable): CallsignException {
        return dispatch(arrayOf<Any?>(this, error, cause), -1978185265, 1978185273, System.identityHashCode(this)) as CallsignException
    }

    /**
     * Unlike startCollection, this combination uses the anonymous requirement and limits the
     * COLLECT requirement to the collectors listed in details.
     */
    private fun startAnonymousCollection(details: AnonymousCollectionDetails): io.reactivex.subjects.b_2 {
        val identity = deviceIdentity
        // The session id is the device's raw id passed through the identity's encoder, so both
        // collection paths derive it the same way.
        val sessionId = identity.encoder.encode(identity.rawId)
        val controller = dataCollectionController
        val subject = io.reactivex.subjects.b_2.G()
        val engine = controller.requirementEngine
        val combination = RequirementsCombinationBuilder()
        combination.setCombinationType(RequirementsCombinationType.REQUIREMENT)
        combination.addChild(RequirementEngine.anonymousRequirement(sessionId, details))
        val collectors: List<CollectorType> = details.collectors
        val collect = RequirementBuilder()
        collect.setType(RequirementType.COLLECT)
        collect.setConfiguration(RequirementEngine.collectorConfiguration(collectors))
        combination.addRequirement(collect)
        combination.setSettings(RequirementEngine.defaultSettings())
        combination.setMode(RequirementMode.LOCAL)
        val result = RequirementEngine.combine(combination)
        // Planning uses the combined requirement together with the activity info carried by
        // details.
        val plan = engine.planner.value.plan(result, details.activityInfo)
        // The observer gets the callback handler, the subject, the executor and the plan's key, so
        // results from the run are pushed into the subject returned to the caller.
        val observer = CollectionResultObserver(controller.callbackHandler, subject, controller.executor,
            plan.descriptor.getKey())
        // The plan is started before the subject is returned, so collection begins without waiting
        // for the caller to subscribe.
        controller.executor.runner.run(plan, observer)
        val next = branchCounter + 79
        sequenceCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return subject
    }

    /**
     * processTransactionResult is called on both branches; on an even total its task is dropped
     * and a NullPointerException is thrown.
     */
    @Throws(Exception::class)
    private fun handleTransactionResult(profile: Profile, result: TransactionResult): SingleTaskSource<*> {
        val next = sequenceCounter + 69
        branchCounter = next % 128
        if (next % 2 == 0) {
            processTransactionResult(profile, result)
            throw NullPointerException()
        }
        val single: SingleTask<TransactionResult> = processTransactionResult(profile, result)
        val after = sequenceCounter + 67
        branchCounter = after % 128
        if (after % 2 == 0) {
            throw NullPointerException()
        }
        return single
    }

    /**
     * The task from ensureReady must complete before openSession runs, because the session opening
     * is deferred behind it. Neither counter update here throws.
     */
    private fun startSession(userName: String, sessionId: String): CompletableTask {
        sequenceCounter = (branchCounter + 107) % 128
        val completable = ensureReady().andThen(CompletableTask.defer { openSession(userName, sessionId) })
        sequenceCounter = (branchCounter + 57) % 128
        return completable
    }

    /**
     * True only for ServiceException instances; a null argument fails the type check and yields
     * false.
     */
    private fun isServiceError(e: Throwable?): Boolean {
        var next = (sequenceCounter + 51) % 128
        branchCounter = next
        val matches = e is ServiceException
        if (matches) {
            next += 15
            sequenceCounter = next % 128
            android.os.Process.getGidForName("")
            TextUtils.lastIndexOf("", '0', 0, 0)
        }
        branchCounter = (sequenceCounter + 3) % 128
        return matches
    }

    /**
     * Forwards the reply for requestId to the pending-request repository and returns its task
     * unchanged when the parity check passes.
     */
    @Throws(Exception::class)
    private fun respondToRequest(requestId: String, details: RequestDetails): CompletableTaskSource {
        branchCounter = (sequenceCounter + 47) % 128
        val completable = pendingRequestRepository.respond(requestId, details)
        val next = branchCounter + 29
        sequenceCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return completable
    }

    /**
     * Builds the same local REQUIREMENT combination as the anonymous path, but uses
     * collectionRequirement and a configuration enabling every collector.
     */
    private fun startCollection(details: CollectionDetails): io.reactivex.subjects.b_2 {
        val identity = deviceIdentity
        val sessionId = identity.encoder.encode(identity.rawId)
        val controller = dataCollectionController
        val subject = io.reactivex.subjects.b_2.G()
        val engine = controller.requirementEngine
        val combination = RequirementsCombinationBuilder()
        combination.setCombinationType(RequirementsCombinationType.REQUIREMENT)
        combination.addChild(RequirementEngine.collectionRequirement(sessionId, details))
        val collect = RequirementBuilder()
        collect.setType(RequirementType.COLLECT)
        collect.setConfiguration(RequirementEngine.allCollectorsConfiguration())
        combination.addRequirement(collect)
        combination.setSettings(RequirementEngine.defaultSettings())
        combination.setMode(RequirementMode.LOCAL)
        val result = RequirementEngine.combine(combination)
        val plan = engine.planner.value.plan(result, details.activityInfo)
        val observer = CollectionResultObserver(controller.callbackHandler, subject, controller.executor,
            plan.descriptor.getKey())
        controller.executor.runner.run(plan, observer)
        branchCounter = (sequenceCounter + 89) % 128
        return subject
    }

    /**
     * The counters are shared by all instances and calls. They stay within 0 to 127 because every
     * write is taken modulo 128 of a non-negative sum.
     */
    companion object {
        // Counters driving the opaque branch checks in this class
        private var sequenceCounter = 0

        private var branchCounter = 0

        /**
         * When branchCounter plus 1 is odd, it throws before looking at value; with branchCounter
         * 0 that gives 1 and a NullPointerException for any input. Otherwise an empty value raises
         * IllegalArgumentException with a message produced by decodeMessage.
         */
        @JvmStatic
        private fun requireNotEmpty(value: String) {
            val next = branchCounter + 1
            sequenceCounter = next % 128
            if (next % 2 != 0) {
                value.isEmpty()
                throw NullPointerException()
            }
            // A non-empty value still returns only if branchCounter plus 99 is even.
            if (!value.isEmpty()) {
                val after = branchCounter + 99
                sequenceCounter = after % 128
                if (after % 2 != 0) {
                    throw NullPointerException()
                }
                return
            }
            val shift = ViewConfiguration.getScrollDefaultDelay() shr 16
            val key = Color.red(0).toChar()
            val result = arrayOfNulls<Any>(1)
            decodeMessage("", shift, key, "", "", result)
            val message = (result[0] as String).intern()
            throw IllegalArgumentException(message)
        }

        /**
         * args[0] must be an AccountManager or the cast throws ClassCastException. The result is
         * the repository's single of pending requests.
         */
        @JvmStatic
        private fun loadPendingRequests(args: Array<Any?>): Any {
            val manager = args[0] as AccountManager
            branchCounter = (sequenceCounter + 33) % 128
            val requests: SingleTask<List<PendingRequest>> = manager.pendingRequestRepository.getPendingRequests()
            val next = branchCounter + 25
            sequenceCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return requests
        }
    }
}
