/*
 * Acts as the account entry point of the SDK, holding one shared instance in Holder and many
 * collaborators that initialize wires from SdkComponents and ChallengeResponderBuilder. Public
 * operations return reactive chains: they run the precondition checks from uiBuilder first, then
 * defer the real work into a lambda, and route failures to the matching on...Error handler.
 * initialize must run before any method that reads a lateinit field, or Kotlin throws
 * UninitializedPropertyAccessException. initialize also stores the application context and
 * ApplicationInfoHolder.applicationInfo, which submitPasscode and cancelNotification later read
 * for their debuggable-build checks. Every method also steps the two shared companion counters.
 */
package com.lannono.sdk.internal

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.DialogFragment
import callsign.api.CallsignAccount
import com.lannono.arocontroller.authentication.model.MechanismType
import com.lannono.sdk.CallsignSdkState
import com.lannono.sdk.activation.Profile
import com.lannono.sdk.authentication.ExternalAuthFragmentFactory
import com.lannono.sdk.authentication.domain.model.TransactionRequest
import ia.b_2
import ia.f
import ia.o_2
import ia.s_2

/**
 * Code outside this module cannot call the internal constructor, so it gets its instance through
 * Holder rather than constructing one.
 */
open class CallsignAccountImpl internal constructor() : CallsignAccount {

    /**
     * The counters live in the companion, so every instance shares them and every call updates the
     * same pair.
     */
    companion object {
        // Opaque branch counters, updated on every call.
        private var flowCounter = 0
        private var flowState = 0

        @JvmStatic
        private fun createTenantCompletable(args: Array<Any?>): Any {
            val account = args[0] as CallsignAccountImpl
            // The modulo keeps the counter in 0..127 while both values stay non-negative; for
            // example, flowState 120 gives (120 + 15) % 128 = 7.
            flowCounter = (flowState + 15) % 128
            val completable = b_2.h { account.tenantSource() }
            val next = flowState + 1
            flowCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return completable
        }
    }

    /**
     * As a Kotlin object, Holder builds instance on first access only. The Lint suppression covers
     * this static field, which keeps the Context that initialize stores as the application
     * context, not the caller's.
     */
    private object Holder {
        @SuppressLint("StaticFieldLeak")
        val instance = CallsignAccountImpl()
    }

    /**
     * Stays null until initialize runs; cancelNotification tests it before building the
     * notification manager.
     */
    private var context: Context? = null
    private lateinit var uiBuilder: AuthUiDataBuilder
    private lateinit var metadataStore: MetadataStore
    private lateinit var profileProcessor: ProfileProcessor
    private lateinit var pinResponder: PinResponder
    private lateinit var externalConfig: ExternalConfig
    private lateinit var sessionIdProvider: SessionIdProvider
    private lateinit var tenantProvider: TenantProvider
    private lateinit var pendingRequest: PendingRequest
    private lateinit var transactionHelper: TransactionHelper
    private lateinit var authUiData: AuthUiData
    private lateinit var unifiedUserCollector: UnifiedUserCollector
    private lateinit var activities: SdkStateStore
    private lateinit var builderFactory: ChallengeResponderBuilder
    private lateinit var requirementData: RequirementData
    private lateinit var deviceInfo: DeviceInfoCollector
    private lateinit var resultType: ResultType
    private lateinit var registration: Registration
    private lateinit var sdkUtils: SdkComponents
    private lateinit var authRequirement: AuthRequirement
    private lateinit var channel: Channel
    private lateinit var callsignError: CallsignError
    private lateinit var authMetadata: AuthMetadata

    /**
     * Packs this and the throwable with two fixed constants and this object's identity hash, hands
     * them to dispatch, and casts the result to s_2.
     */
    private fun resolveError(e: Throwable): s_2<*> {
        return dispatch(arrayOf<Any?>(this, e), 1745246132, -1745246123, System.identityHashCode(this)) as s_2<*>
    }

    /**
     * Wraps the throwable with the DEVICE_MANAGEMENT_ERROR code through toSdkError.
     */
    private fun toDeviceManagementError(e: Throwable): s_2<*> {
        flowState = (flowCounter + 57) % 128
        val error = toSdkError(com.lannono.sdk.CallsignError.DEVICE_MANAGEMENT_ERROR, e)
        val next = flowCounter + 115
        flowState = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return error
    }

    /**
     * Runs as the completion step of registerProfile and passes the same value on to verifyPin.
     */
    private fun finishRegistration(value: String) {
        flowState = (flowCounter + 77) % 128
        verifyPin(value)
        val next = flowState + 19
        flowCounter = next % 128
        if (next % 2 != 0) {
            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
            val quotient = 6 / 0
        }
    }

    /**
     * Looks up PasscodeService from the registration's service factory and submits the passcode
     * with the registration's result type; any error goes to onPasscodeError.
     */
    private fun submitPasscode(passcode: String): s_2<*> {
        val registration = this.registration
        val sdk = registration.sdk
        val hasServiceFactory = sdk.serviceFactory != null
        val applicationInfo = ApplicationInfoHolder.applicationInfo
        // Unless the app is known to be a release build, the service factory must be set.
        val releaseBuild = applicationInfo != null &&
            (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) == 0
        // For example, before initialize applicationInfo is null, so releaseBuild is false and a
        // missing service factory raises AssertionError here.
        if (!releaseBuild && !hasServiceFactory) {
            throw AssertionError("")
        }
        val service = sdk.serviceFactory.b(PasscodeService::class.java) as PasscodeService
        val type = registration.resultType
        return PasscodeRequest(service, type).submit(passcode)
            .v { error -> onPasscodeError(this, error) }
    }

    /**
     * Returns true only when the channel is ready, the state store has preferences and its state
     * has moved past INITIALIZATION_REQUIRED.
     */
    @VisibleForTesting
    private fun hasPendingChallenge(): Boolean {
        val next = flowCounter + 87
        flowState = next % 128
        if (next % 2 == 0) {
            channel.isReady()
            throw NullPointerException()
        }
        if (channel.isReady()) {
            var step = (flowCounter + 69) % 128
            flowState = step
            val activityConfig = activities
            if (activityConfig.prefs != null) {
                step += 19
                flowCounter = step % 128
                flowState = (flowCounter + 119) % 128
                if (activityConfig.state != CallsignSdkState.INITIALIZATION_REQUIRED) {
                    flowCounter = (flowState + 35) % 128
                    return true
                }
            }
        }
        return false
    }

    @Suppress("UNCHECKED_CAST")
    fun fetchPendingRequests(): o_2<List<com.lannono.sdk.authentication.PendingRequest>> {
        flowState = (flowCounter + 1) % 128
        val requests = uiBuilder.preconditions().d(o_2.f { pendingRequestsSource() })
            .B(authRequirement.scheduler())
            .v { error -> onFetchPendingRequestsError(this, error) }
        flowCounter = (flowState + 109) % 128
        return requests as o_2<List<com.lannono.sdk.authentication.PendingRequest>>
    }

    /**
     * Synchronized, so concurrent calls cannot interleave their field writes. builderFactory has
     * to be set first, because activities and pendingRequest are both obtained from it. activities
     * has to be set before uiBuilder, which is created from it.
     */
    @Synchronized
    fun initialize(context: Context) {
        flowState = (flowCounter + 37) % 128
        this.context = context.applicationContext
        builderFactory = SdkComponents.dispatch(
            arrayOf<Any?>(context), -295886866, 295886871,
            System.currentTimeMillis().toInt()
        ) as ChallengeResponderBuilder
        externalConfig = SdkComponents.fromContext(context).externalConfig
        activities = builderFactory.getActivityConfig()
        uiBuilder = SdkComponents.createAuthUiDataBuilder(channel, activities)
        val activityConfig = activities
        // Opens the preferences named by the store in private mode, so only this app can read
        // them.
        activityConfig.prefs = context.getSharedPreferences(activityConfig.prefsName, Context.MODE_PRIVATE)
        SdkComponents.getInstance()
        activityConfig.pendingRequest = SdkComponents.createAdditionalContext()
        activityConfig.prefs = context.getSharedPreferences("", Context.MODE_PRIVATE)
        // Resets the state, so a repeat call to initialize also returns the state store to its
        // starting state.
        activityConfig.state = SdkStateStore.initialState
        deviceInfo = sdkUtils.createDeviceInfoCollector(context, authMetadata)
        sessionIdProvider = SdkComponents.createSessionIdProvider(context)
        val args = arrayOfNulls<Any>(1)
        args[0] = builderFactory
        pendingRequest = ChallengeResponderBuilder.dispatch(
            args, -21393274, 21393283,
            System.identityHashCode(args[0])
        ) as PendingRequest
        unifiedUserCollector = sdkUtils.createUnifiedUserCollector(context)
        // Set last. Until this line runs, the debuggable checks in submitPasscode and
        // cancelNotification treat the app as not a release build.
        ApplicationInfoHolder.applicationInfo = context.applicationInfo
        flowState = (flowCounter + 25) % 128
    }

    /**
     * Throws UninitializedPropertyAccessException if called before initialize.
     */
    fun getPendingRequest(): PendingRequest {
        val step = (flowCounter + 105) % 128
        flowState = step
        val request = pendingRequest
        flowCounter = (step + 29) % 128
        return request
    }

    /**
     * Delegates to the two-argument overload, passing null as its second argument.
     */
    fun handlePushNotification(pushNotification: Map<String, String>): o_2<Boolean> {
        flowState = (flowCounter + 45) % 128
        val handled = handlePushNotification(pushNotification, null)
        flowState = (flowCounter + 31) % 128
        return handled
    }

    /**
     * Starts the request from the SDN through builderFactory, with onSdnInitialized as the success
     * step and onSdnInitializationError for failures.
     */
    fun initializeWithSdn(sdn: String): b_2 {
        flowCounter = (flowState + 51) % 128
        val completable = builderFactory.requestWithSdn(sdn)
            .k { responder -> onSdnInitialized(this, responder) }
            .v { error -> onSdnInitializationError(this, error) }
            .r()
        val next = flowState + 5
        flowCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return completable
    }

    @Deprecated("5.11.0")
    fun initiateRequest(request: TransactionRequest): b_2 {
        flowState = (flowCounter + 55) % 128
        val completable = uiBuilder.preconditions().l(callsignError::showLoadingIndicator)
            .k(callsignError::hideLoadingIndicator)
            .c(b_2.h { startRequest(request) })
            .v { error -> onInitiateRequestError(this, error) }
        flowCounter = (flowState + 47) % 128
        return completable
    }

    @Deprecated("5.11.0")
    fun reactivateAccount(profile: Profile): b_2 {
        flowState = (flowCounter + 119) % 128
        val seed = 538786186 - TextUtils.getOffsetAfter("", 0)
        val key = (View.resolveSize(0, 0) + 23329).toChar()
        val decoded = arrayOfNulls<Any>(1)
        resolveString("", seed, key, "\u0000\u0000\u0000\u0000", "", decoded)
        val decodedValue = (decoded[0] as String).intern()
        val builder = uiBuilder
        val checks = builder.accountPreconditions().c(builder.devicePreconditions())
        val completable = checks.c(b_2.h { reactivateProfile(profile, decodedValue) })
        val next = flowCounter + 93
        flowState = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return completable
    }

    @Deprecated("5.11.0")
    fun registerAccount(profile: Profile): b_2 {
        flowCounter = (flowState + 49) % 128
        val seed = Color.rgb(0, 0, 0) + 1188935783
        val uptimeMillis = SystemClock.uptimeMillis()
        // The sign term is -1, 0 or 1, so the key's char code is always between 12075 and 12077.
        val key = ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 12076).toChar()
        val decoded = arrayOfNulls<Any>(1)
        resolveString("", seed, key, "\u0000\u0000\u0000\u0000", "", decoded)
        val decodedValue = (decoded[0] as String).intern()
        val builder = uiBuilder
        val checks = builder.accountPreconditions().c(builder.devicePreconditions())
        // Same flow as reactivateAccount, but the deferred step is registerProfile.
        val completable = checks.c(b_2.h { registerProfile(profile, decodedValue) })
        flowCounter = (flowState + 11) % 128
        return completable
    }

    @Deprecated("5.10.0")
    fun registerExternalAuthenticator(
        token: String,
        factory: ExternalAuthFragmentFactory
    ) {
        val error = callsignError
        val config = externalConfig
        error.registerAuthenticator(
            config, MechanismType.MANAGED_EXTERNAL, token,
            ExternalAuthCallback(error, factory, token)
        )
        flowCounter = (flowState + 113) % 128
    }

    /**
     * Both branches store a result built from the fragment's class and arguments rather than the
     * fragment instance itself.
     */
    override fun setLoadingIndicator(fragment: DialogFragment) {
        val next = flowCounter + 99
        flowState = next % 128
        if (next % 2 != 0) {
            val error = callsignError
            val fragmentClass = fragment.javaClass
            val arguments = fragment.arguments
            SdkComponents.getInstance()
            error.loadingIndicator = SdkComponents.createTransactionResult(fragmentClass, arguments)
            return
        }
        val error = callsignError
        val fragmentClass = fragment.javaClass
        val arguments = fragment.arguments
        SdkComponents.getInstance()
        error.loadingIndicator = SdkComponents.createTransactionResult(fragmentClass, arguments)
        throw NullPointerException()
    }

    /**
     * The branches only set hasContext; the counter updates along them do not affect the result.
     */
    private fun cancelNotification() {
        var stateValue = flowState
        var step = (stateValue + 101) % 128
        flowCounter = step
        val appContext = context
        val hasContext: Boolean
        if (appContext != null) {
            stateValue += 63
            flowCounter = stateValue % 128
            hasContext = true
        } else {
            step += 57
            flowState = step % 128
            hasContext = false
        }
        val applicationInfo = ApplicationInfoHolder.applicationInfo
        // Unless the app is known to be a release build, a context must be set.
        val releaseBuild = applicationInfo != null &&
            (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) == 0
        if (!releaseBuild && !hasContext) {
            throw AssertionError("")
        }
        SdkComponents.getInstance()
        (SdkComponents.dispatch(
            arrayOf<Any?>(context), 1334860518, -1334860506,
            System.currentTimeMillis().toInt()
        ) as NotificationManagerCompat).cancel(99)
    }

    /**
     * Registers the user name with value, then stores the profile, then calls finishRegistration.
     * The two error handlers are attached in this order, onRegisterProfileError first and then
     * onRegisterProfileFailure.
     */
    private fun registerProfile(profile: Profile, value: String): f {
        flowCounter = (flowState + 85) % 128
        val completable = registerUser(profile.userName, value)
            .c(profileProcessor.storeProfile(profile))
            .k { finishRegistration(value) }
            .v { error -> onRegisterProfileError(this, error) }
            .v { error -> onRegisterProfileFailure(this, error) }
        val next = flowCounter + 97
        flowState = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return completable
    }

    @Suppress("UNCHECKED_CAST")
    private fun applyPinResponder(): b_2 {
        flowCounter = (flowState + 83) % 128
        val args = arrayOfNulls<Any>(1)
        args[0] = builderFactory
        val completable = (ChallengeResponderBuilder.dispatch(
            args, 1320744491, -1320744488,
            System.identityHashCode(args[0])
        ) as o_2<PinResponder>)
            .p { responder -> onPinResponderReceived(this, responder) }
            .v { error -> onPinResponderError(this, error) }
        flowCounter = (flowState + 125) % 128
        return completable
    }

    /**
     * Both branches build the same completable, which defers processTransaction in a lambda.
     */
    private fun transactionCompletable(): b_2 {
        val next = flowCounter + 21
        flowState = next % 128
        val completable: b_2
        if (next % 2 == 0) {
            completable = b_2.p { processTransaction() }
            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
            val quotient = 52 / 0
        } else {
            completable = b_2.p { processTransaction() }
        }
        return completable
    }

    /**
     * Wraps the throwable with the REQUEST_ERROR code, the request-side counterpart of
     * toDeviceManagementError.
     */
    private fun toRequestError(e: Throwable): s_2<*> {
        flowCounter = (flowState + 59) % 128
        val error = toSdkError(com.lannono.sdk.CallsignError.REQUEST_ERROR, e)
        flowState = (flowCounter + 75) % 128
        return error
    }

    /**
     * Only this object is passed, and dispatch's return value is discarded.
     */
    private fun dispatchTask() {
        dispatch(arrayOf<Any?>(this), -1941540548, 1941540560, System.identityHashCode(this))
    }
}
