package com.lannono.sdk.internal

import Qc.i_2
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.fragment.app.DialogFragment
import com.lannono.arocontroller.authentication.model.MechanismType
import com.lannono.arocontroller.model.RequirementMode
import com.lannono.arocontroller.model.policy.requirements.RequirementType
import com.lannono.arocontroller.model.policy.requirements.RequirementsCombinationResult
import com.lannono.arocontroller.model.policy.requirements.RequirementsCombinationType
import com.lannono.datacollector.AnonymousCollectionDetails
import com.lannono.datacollector.CollectionDetails
import com.lannono.sdk.CallsignException
import com.lannono.sdk.activation.Profile
import com.lannono.sdk.activation.UsernameAvailability
import com.lannono.sdk.authentication.domain.model.RequestDetails
import com.lannono.sdk.authentication.domain.model.TransactionRequest
import com.lannono.sdk.authentication.domain.model.openid.OpenIdRequestDetails
import com.lannono.sdk.authentication.domain.model.openid.OpenIdResult
import com.lannono.sdk.authentication.domain.model.transactioncontext.CollectorType
import com.lannono.sdk.authentication.domain.model.transactioncontext.device.Device
import com.lannono.sdk.authentication.domain.model.transactioncontext.device.UserDevices
import com.lannono.sdk.authentication.domain.usecase.intervention.InterventionHandler
import com.lannono.sdk.authentication.domain.usecase.wait.AltMethodWaitHandler
import com.lannono.sdk.authentication.ui.common.view.CustomErrorDialogFragment
import com.lannono.sdk.authentication.ui.intervention.InterventionFactory
import com.lannono.sdk.broadcaster.CallsignBroadcastReceiver
import com.lannono.sdk.common.data.network.model.TransactionResult
import com.lannono.sdk.common.domain.error.CallsignErrorDetails
import com.lannono.sdk.initialization.CallsignSdkNotInitializedException
import com.lannono.sdk.initialization.Configuration
import com.lannono.util.HexConverter
import ia.b_2
import ia.f
import ia.k_2
import ia.o_2
import ia.s_2
import java.lang.reflect.Method
import java.security.GeneralSecurityException
import io.reactivex.Completable as CompletionTask
import io.reactivex.CompletableSource as CompletionTaskSource
import io.reactivex.Single as ValueTask
import io.reactivex.SingleSource as ValueTaskSource

/*
 * Runs the SDK's internal control flow from one shared instance, reached through Holder, that
 * wires storage, profile, channel, pattern and result collaborators into chained steps returned to
 * callers. Most private methods either compose such a chain from collaborator calls or fetch one
 * through dispatch with a code pair and the instance's identity hash code. Each method also
 * advances counter or counterAlt modulo 128, and the parity of the new value picks the branch that
 * runs. The companion keeps shared static keys and a character table for two string decoders,
 * which look up helper methods by reflection once and cache them in ReflectionCache.methods. The
 * lateinit fields must be assigned before any method that reads them runs; otherwise Kotlin throws
 * UninitializedPropertyAccessException.
 */
/*
 * Sets up an authentication component and routes its calls. The setup method `getId(respond)`
 * takes a response object and copies its parts into nullable fields. It then checks and creates
 * API clients, builds a device-id hasher and a transaction id, and registers one handler per
 * mechanism type plus handlers for intervention and wait requirements. Most other private methods
 * put their arguments in an array and pass it, with two int keys and an identity hash, to the
 * `getDisplayValue` field, then cast the result to their declared return type. Two companion
 * counters are stepped modulo 128 on nearly every call, and their parity picks between paths. The
 * setup method must run before any method that reads a field with `!!`.
 */
/**
 * Every instance field starts as null and only `getId(respond)` fills most of them, so the
 * instance is not usable until that setup has run.
 */
class SdkCore internal constructor() : CallsignSdkService, callsign.api.CallsignAccount {

    /**
     * Supplies the files directory for device storage and is the only argument passed to
     * DeviceInfoProvider.dispatch when the device instance is resolved.
     */
    private lateinit var appContext: Context
    private lateinit var profileProcessor: StorageProvider
    private lateinit var pinChallengeResponder: ChallengeResponder
    private lateinit var hasher: FormHasher
    private lateinit var challengeDataSource: ChallengeSource
    private lateinit var genericChallengeData: addGenericChallengeData
    private lateinit var patternStart: AuthenticatorsManager
  /**
   * Read in setup as-is when requirement data is built, so a null value is passed along rather
   * than rejected.
   */
    private lateinit var pendingRequest: PendingRequest
  private lateinit var obfuscator: obfuscate
    private lateinit var authUiData: AuthUiData
    private lateinit var backOne: SubscriberIdProvider
    private lateinit var activityTracker: SdkStateStore
    private lateinit var challengeDataBuilder: ChallengeResponderBuilder
    private lateinit var collectionMode: CollectionMode
    private lateinit var testBundle: SecureStorage
    private lateinit var deviceStorage: DeviceStorage
    private lateinit var resultType: ResultType

    @NonNull
    private val channel: AuthChannel

    /**
     * Kotlin creates this object on first access, so the controller is built once, when instance
     * is first read; the lint suppression is needed because that static instance keeps a Context
     * in appContext.
     */
    internal object Holder {
        @SuppressLint("StaticFieldLeak")
        val instance = SdkCore()
    }

    /**
     * Prepares the device storage from the app's files directory and the device instance id.
     */
    private fun openDeviceStorage(): b_2 {
        // Keeps counter in 0..127 by reducing modulo 128; for example, counterAlt 40 gives (40 +
        // 97) % 128 = 9.
        counter = (counterAlt + 97) % 128
        val absolutePath = appContext.filesDir.absolutePath
        // The returned object must be a DeviceInstance or the cast throws ClassCastException; the
        // current time, truncated to Int, is passed as the last dispatch argument.
        val id = (SdkComponents.dispatch(arrayOf<Any?>(appContext), 1808341762,
            -1808341758, System.currentTimeMillis().toInt()) as DeviceAccessor).getId()
        // Storage is keyed by both the absolute files path and the device instance id, so it is
        // opened for this app install and this device together.
        val storage = deviceStorage.getAuthenticatorChallengeData(absolutePath, id)
        val next = counter + 25
        counterAlt = next % 128
        if (next % 2 != 0) {
            77 / 0
        }
        return storage
    }

    /**
     * Delegates to processRequest; the parity of counter + 117 picks the branch, for example
     * counter 11 gives 128, counterAlt becomes 0 and the even branch runs processRequest once and
     * returns its result.
     */
    private fun runRequest(request: String): f {
        val next = counter + 117
        counterAlt = next % 128
        if (next % 2 != 0) {
            processRequest(request)
            throw NullPointerException()
        }
        val completable = processRequest(request)
        val after = counter + 31
        counterAlt = after % 128
        if (after % 2 != 0) {
            throw NullPointerException()
        }
        return completable
    }

    /**
     * Fetches the state object through dispatch with this controller as the only argument; the
     * result is cast to s_2.
     */
    private fun loadState(): s_2<*> {
        return getDisplayValue(arrayOf<Any?>(this), -340821432, 340821438, System.identityHashCode(this)) as s_2<*>
    }

    /**
     * Builds three stages in a fixed order: the dispatched o_2 source, with each value registered
     * as the push token (MechanismMode); then valueOf(); then the same dispatched step that
     * completionStep returns. valueOf() and that dispatch run while the chain is built, because Kotlin
     * evaluates call arguments first; only their results are appended with c.
     */
    private fun runSetupChain(): f {
        counterAlt = (counter + 3) % 128
        val completable = (getDisplayValue(arrayOf<Any?>(this), 1461686672, -1461686652, System.identityHashCode(this)) as o_2<*>)
            .p { value -> MechanismMode(value as String) }.c(valueOf())
            .c(getDisplayValue(arrayOf<Any?>(this), 903992162, -903992139, System.identityHashCode(this)) as b_2)
        counterAlt = (counter + 103) % 128
        return completable
    }

    /**
     * Sends both strings with this controller in a single argument array; both branches use the
     * same dispatch codes, so the parity of counter + 111 only decides whether the result is
     * returned.
     */
    private fun submitValues(first: String, second: String): f {
        val next = counter + 111
        counterAlt = next % 128
        val parity = next % 2
        val args = arrayOf<Any?>(this, first, second)
        val identityHashCode = System.identityHashCode(this)
        if (parity != 0) {
            getDisplayValue(args, 210648297, -210648283, identityHashCode) as b_2
            throw NullPointerException()
        }
        val result = getDisplayValue(args, 210648297, -210648283, identityHashCode) as b_2
        counter = (counterAlt + 29) % 128
        return result
    }

    /**
     * Reads the back-one pattern source, maps each value through onUserPatternValue and routes any
     * error to describeContents.
     */
    private fun loadPattern(): s_2<*> {
        counter = (counterAlt + 79) % 128
        val single = backOne.subscriberId().o { value -> onUserPatternValue(this, value as String) }
            .v { error -> describeContents(error as Throwable) as ValueTaskSource<Nothing> }
        counterAlt = (counter + 103) % 128
        return single
    }

    /**
     * Chains user setup for the profile's user name, profile processing and getDisplayName(profile),
     * then calls AroProcessingState(value) and attaches two error handlers: handleDataCollectionError
     * first, then Metadata. profileProcessor.getDisplayValue(profile, null) and
     * getDisplayName(profile) are both called while the chain is assembled, since Kotlin evaluates
     * arguments before the call, so their side effects happen even if the chain is never used.
     */
    private fun activateProfile(profile: Profile, value: String): f {
        counterAlt = (counter + 85) % 128
        val completable = getDisplayValue(profile.userName, value)
            .c(profileProcessor.getDisplayValue(profile, null).r()).c(getDisplayName(profile)).k { AroProcessingState(value) }
            .v { error -> handleDataCollectionError(error as Throwable) }
            .v { error -> Metadata(error as Throwable) }
        counterAlt = (counter + 107) % 128
        return completable
    }

    /**
     * Appends a step that calls onChannelReady after channel.getId(); the lambda runs only when
     * that appended step runs, not while the chain is built.
     */
    private fun clearChannel(): f {
        val next = counterAlt + 37
        counter = next % 128
        val completable: b_2
        if (next % 2 == 0) {
            completable = channel.getId().c(CompletionTask.fromAction { onChannelReady() })
            58 / 0
        } else {
            completable = channel.getId().c(CompletionTask.fromAction { onChannelReady() })
        }
        counter = (counterAlt + 109) % 128
        return completable
    }

    private fun queryChannel(): f {
        counterAlt = (counter + 39) % 128
        val completable = channel.equals(0)
        counter = (counterAlt + 81) % 128
        return completable
    }

    /**
     * Calls resultType.loadState(), which reloads the stored SDK state; the parity of counterAlt + 53 and
     * counterAlt + 7 picks the branch.
     */
    private fun refreshResultType() {
        val next = counterAlt + 53
        counter = next % 128
        if (next % 2 == 0) {
            resultType.loadState()
            4 / 0
        } else {
            resultType.loadState()
        }
        val after = counterAlt + 7
        counter = after % 128
        if (after % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Fetches the details object through dispatch with its own code pair; the result is cast to
     * s_2.
     */
    private fun loadDetails(): s_2<*> {
        return getDisplayValue(arrayOf<Any?>(this), -207478693, 207478698, System.identityHashCode(this)) as s_2<*>
    }

    /**
     * Uses the same dispatch codes as the last stage of runSetupChain, so both obtain the
     * completion step the same way.
     */
    private fun completionStep(): b_2 {
        return getDisplayValue(arrayOf<Any?>(this), 903992162, -903992139, System.identityHashCode(this)) as b_2
    }

    /**
     * Returns the stored value, or throws if it is missing or empty.
     */
    private fun requireStoredValue(): String {
        val next = counterAlt + 61
        counter = next % 128
        if (next % 2 == 0) {
            testBundle.readInstanceId()
            throw NullPointerException()
        }
        // A null value and an empty string both fall through to GeneralSecurityException; for
        // example, an empty string "" fails the isNotEmpty check and never returns.
        val value = testBundle.readInstanceId()
        if (value != null) {
            val after = counterAlt + 23
            counter = after % 128
            if (after % 2 == 0) {
                throw NullPointerException()
            }
            if (value.isNotEmpty()) {
                return value
            }
        }
        throw GeneralSecurityException()
    }

    /**
     * Combines the set-up check with patternStart.boundAuthenticators(), which is read at once as an
     * argument, and sends any error to MechanismType.
     */
    private fun resolveResult(): s_2<*> {
        counterAlt = (counter + 73) % 128
        val single = uiBuilder.validate().d(patternStart.boundAuthenticators()).v { error -> MechanismType(error as Throwable) as ValueTaskSource<Nothing> }
        val next = counterAlt + 91
        counter = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return single
    }

    /**
     * Fails with the SDK's exception for the error code (a CallsignException cause is kept as it
     * is), made by the companion's error mapper.
     */
    private fun getId(error: com.lannono.sdk.CallsignError, e: Throwable): o_2<Any> {
        return o_2.l(getDisplayValue(arrayOf<Any?>(this, error, e)) as Throwable)
    }

    /** The completable form of getId(error, e). */
    private fun getDisplayName(error: com.lannono.sdk.CallsignError, e: Throwable): b_2 {
        return b_2.o(getDisplayValue(arrayOf<Any?>(this, error, e)) as Throwable)
    }


    private lateinit var AroProcessingState: Context
    private lateinit var MechanismMode: AuthUiDataBuilder
    private var displayNameSource: com.lannono.sdk.internal.DisplayNameHandler? = null
    private var callsignSdk: CallsignSdk? = null
    private var RequirementResultType: StorageProvider? = null
    private lateinit var equals: ChallengeResponder
    private var getAdditionalContext: FormHasher? = null
    private lateinit var getAdditionalMetadata: ChallengeSource
    private var getExternalSessionId: addGenericChallengeData? = null
    private var getTenantId: AuthenticatorsManager? = null
    private lateinit var getTimestamp: PendingRequest
    private lateinit var getTransactionId: obfuscate
    private var getTransactionType: AuthUiData? = null
    private lateinit var getUnifiedUserId: CollectionCoordinator
    private var getUserId: SubscriberIdProvider? = null
    private lateinit var hashCode: SdkStateStore
    private var setAdditionalMetadata: ChallengeResponderBuilder? = null
    private lateinit var setExternalSessionId: CollectionMode
    private var setTenantId: SecureStorage? = null
    private var setTransactionId: TransactionRepository? = null
    private var setUnifiedUserId: StoredValueChecker? = null
    private var setUserId: DeviceInfoCollection? = null
    private var valueOf: ResultType? = null
    private lateinit var values: RegistrationFactory
    @NonNull
    private lateinit var getId: SdkComponents
    @NonNull
    private lateinit var writeToParcel: SchedulerSource
    @NonNull
    private lateinit var getAuthenticatorChallengeData: AuthChannel

    @NonNull
    private val callsignError: CallsignError

  /**
   * The dispatch target for most private methods here: it is called with an argument array, two
   * int keys and an identity hash, and its result is cast by the caller.
   */
    @NonNull
    private lateinit var getDisplayValue: AuthMetadata
    @NonNull
    private lateinit var describeContents: TextChecks

    @Throws(Exception::class)
    private fun AroProcessingState(s: String) {
        getAuthMechanismType = (AuthMechanismFactorType + 33) % 128
        AuthenticatorChallengeData(s)
        AuthMechanismFactorType = (getAuthMechanismType + 37) % 128
    }

    @Throws(Exception::class)
    private fun MechanismType(e: Throwable): s_2<*> {
        val step = AuthMechanismFactorType + 11
        getAuthMechanismType = step % 128
        val id: o_2<*>
        if (step % 2 != 0) {
            id = getId(com.lannono.sdk.CallsignError.REQUEST_ERROR, e)
            val trap = 36 / 0
        } else {
            id = getId(com.lannono.sdk.CallsignError.REQUEST_ERROR, e)
        }
        getAuthMechanismType = (AuthMechanismFactorType + 41) % 128
        return id
    }

    @Throws(Exception::class)
    private fun Metadata(e: Throwable): f {
        AuthMechanismFactorType = (getAuthMechanismType + 77) % 128
        val displayName = getDisplayName(com.lannono.sdk.CallsignError.REQUEST_ERROR, e)
        getAuthMechanismType = (AuthMechanismFactorType + 87) % 128
        return displayName
    }

    @Throws(Exception::class)
    private fun RequirementMode(s: String) {
        val step = getAuthMechanismType + 87
        AuthMechanismFactorType = step % 128
        val parity = step % 2
        AuthenticatorChallengeData(s)
        if (parity == 0) {
            val trap = 67 / 0
        }
    }

    @Throws(Exception::class)
    private fun RequirementResultType(e: Throwable): s_2<*> {
        val step = getAuthMechanismType + 103
        AuthMechanismFactorType = step % 128
        if (step % 2 == 0) {
            getId(com.lannono.sdk.CallsignError.REQUEST_ERROR, e)
            throw NullPointerException()
        }
        val id = getId(com.lannono.sdk.CallsignError.REQUEST_ERROR, e)
        val nextStep = getAuthMechanismType + 75
        AuthMechanismFactorType = nextStep % 128
        if (nextStep % 2 == 0) {
            throw NullPointerException()
        }
        return id
    }

    @Throws(Exception::class)
    private fun getAdditionalContext(e: Throwable): f {
        AuthMechanismFactorType = (getAuthMechanismType + 83) % 128
        val displayName = getDisplayName(com.lannono.sdk.CallsignError.ACCOUNT_ACTIVATION_ERROR, e)
        getAuthMechanismType = (AuthMechanismFactorType + 19) % 128
        return displayName
    }

    @Throws(Exception::class)
    private fun getAdditionalMetadata(e: Throwable): s_2<*> {
        val step = AuthMechanismFactorType + 11
        getAuthMechanismType = step % 128
        if (step % 2 != 0) {
            getId(com.lannono.sdk.CallsignError.REQUEST_ERROR, e)
            throw NullPointerException()
        }
        val id = getId(com.lannono.sdk.CallsignError.REQUEST_ERROR, e)
        val nextStep = AuthMechanismFactorType + 117
        getAuthMechanismType = nextStep % 128
        if (nextStep % 2 != 0) {
            val trap = 26 / 0
        }
        return id
    }

    // True while any of the required dependencies has not been set
    private fun getAuthenticatorChallengeData(): Boolean {
        if (context != null && initializer != null) {
            var step = AuthMechanismFactorType
            val nextStep = step + 1
            getAuthMechanismType = nextStep % 128
            if (nextStep % 2 != 0) {
                throw NullPointerException()
            }
            if (challengeData != null && sdkState != null && uiBuilder != null) {
                val lastStep = step + 17
                getAuthMechanismType = lastStep % 128
                if (lastStep % 2 != 0) {
                    throw NullPointerException()
                }
                if (eventLogger != null && setUserId != null && getExternalSessionId != null) {
                    step += 89
                    getAuthMechanismType = step % 128
                    if (step % 2 != 0) {
                        val getUnifiedUserId = container.getCollectorAuth()
                        val trap = 53 / 0
                        if (getUnifiedUserId == null) {
                            return true
                        }
                    } else if (container.getCollectorAuth() == null) {
                        return true
                    }
                    return false
                }
            }
        }
        return true
    }

    @Throws(Exception::class)
    private fun getExternalSessionId(e: Throwable): s_2<*> {
        AuthMechanismFactorType = (getAuthMechanismType + 95) % 128
        val id = getId(com.lannono.sdk.CallsignError.ACCOUNT_ACTIVATION_ERROR, e)
        val step = getAuthMechanismType + 117
        AuthMechanismFactorType = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return id
    }

    @Throws(Exception::class)
    private fun getTenantId(e: Throwable): s_2<*> {
        val step = getAuthMechanismType + 41
        AuthMechanismFactorType = step % 128
        val id: o_2<*>
        if (step % 2 == 0) {
            id = getId(com.lannono.sdk.CallsignError.REQUEST_ERROR, e)
            val trap = 9 / 0
        } else {
            id = getId(com.lannono.sdk.CallsignError.REQUEST_ERROR, e)
        }
        return id
    }

    @Throws(Exception::class)
    private fun getTimestamp(e: Throwable): f {
        val step = AuthMechanismFactorType + 39
        getAuthMechanismType = step % 128
        if (step % 2 != 0) {
            getDisplayName(com.lannono.sdk.CallsignError.INITIALIZATION_ERROR, e)
            throw NullPointerException()
        }
        return getDisplayName(com.lannono.sdk.CallsignError.INITIALIZATION_ERROR, e)
    }

    @Throws(Exception::class)
    private fun getTransactionId(e: Throwable): f {
        val step = AuthMechanismFactorType + 107
        getAuthMechanismType = step % 128
        if (step % 2 != 0) {
            getDisplayName(com.lannono.sdk.CallsignError.REQUEST_ERROR, e)
            throw NullPointerException()
        }
        return getDisplayName(com.lannono.sdk.CallsignError.REQUEST_ERROR, e)
    }

    @Throws(Exception::class)
    private fun getTransactionType(e: Throwable): f {
        return getDisplayValue(arrayOf<Any?>(this, e), 1527891278, -1527891267, System.identityHashCode(this)) as f
    }

    @Throws(Exception::class)
    private fun getUserId(e: Throwable): f {
        getAuthMechanismType = (AuthMechanismFactorType + 67) % 128
        val displayName = getDisplayName(com.lannono.sdk.CallsignError.REQUEST_ERROR, e)
        AuthMechanismFactorType = (getAuthMechanismType + 105) % 128
        return displayName
    }

    @Throws(Exception::class)
    private fun hashCode(s: String): f {
        getAuthMechanismType = (AuthMechanismFactorType + 115) % 128
        val displayName = setTransactionId!!.getDisplayName(s)
        AuthMechanismFactorType = (getAuthMechanismType + 33) % 128
        return displayName
    }

    @Throws(Exception::class)
    private fun setAdditionalMetadata(e: Throwable): f {
        getAuthMechanismType = (AuthMechanismFactorType + 89) % 128
        val displayName = getDisplayName(com.lannono.sdk.CallsignError.ACCOUNT_ACTIVATION_ERROR, e)
        val step = AuthMechanismFactorType + 19
        getAuthMechanismType = step % 128
        if (step % 2 != 0) {
            val trap = 92 / 0
        }
        return displayName
    }

    @Throws(Exception::class)
    private fun setExternalSessionId(e: Throwable): f {
        AuthMechanismFactorType = (getAuthMechanismType + 35) % 128
        val displayName = getDisplayName(com.lannono.sdk.CallsignError.ACCOUNT_ACTIVATION_ERROR, e)
        getAuthMechanismType = (AuthMechanismFactorType + 13) % 128
        return displayName
    }

    @Throws(Exception::class)
    private fun setTenantId(e: Throwable): s_2<*> {
        getAuthMechanismType = (AuthMechanismFactorType + 25) % 128
        val id = getId(com.lannono.sdk.CallsignError.REQUEST_ERROR, e)
        val step = AuthMechanismFactorType + 97
        getAuthMechanismType = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return id
    }

    private lateinit var context: Context
    private lateinit var uiBuilder: AuthUiDataBuilder
    private lateinit var unprotect: StorageProvider
    private lateinit var challengeResponder: ChallengeResponder
    private lateinit var authenticator: ChallengeSource
    private lateinit var tenantPattern: AuthenticatorsManager
    private lateinit var uiData: AuthUiData
    private lateinit var pattern: CollectionCoordinator
    private lateinit var userPattern: SubscriberIdProvider
    private lateinit var activities: SdkStateStore
    private lateinit var challengeBuilder: ChallengeResponderBuilder
    private lateinit var requirementData: TransactionRepository
    private lateinit var deviceInfo: DeviceInfoCollection
    private lateinit var registration: RegistrationFactory
    private lateinit var behaviorUi: SdkComponents
    private lateinit var authRequirement: SchedulerSource
    private lateinit var errorHandler: CallsignError

    @NonNull
    private val authMetadata: AuthMetadata
    private val mechanismType: TextChecks

    private fun setTenantId(): ValueTaskSource<*> {
        factorCounter = (mechanismCounter + 85) % 128
        val task: ValueTask<*> = channel.getAdditionalMetadata()
            .flatMap { given -> ValueTask.wrap(getDisplayValue(given as String)) }
            .onErrorResumeNext { error: Throwable -> ValueTask.wrap(getDisplayValue(error)) }
        mechanismCounter = (factorCounter + 117) % 128
        return task
    }

    private fun setTransactionId(): Any? {
        return getDisplayValue(arrayOf<Any?>(this), 500421560, -500421558, System.identityHashCode(this))
    }

    private fun setUserId(): ValueTaskSource<*> {
        factorCounter = (mechanismCounter + 13) % 128
        val task: ValueTask<*> = userPattern.subscriberId()
            .flatMap { given -> onUserPatternValue(this, given) }
            .onErrorResumeNext { error: Throwable -> describeContents(error) as ValueTaskSource<Nothing> }
        val i1 = factorCounter + 99
        mechanismCounter = i1 % 128
        if (i1 % 2 != 0) {
            throw NullPointerException()
        }
        return task
    }

    private fun valueOf(): CompletionTask {
        val registrationData = registration
        val sdk = registrationData.sdk
        val hasService = if (sdk.retrofit != null) 1 else 0
        val applicationInfo: ApplicationInfo? = ApplicationInfoHolder.applicationInfo
        // The missing service is only asserted when the app info is absent or the app is debuggable (flag 2)
        if (applicationInfo == null || (applicationInfo.flags and 2) != 0) {
            if (hasService == 0) {
                throw AssertionError("")
            }
        }
        val respond = sdk.retrofit!!.create(AuthenticatorSource::class.java) as AuthenticatorSource
        val type = registrationData.resultType
        val grid = AuthenticatorFetcher(respond, type)
        tenantPattern = SdkComponents.createPatternStart(context, grid, unprotect, testBundle)
        return CompletionTask.complete()
    }

    @NonNull
    override fun handlePushNotification(@NonNull map: Map<String, String>, @Nullable c: Class<out CallsignBroadcastReceiver>?): o_2<Boolean> {
        factorCounter = (mechanismCounter + 35) % 128
        val pushNotificationData: ValueTask<Boolean> = AuthenticatorChallengeData(map, c)
        val i1 = factorCounter + 35
        mechanismCounter = i1 % 128
        if (i1 % 2 != 0) {
            throw NullPointerException()
        }
        return o_2.from(pushNotificationData)
    }

    private fun dispatchWithString(s: String) {
        getDisplayValue(arrayOf<Any?>(this, s), -483516722, 483516732, System.identityHashCode(this))
    }

    private fun RequirementMode(): CompletionTask {
        factorCounter = (mechanismCounter + 27) % 128
        val completion: CompletionTask = channel.getId().andThen(channel.hashCode(0))
            .flatMapCompletable { given -> onChannelReady(this, given) }
        mechanismCounter = (factorCounter + 85) % 128
        return completion
    }

    private fun deviceManagementOutcome(max: Throwable): ValueTaskSource<*> {
        mechanismCounter = (factorCounter + 37) % 128
        val id: ValueTask<*> = getId(com.lannono.sdk.CallsignError.DEVICE_MANAGEMENT_ERROR, max)
        factorCounter = (mechanismCounter + 5) % 128
        return id
    }

    @NonNull
    private fun getAuthenticatorChallengeData(@NonNull e: Throwable): ValueTask<TransactionResult> {
        mechanismCounter = (factorCounter + 49) % 128
        if (e is SdkException && e.getMechanismError() == com.lannono.sdk.CallsignError.DEVICE_ERROR) {
            val authUiData = uiData
            val configuration: Configuration =
                authUiData.authChannel.getConfiguration(authUiData.challengeId)!!
            val pendingRequest = this.pendingRequest
            val i1 = Gravity.getAbsoluteGravity(0, 0) + 600680387
            val c = ((android.os.Process.myPid() shr 22) + 35987).toChar()
            val os = arrayOfNulls<Any>(1)
            decodeWithKey("", i1, c, "", "", os)
            val s = (os[0] as String).intern()
            pendingRequest.addItem(BehaviorEvent(5001, s))
            return (getDisplayValue(arrayOf<Any?>(this), 903992162, -903992139, System.identityHashCode(this)) as CompletionTask)
                .andThen(initializeWithConfiguration(configuration)).andThen(ValueTask.error<TransactionResult>(e))
        }
        val task: ValueTask<TransactionResult> = ValueTask.error(e)
        val i1 = factorCounter + 47
        mechanismCounter = i1 % 128
        if (i1 % 2 != 0) {
            val i2 = 34 / 0
        }
        return task
    }

    private fun dispatchStringId(): CompletionTask {
        return getDisplayValue(arrayOf<Any?>(this), -1596159701, 1596159704, System.identityHashCode(this)) as CompletionTask
    }

    @Suppress("UNCHECKED_CAST")
    private fun dispatchMaybe(): ValueTask<String> {
        return getDisplayValue(arrayOf<Any?>(this), 1461686672, -1461686652, System.identityHashCode(this)) as ValueTask<String>
    }

    private fun MechanismMode(s: String): CompletionTaskSource {
        val registrationData = registration
        val sdk = registrationData.sdk
        val hasService = if (sdk.retrofit != null) 1 else 0
        val applicationInfo: ApplicationInfo? = ApplicationInfoHolder.applicationInfo
        // The missing service is only asserted when the app info is absent or the app is debuggable (flag 2)
        if (applicationInfo == null || (applicationInfo.flags and 2) != 0) {
            if (hasService == 0) {
                throw AssertionError("")
            }
        }
        val message = sdk.retrofit!!.create(PushTokenService::class.java) as PushTokenService
        val type = registrationData.resultType
        return PushTokenRegistrationState(message, type).getDisplayValue(s)
    }

    private fun describeContents(e: Throwable): ValueTaskSource<*> {
        mechanismCounter = (factorCounter + 11) % 128
        val id: ValueTask<*> = getId(com.lannono.sdk.CallsignError.DEVICE_MANAGEMENT_ERROR, e)
        val i1 = mechanismCounter + 35
        factorCounter = i1 % 128
        if (i1 % 2 == 0) {
            throw NullPointerException()
        }
        return id
    }

    private fun dataCollectionCompletable(max: Throwable): CompletionTaskSource {
        mechanismCounter = (factorCounter + 85) % 128
        val collectionCompletable: CompletionTask = getDisplayName(com.lannono.sdk.CallsignError.DATA_COLLECTION_FAILED, max)
        mechanismCounter = (factorCounter + 51) % 128
        return collectionCompletable
    }

    @Deprecated("Deprecated since 5.26.0")
    override fun fetchPendingRequests(@NonNull s: String): o_2<List<com.lannono.sdk.authentication.PendingRequest>> {
        factorCounter = (mechanismCounter + 97) % 128
        val pendingFetching: o_2<List<com.lannono.sdk.authentication.PendingRequest>> = fetchPendingRequests()
        factorCounter = (mechanismCounter + 43) % 128
        return pendingFetching
    }

    /** The user's pending transactions (those with an id), once the SDK is set up and activated. */
    override fun fetchPendingRequests(): o_2<List<com.lannono.sdk.authentication.PendingRequest>> {
        return uiBuilder.validate().d(o_2.f { requirementDataHolder!!.pendingRequests().t { transactions ->
            transactions.filter { !TextChecks.isNullOrEmpty(it.id) }
                .map { com.lannono.sdk.authentication.PendingRequest(it.id) }
        } })
    }

    /** The diagnostic event log. */
    override fun getId(): PendingRequest = pendingRequest

    override fun initiateRequest(@NonNull request: TransactionRequest): b_2 = uiBuilder.validate().c(clearStoredPin(request))

    override fun reactivateAccount(@NonNull profile: com.lannono.sdk.activation.Profile): b_2 = reactivateAccount(profile, null)

    override fun registerAccount(@NonNull profile: com.lannono.sdk.activation.Profile): b_2 = registerAccount(profile, null)

    override fun setLoadingIndicator(@NonNull fragment: DialogFragment) = setLoadingIndicator(fragment.javaClass)

    @NonNull
    override fun initializeWithSdn(@NonNull s: String, @NonNull s1: String, @NonNull list: List<String>): b_2 {
        factorCounter = (mechanismCounter + 121) % 128
        val initialization: CompletionTask = challengeBuilder.getDisplayValue(s, s1, list)
            .doOnSuccess { challengeResponse -> onSdnChallengeResponse(this, challengeResponse) }
            .onErrorResumeNext { th -> onSdnInitializationError(this, th) }.ignoreElement()
        val i1 = factorCounter + 89
        mechanismCounter = i1 % 128
        if (i1 % 2 != 0) {
            throw NullPointerException()
        }
        return b_2.from(initialization)
    }

    override fun registerExternalAuthenticator(@NonNull factory: com.lannono.sdk.authentication.ExternalAuthenticatorFactory) {
        mechanismCounter = (factorCounter + 15) % 128
        val externalAuthenticators = this.authenticator
        CallsignError.setExternalFactory(externalAuthenticators, factory)
        val i1 = factorCounter + 55
        mechanismCounter = i1 % 128
        if (i1 % 2 != 0) {
            throw NullPointerException()
        }
    }

    private fun dispatchStringVoid(s: String) {
        getDisplayValue(arrayOf<Any?>(this, s), -346631396, 346631409, System.identityHashCode(this))
    }

    private fun getAdditionalMetadata(s: String) {
        factorCounter = (mechanismCounter + 81) % 128
        AuthenticatorChallengeData(s)
        val i1 = mechanismCounter + 47
        factorCounter = i1 % 128
        if (i1 % 2 == 0) {
            throw NullPointerException()
        }
    }

    @NonNull
    override fun initiateRequest(@NonNull s: String, @Nullable details: com.lannono.sdk.authentication.domain.model.RequestDetails?): b_2 {
        factorCounter = (mechanismCounter + 97) % 128
        getAuthenticatorChallengeData(s)
        val pin = this
        var hashFromFile: CompletionTask = uiBuilder.validate().doOnSubscribe { errorHandler.openChallengeActivity() }
            .doOnComplete(errorHandler::sendFinishLoadingBroadcast)
            .andThen(CompletionTask.defer {
                ValueTask.wrap(pin.getAuthenticatorChallengeData(s, details)).ignoreElement()
            })
            .onErrorResumeNext { throwable -> getTransactionId(throwable) }
        mechanismCounter = (factorCounter + 67) % 128
        return b_2.from(hashFromFile)
    }

    private fun AuthenticatorChallengeData(
        profile: com.lannono.sdk.activation.Profile,
        s: String,
        details: com.lannono.sdk.authentication.domain.model.RequestDetails?
    ): ValueTaskSource<TransactionResult> {
        val i1 = mechanismCounter + 73
        factorCounter = i1 % 128
        if (i1 % 2 == 0) {
            val pin = this
            getDisplayValue(profile.userName, s).andThen(unprotect.getDisplayValue(profile, details))
                .doFinally { pin.AroProcessingState(s) }
                .onErrorResumeNext { error -> onAccountFlowError(this, error) }
                .onErrorResumeNext { error -> onAccountFlowFallbackError(this, error) }
            throw NullPointerException()
        }
        val pin = this
        val task: ValueTask<TransactionResult> = getDisplayValue(profile.userName, s).andThen(unprotect.getDisplayValue(profile, details))
            .doFinally { pin.AroProcessingState(s) }
            .onErrorResumeNext { error -> onAccountFlowError(this, error) }
            .onErrorResumeNext { error -> onAccountFlowFallbackError(this, error) }
        val i2 = mechanismCounter + 13
        factorCounter = i2 % 128
        if (i2 % 2 == 0) {
            val i3 = 38 / 0
        }
        return task
    }

    private fun writeToParcel(e: Throwable): CompletionTaskSource {
        val i1 = factorCounter + 77
        mechanismCounter = i1 % 128
        val displayName: CompletionTask
        if (i1 % 2 != 0) {
            displayName = getDisplayName(com.lannono.sdk.CallsignError.DATA_COLLECTION_FAILED, e)
            val i2 = 98 / 0
        } else {
            displayName = getDisplayName(com.lannono.sdk.CallsignError.DATA_COLLECTION_FAILED, e)
        }
        return displayName
    }

    @NonNull
    override fun reactivateAccount(@NonNull profile: com.lannono.sdk.activation.Profile, @Nullable details: com.lannono.sdk.authentication.domain.model.RequestDetails?): b_2 {
        factorCounter = (mechanismCounter + 1) % 128
        val i1 = (ViewConfiguration.getJumpTapTimeout() shr 16) + 538786186
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        val c = (23330 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)).toChar()
        val os = arrayOfNulls<Any>(1)
        decodeWithKey("", i1, c, "", "", os)
        val s = (os[0] as String).intern()
        val singleInitialization = uiBuilder
        val dataSingle: CompletionTask = singleInitialization.ensureConfigured().andThen(singleInitialization.ensureNotActivated())
        val pin = this
        val single: CompletionTask = dataSingle.andThen(CompletionTask.defer { pin.getId(profile, s, details) })
        val i2 = factorCounter + 97
        mechanismCounter = i2 % 128
        if (i2 % 2 != 0) {
            val i3 = 56 / 0
        }
        return b_2.from(single)
    }

    @NonNull
    override fun registerAccount(@NonNull profile: com.lannono.sdk.activation.Profile, @Nullable details: com.lannono.sdk.authentication.domain.model.RequestDetails?): b_2 {
        factorCounter = (mechanismCounter + 57) % 128
        val i1 = 1172158567 - View.resolveSize(0, 0)
        val c = (12076 - TextUtils.lastIndexOf("", '0')).toChar()
        val os = arrayOfNulls<Any>(1)
        decodeWithKey("", i1, c, "", "", os)
        val s = (os[0] as String).intern()
        val registrationBuilder = uiBuilder
        val registrationCompletable: CompletionTask = registrationBuilder.ensureConfigured().andThen(registrationBuilder.ensureNotActivated())
        val pin = this
        val registerAccount: CompletionTask = registrationCompletable.andThen(CompletionTask.defer {
            pin.getDisplayName(profile, s, details)
        })
        val i2 = mechanismCounter + 39
        factorCounter = i2 % 128
        if (i2 % 2 == 0) {
            throw NullPointerException()
        }
        return b_2.from(registerAccount)
    }

    private fun recoveryCompletable(e: Throwable): CompletionTaskSource {
        mechanismCounter = (factorCounter + 55) % 128
        val thenRecoveryCompletable: CompletionTask = getDisplayName(com.lannono.sdk.CallsignError.PUSH_TOKEN_REGISTRATION_FAILED, e)
        mechanismCounter = (factorCounter + 45) % 128
        return thenRecoveryCompletable
    }

    private fun getAuthenticatorChallengeData(l: Long?, integer: Int?): ValueTaskSource<*> {
        mechanismCounter = (factorCounter + 61) % 128
        val task: ValueTask<*> = userPattern.subscriberId()
            .o { given -> getDisplayName(l, integer, given) }
            .v { error -> handleRequestError(error) }
        val i1 = mechanismCounter + 1
        factorCounter = i1 % 128
        if (i1 % 2 == 0) {
            val i2 = 32 / 0
        }
        return task
    }

    private fun touchRegistration() {
        mechanismCounter = (factorCounter + 79) % 128
        pattern.unregister()
        pattern.reset()
        val i1 = mechanismCounter + 41
        factorCounter = i1 % 128
        if (i1 % 2 == 0) {
            val i2 = 70 / 0
        }
    }

    // Holds the single instance until it is first asked for.
    private class getDisplayName {
        companion object {
            @SuppressLint("StaticFieldLeak")
            val instance: SdkCore = SdkCore()
        }
    }

    @NonNull
    private val showBehavior = SdkComponents()

    private lateinit var unifiedUser: FlagStore

    private lateinit var AuthUiData: AuthUiData

    private lateinit var authUiDataBuilder: AuthUiDataBuilder
  /**
   * Holds the object built in setup from the registration's UI data, the registry, the
   * intervention, the name, the app client, the result type and the tenant id.
   */

    private lateinit var requirementResult: StorageProvider

    private lateinit var patternBack: SubscriberIdProvider

    private lateinit var builderWithChallenge: ChallengeResponderBuilder

    private lateinit var userIdHolder: DeviceInfoCollection

    private lateinit var forRegistrationHolder: RegistrationFactory

    private lateinit var displayNameHolder : com.lannono.sdk.internal.DisplayNameHandler

    private lateinit var toHashHelper : FormHasher

    private lateinit var transactionIdHolder : TransactionRepository

    @Throws(Exception::class)
    private fun handleRequestError(e: Throwable): s_2<*> {
        authMechanismType = (authMechanismFactorType + 69) % 128
        val id: o_2<*> = getId(com.lannono.sdk.CallsignError.REQUEST_ERROR, e)
        authMechanismFactorType = (authMechanismType + 5) % 128
        return id
    }

    override fun setLoadingIndicator(@NonNull implementation: Class<out DialogFragment>) {
        val next = authMechanismFactorType + 123
        authMechanismType = next % 128
        if (next % 2 != 0) {
            val callsignError = this.callsignError
            callsignError.initFragmentSpec(implementation)
            val i2 = 3 / 0
        } else {
            val callsignError = this.callsignError
            callsignError.initFragmentSpec(implementation)
        }
        authMechanismType = (authMechanismFactorType + 1) % 128
    }

    @Throws(Exception::class)
    private fun handleDataCollectionError(e: Throwable): f {
        val next = authMechanismFactorType + 93
        authMechanismType = next % 128
        if (next % 2 != 0) {
            getDisplayName(com.lannono.sdk.CallsignError.DATA_COLLECTION_FAILED, e)
            throw NullPointerException()
        }
        return getDisplayName(com.lannono.sdk.CallsignError.DATA_COLLECTION_FAILED, e)
    }

    @Throws(Exception::class)
    private fun values(e: Throwable): s_2<*> {
        return getDisplayValue(arrayOf(this, e), 1892222348, -1892222333, System.identityHashCode(this)) as s_2<*>
    }

    @Throws(Exception::class)
    private fun getAuthenticatorChallengeData(s: String, challenge: RequestDetails?): s_2<*> {
        val next = authMechanismType + 23
        authMechanismFactorType = next % 128
        if (next % 2 == 0) {
            requirementDataHolder!!.getAuthenticatorChallengeData(s, challenge)
            throw NullPointerException()
        }
        val authenticatorChallengeData: o_2<TransactionResult> = requirementDataHolder!!.getAuthenticatorChallengeData(s, challenge)
        authMechanismType = (authMechanismFactorType + 47) % 128
        return authenticatorChallengeData
    }

    private fun AuthenticatorChallengeData(@NonNull profile: Profile, @NonNull result: TransactionResult): o_2<TransactionResult> {
        val next = authMechanismFactorType + 91
        authMechanismType = next % 128
        if (next % 2 != 0) {
            getDisplayValue(arrayOf(profile), -1093366365, 1093366381, System.currentTimeMillis().toInt()) as Boolean
            throw NullPointerException()
        }
        if (getDisplayValue(arrayOf(profile), -1093366365, 1093366381, System.currentTimeMillis().toInt()) as Boolean) {
            val inner = authMechanismFactorType + 85
            authMechanismType = inner % 128
            if (inner % 2 != 0) {
                val single = getSubscriber().t { subscriber -> getDisplayName(result, subscriber) }
                val i3 = 5 / 0
                return single
            }
            return getSubscriber().t { subscriber -> getDisplayName(result, subscriber) }
        }
        val single = o_2.s(result)
        authMechanismType = (authMechanismFactorType + 67) % 128
        return single
    }

    @Throws(Exception::class)
    private fun getAuthenticatorChallengeData(data: Class<*>, listener: Boolean?) {
        val counter = authMechanismFactorType
        authMechanismType = (counter + 35) % 128
        userIdHolder.getDisplayName = data
        val next = counter + 37
        authMechanismType = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    @Throws(Exception::class)
    private fun getDisplayName(profile: Profile, s: String, details: RequestDetails?): f {
        authMechanismType = (authMechanismFactorType + 55) % 128
        val subscription: b_2 = getDisplayValue(profile.getUserName(), s)
                .c(requirementResult.getDisplayValue(profile, details).r())
                .k { AroProcessingState(s) }
                .v { handleDataCollectionError(it) }
                .v { getDisplayName(com.lannono.sdk.CallsignError.REQUEST_ERROR, it) }
        val next = authMechanismFactorType + 61
        authMechanismType = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return subscription
    }

    @NonNull
    private fun getAuthenticatorChallengeData(@NonNull details: CollectionDetails): io.reactivex.subjects.b_2 {
        val AuthUiData = this.AuthUiData
        val amp = AuthUiData.authChannel.getConfiguration(AuthUiData.challengeId)
        val dataCollectorHolder = this.displayNameHolder
        val collectionDataSubject = io.reactivex.subjects.b_2.G()
        val getAuthenticatorChallengeData = dataCollectorHolder.getAuthenticatorChallengeData
        val combination = Requirement()
        combination.setCombinationType(RequirementsCombinationType.REQUIREMENT)
        combination.setMetadata(AuthenticatorChallengeData.metadata(amp!!.organizationId, details))
        val collectors: List<CollectorType> = details.collectors
        val factorType = AuthMechanismFactorType()
        factorType.setType(RequirementType.COLLECT)
        factorType.setDataCollector(AuthenticatorChallengeData.sessionConfig(collectors))
        combination.setRequirement(factorType)
        combination.setRequirementId(AuthenticatorChallengeData.newRequestId())
        combination.setRequirementMode(RequirementMode.LOCAL)
        val requirement = AuthenticatorChallengeData.requirementsResult(combination)
        val collectSubscription = getAuthenticatorChallengeData.getAuthenticatorChallengeData.value
                .getAuthenticatorChallengeData(requirement, details.activityInfo)

        val disposable = SdkResultObserver(
                dataCollectorHolder.getId,
                collectionDataSubject,
                dataCollectorHolder.getDisplayValue,
                collectSubscription.getId.getDisplayValue()
        )
        dataCollectorHolder.getDisplayValue.getAuthenticatorChallengeData.getAuthenticatorChallengeData(collectSubscription, disposable)

        val next = authMechanismType + 63
        authMechanismFactorType = next % 128
        if (next % 2 == 0) {
            val i2 = 52 / 0
        }
        return collectionDataSubject
    }

    /** The anonymous local collection: as for collection details, with the anonymous metadata (no user ids). */
    private fun getDisplayName(@NonNull details: AnonymousCollectionDetails): io.reactivex.subjects.b_2 {
        val amp = AuthUiData.authChannel.getConfiguration(AuthUiData.challengeId)
        val dataCollectorHolder = this.displayNameHolder
        val collectionDataSubject = io.reactivex.subjects.b_2.G()
        val combination = Requirement()
        combination.setCombinationType(RequirementsCombinationType.REQUIREMENT)
        combination.setMetadata(AuthenticatorChallengeData.anonymousMetadata(amp!!.organizationId, details))
        val factorType = AuthMechanismFactorType()
        factorType.setType(RequirementType.COLLECT)
        factorType.setDataCollector(AuthenticatorChallengeData.sessionConfig(details.collectors))
        combination.setRequirement(factorType)
        combination.setRequirementId(AuthenticatorChallengeData.newRequestId())
        combination.setRequirementMode(RequirementMode.LOCAL)
        val requirement = AuthenticatorChallengeData.requirementsResult(combination)
        val collectSubscription = dataCollectorHolder.getAuthenticatorChallengeData.getAuthenticatorChallengeData.value
                .getAuthenticatorChallengeData(requirement, details.activityInfo)
        val disposable = SdkResultObserver(dataCollectorHolder.getId, collectionDataSubject,
                dataCollectorHolder.getDisplayValue, collectSubscription.getId.getDisplayValue())
        dataCollectorHolder.getDisplayValue.getAuthenticatorChallengeData.getAuthenticatorChallengeData(collectSubscription, disposable)
        return collectionDataSubject
    }

    override fun setLoadingIndicator(@NonNull implementation: Class<out DialogFragment>, @NonNull bundle: Bundle) {
        authMechanismType = (authMechanismFactorType + 51) % 128
        val callsignError = this.callsignError
        SdkComponents.getInstance()
        callsignError.fragmentSpec = SdkComponents.createTransactionResult(implementation, bundle)
        authMechanismFactorType = (authMechanismType + 37) % 128
    }

    @Throws(SdkException::class)
    private fun getId(@NonNull info: MechanismIdentity) {
        AuthenticatorChallengeData(info)
        updateUserIdIfNeeded(info)
        authMechanismFactorType = (authMechanismType + 71) % 128
    }

    private fun updateUserIdIfNeeded(@NonNull info: MechanismIdentity) {
        val patternBack = this.patternBack
        val newId = info.userId
        val currentId = patternBack.secureStorage.readSubscriberId()
        if (newId != null && !newId.isBlank()) {
            val next = authMechanismFactorType + 115
            authMechanismType = next % 128
            if (next % 2 != 0) {
                newId == currentId
                throw NullPointerException()
            }
            if (newId != currentId) {
                patternBack.secureStorage.storeSubscriberId(newId)
            }
        }
    }

    private fun AuthenticatorChallengeData(@NonNull s: String) {
        val next = authMechanismFactorType + 117
        authMechanismType = next % 128
        if (next % 2 != 0) {
            val unifiedUser = this.unifiedUser
            val offset = TextUtils.indexOf("", "", 1) * 727880524
            val complexToFloat = TypedValue.complexToFloat(0)
            val key = (if (complexToFloat > 2.0f) 1 else if (complexToFloat == 2.0f) 0 else -1).toChar()
            // The decoded string is written into the first slot of the array.
            val out = arrayOfNulls<Any>(1)
            decodeWithKey("", offset, key, "", "", out)
            if (unifiedUser.getAuthenticatorChallengeData((out[0] as String).intern())) {
                return
            }
        } else {
            val unifiedUser = this.unifiedUser
            val offset = TextUtils.indexOf("", "", 0) + 727880524
            val complexToFloat = TypedValue.complexToFloat(0)
            val key = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeWithKey("", offset, key, "", "", out)
            if (unifiedUser.getAuthenticatorChallengeData((out[0] as String).intern())) {
                return
            }
        }
        val inner = authMechanismType + 61
        authMechanismFactorType = inner % 128
        val decoded: Any?
        if (inner % 2 == 0) {
            val offset = 730131802 shr (KeyEvent.getMaxKeyCode() shl 55)
            val key = (ViewConfiguration.getScrollBarFadeDuration() shr 60).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeWithKey("", offset, key, "", "", out)
            decoded = out[0]
        } else {
            val offset = 730131802 - (KeyEvent.getMaxKeyCode() shr 16)
            val key = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeWithKey("", offset, key, "", "", out)
            decoded = out[0]
        }
        SdkLog.warn((decoded as String).intern(), s)
    }

    private fun getDisplayName(@NonNull profile: Profile): b_2 {
        val next = authMechanismType + 57
        authMechanismFactorType = next % 128
        if (next % 2 == 0) {
            val booleanValue = getDisplayValue(arrayOf(profile), -1093366365, 1093366381,
                    System.currentTimeMillis().toInt()) as Boolean
            val i2 = 24 / 0
            if (!booleanValue) {
                return b_2.f()
            }
        } else if (!(getDisplayValue(arrayOf(profile), -1093366365, 1093366381,
                        System.currentTimeMillis().toInt()) as Boolean)) {
            return b_2.f()
        }
        val completable = getSubscriber().r()
        val inner = authMechanismFactorType + 61
        authMechanismType = inner % 128
        if (inner % 2 != 0) {
            val i3 = 36 / 0
        }
        return completable
    }

    @Throws(SdkException::class)
    private fun AuthenticatorChallengeData(@NonNull info: MechanismIdentity) {
        authMechanismType = (authMechanismFactorType + 37) % 128
        val authMechanismUuid = info.mechanismId
        val mechanismUuid = channel.getUserId()

        if (authMechanismUuid != null) {
            authMechanismType = (authMechanismFactorType + 31) % 128
            if (authMechanismUuid != mechanismUuid) {
                val providedCredentials = channel.isValid(authMechanismUuid)
                val pendingRequest = this.pendingRequest
                val builder = StringBuilder()
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val offset = 1 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
                val key = (17581 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar()
                val out = arrayOfNulls<Any>(1)
                decodeWithKey("", offset, key, "", "", out)
                val message = builder.append((out[0] as String).intern()).append(providedCredentials).toString()
                pendingRequest.addItem(BehaviorEvent(6010, message))
                if (!providedCredentials) {
                    val error = com.lannono.sdk.CallsignError.INTERNAL_ERROR
                    val errorBuilder = SdkException.Builder(error)
                    val errorOffset = ViewConfiguration.getMinimumFlingVelocity() shr 16
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val errorKey = ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 55549).toChar()
                    val errorOut = arrayOfNulls<Any>(1)
                    decodeWithKey("", errorOffset, errorKey, "", "", errorOut)
                    errorBuilder.operationMessage = (errorOut[0] as String).intern()
                    throw errorBuilder.build()
                }
            }
        }
        authMechanismType = (authMechanismFactorType + 69) % 128
    }

    @Throws(Exception::class)
    private fun getId(longValue: Long?, intValue: Int?): s_2<*> {
        val next = authMechanismType + 81
        authMechanismFactorType = next % 128
        val single: o_2<*>
        if (next % 2 == 0) {
            single = patternBack.subscriberId()
                    .o { s: String -> getId(longValue, intValue, s) }
                    .v { handleRequestError(it) }
            val i2 = 52 / 0
        } else {
            single = patternBack.subscriberId()
                    .o { s: String -> getId(longValue, intValue, s) }
                    .v { handleRequestError(it) }
        }
        val inner = authMechanismType + 17
        authMechanismFactorType = inner % 128
        if (inner % 2 == 0) {
            throw NullPointerException()
        }
        return single
    }

    @Throws(Exception::class)
    private fun getDisplayName(longValue: Long?, intValue: Int?, s: String): s_2<*> {
        val registration = this.forRegistrationHolder
        val sdk = registration.sdk
        val hasContainer = sdk.retrofit != null
        val appInfo: ApplicationInfo? = ApplicationInfoHolder.applicationInfo
        // Unless the app is known to be non-debuggable, the container has to be present.
        if (appInfo == null || (appInfo.flags and 2) != 0) {
            if (!hasContainer) {
                throw AssertionError("")
            }
        }
        val data = sdk.retrofit!!.create(ActivityApi::class.java) as ActivityApi
        val type = registration.resultType
        return ActivityFeedRepository(data, type).fetchByStart(s, longValue, intValue)
    }

    @Throws(Exception::class)
    private fun getId(longValue: Long?, intValue: Int?, s: String): s_2<*> {
        val registration = this.forRegistrationHolder
        val sdk = registration.sdk
        val hasContainer = sdk.retrofit != null
        val appInfo: ApplicationInfo? = ApplicationInfoHolder.applicationInfo
        // Unless the app is known to be non-debuggable, the container has to be present.
        if (appInfo == null || (appInfo.flags and 2) != 0) {
            if (!hasContainer) {
                throw AssertionError("")
            }
        }
        val data = sdk.retrofit!!.create(ActivityApi::class.java) as ActivityApi
        val type = registration.resultType
        return ActivityFeedRepository(data, type).fetchByEnd(s, longValue, intValue)
    }

    @Throws(Exception::class)
    private fun clearStoredPin(request: TransactionRequest): f {
        authMechanismType = (authMechanismFactorType + 103) % 128
        val displayValue: b_2 = requirementDataHolder!!.getDisplayValue(request)
        authMechanismFactorType = (authMechanismType + 119) % 128
        return displayValue
    }

    /** Sets up the user name and the value: the two-string step of the selector (submitValues). */
    private fun getDisplayValue(userName: String, value: String): b_2 = b_2.from(submitValues(userName, value))

    /** The tenant's request step (the one-string step of the selector, as AroProcessingState). */
    private fun getAuthenticatorChallengeData(s: String) = AuthenticatorChallengeData(s)

    /** The user's devices for the subscriber id, through the device service (as getId(l, i, s) pages the activity feed). */
    private fun onUserPatternValue(core: SdkCore, subscriberId: String): ValueTaskSource<UserDevices> {
        val registration = core.forRegistrationHolder
        val repository = registration.sdk.retrofit!!.create(DeviceApi::class.java) as DeviceApi
        return UserDeviceService(repository, registration.resultType).fetchUserDevices(subscriberId)
    }

    /** Once the SDK channel is configured, the stored SDK state is read again (clearChannel's step). */
    private fun onChannelReady() = refreshResultType()

    /** The channel's configuration, once it is set, initialises the SDK again (RequirementMode's step). */
    private fun onChannelReady(core: SdkCore, configuration: Configuration): CompletionTaskSource =
        core.initializeWithConfiguration(configuration)

    /** The SDN initialisation's success hook: the SDK's parts are set up from the responder built for it. */
    private fun onSdnChallengeResponse(core: SdkCore, respond: ChallengeResponder) = core.getId(respond)

    /**
     * The push's handling, run when subscribed: a transaction push (cs_type "cs_transaction") is
     * shown as the transaction notification; true when it was the SDK's.
     */
    private fun AuthenticatorChallengeData(map: Map<String, String>, c: Class<out CallsignBroadcastReceiver>?): ValueTask<Boolean> =
        ValueTask.fromCallable { showTransactionNotification(map) }

    /** The SDN initialisation's error hook: the initialisation error. */
    @Suppress("UNCHECKED_CAST")
    private fun onSdnInitializationError(core: SdkCore, e: Throwable): ValueTask<Nothing> =
        core.getId(com.lannono.sdk.CallsignError.INITIALIZATION_ERROR, e) as ValueTask<Nothing>

    /** The account flows' error hooks: the collection failure first, then the request error. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> onAccountFlowError(core: SdkCore, e: Throwable): ValueTask<T> =
        core.getId(com.lannono.sdk.CallsignError.DATA_COLLECTION_FAILED, e) as ValueTask<T>

    @Suppress("UNCHECKED_CAST")
    private fun <T> onAccountFlowFallbackError(core: SdkCore, e: Throwable): ValueTask<T> =
        core.getId(com.lannono.sdk.CallsignError.REQUEST_ERROR, e) as ValueTask<T>

    /** SDN initialisation for a tenant alone: no customer key and no tokens. */
    override fun initializeWithSdn(@NonNull tenant: String): b_2 = initializeWithSdn(tenant, "", emptyList())

    /**
     * Registers the screen factory of an external authenticator under its id: it makes the screen
     * when the policy names that id.
     */
    override fun registerExternalAuthenticator(@NonNull authenticatorId: String,
            @NonNull factory: com.lannono.sdk.authentication.ExternalAuthFragmentFactory) =
        registerExternalAuthenticator(com.lannono.sdk.authentication.ExternalAuthenticatorFactory { className, _, _ ->
            if (className == authenticatorId) factory.create() else null
        })

    @Throws(Exception::class)
    private fun AuthenticatorChallengeData(result: OpenIdResult) {
        authMechanismType = (authMechanismFactorType + 71) % 128
        touchRegistration()
        authMechanismFactorType = (authMechanismType + 9) % 128
    }
  private var identityHolder: com.lannono.sdk.internal.DisplayNameHandler? = null
  private var metadataSink: RegistrationResult? = null
  private var sdk: CallsignSdk? = null
  private var pinChallengeResponse: ChallengeResponder? = null
  /**
   * Holds the hash object that combines the transaction type, the device-id hasher and the unified
   * user id.
   */
  private var hashHolder: FormHasher? = null
  private var challengeData: ChallengeSource? = null
  private var transactionTypeHolder: AuthUiData? = null
  private var patternBackOne: SubscriberIdProvider? = null
  private var tenantIdHolder: SecureStorage? = null
  private var requirementDataHolder: TransactionRepository? = null
  private var unifiedUserIdHolder: NameStore? = null
  private var resultTypeHolder: ResultType? = null
  private var valuesHolder: RegistrationFactory? = null
  private val mechanismRegistry: CallsignError


  /**
   * Steps both counters first; with an odd counter it still calls the overload for anonymous
   * details but then throws NullPointerException. For example, when `AuthMechanismFactorType` is 0
   * the counter is 29, which is odd, so the call throws.
   */
  @Throws(Exception::class)
  private fun AuthenticatorChallengeData(details: AnonymousCollectionDetails): f {
    val counter = AuthMechanismFactorType + 29
    getAuthMechanismType = counter % 128
    if (counter % 2 != 0) {
      getDisplayName(details)
      throw NullPointerException()
    }
    // Only the even-counter path reaches here and returns the subject built from the details.
    val displayName: io.reactivex.subjects.b_2 = getDisplayName(details)
    val nextCounter = getAuthMechanismType + 5
    AuthMechanismFactorType = nextCounter % 128
    if (nextCounter % 2 == 0) {
      val trap = 30 / 0
    }
    return displayName
  }

  /**
   * The dispatch result is discarded, so this is called only for its side effects.
   */
  @Throws(Exception::class)
  private fun dispatchRespond(respond: ChallengeResponder) {
    getDisplayValue(arrayOf<Any?>(this, respond), -889590338, 889590359, System.identityHashCode(this))
  }

  /**
   * Wraps the throwable with the PASSCODE_ERROR code through `getId`; both counter branches build
   * the same result.
   */
  @Throws(Exception::class)
  private fun getDisplayName(e: Throwable): s_2<*> {
    val counter = AuthMechanismFactorType + 7
    getAuthMechanismType = counter % 128
    val result: o_2<*>
    if (counter % 2 != 0) {
      result = getId(com.lannono.sdk.CallsignError.PASSCODE_ERROR, e)
      val trap = 85 / 0
    } else {
      result = getId(com.lannono.sdk.CallsignError.PASSCODE_ERROR, e)
    }
    val nextCounter = AuthMechanismFactorType + 43
    getAuthMechanismType = nextCounter % 128
    if (nextCounter % 2 != 0) {
      val trap = 66 / 0
    }
    return result
  }

  /**
   * Forwards this instance and the response under its own key pair and casts the dispatch result.
   */
  @Throws(Exception::class)
  private fun respondCompletable(respond: ChallengeResponder): f {
    return getDisplayValue(arrayOf<Any?>(this, respond), 126319586, -126319579, System.identityHashCode(this)) as f
  }

  /**
   * Forwards the collection details under a separate key pair from the response overload.
   */
  @Throws(Exception::class)
  private fun detailsCompletable(details: CollectionDetails): f {
    return getDisplayValue(arrayOf<Any?>(this, details), 548632599, -548632595, System.identityHashCode(this)) as f
  }

  /**
   * Setup: copies the response's parts into fields, creates API clients, builds identity and
   * hashing helpers, registers mechanism and requirement handlers, and finally builds the
   * collection mode.
   */
  private fun getId(respond: ChallengeResponder) {
    val currentSdk = respond.sdk
    val tenantId = respond.bundleBuilder
    val registration = respond.registration
    val transactionType = respond.authUiData
    val resultType = respond.result
    val unifiedUserId = respond.requestFactory
    pinChallengeResponse = respond
    sdk = currentSdk
    tenantIdHolder = tenantId
    valuesHolder = registration
    transactionTypeHolder = transactionType
    resultTypeHolder = resultType
    unifiedUserIdHolder = unifiedUserId
    pendingRequest = respond.request
    getTimestamp = respond.request
    eventLogger = respond.request
    sdkState = respond.activityResolver
    uiBuilder = SdkComponents.createAuthUiDataBuilder(channel, respond.activityResolver)
    // The metadata is derived from the registration using the current challenge data and registry,
    // and is stored before any client is created.
    val metadata = registration.createResult(challengeData!!, mechanismRegistry)
    metadataSink = metadata
    val name = com.lannono.sdk.internal.DisplayNameHandler(challengeData!!, mechanismRegistry)
    val registrationSdk = registration.sdk
    // Records whether the registration's API client exists, for the check below.
    val protectApiReady = registrationSdk.retrofit != null
    val appInfo = ApplicationInfoHolder.applicationInfo
    // The client check only runs when the app info is unknown or the app is debuggable.
    if (appInfo == null || (appInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
      if (!protectApiReady) {
        throw AssertionError("ApiClient is not initialised. Call initialise first.")
      }
    }
    // The `!!` is reached even when the check above is skipped, so a missing client raises
    // NullPointerException rather than AssertionError in that case.
    val app = registrationSdk.retrofit!!.create(ProfileApi::class.java)
    val authUiData = registration.authUiData
    val intervention = registration.createIntervention()
    val registrationResultType = registration.resultType
    val unprotect = StorageProvider(authUiData, mechanismRegistry, intervention, name, app, registrationResultType, tenantId)
    requirementResult = unprotect
    RequirementResultType = unprotect
    val userId = SdkComponents.createPatternBackOne(unprotect, tenantId)
    patternBackOne = userId
    identityHolder = SdkComponents.createDisplayNameHandler(challengeData!!, mechanismRegistry)
    // The shared components object gets the transaction type before the configuration is derived
    // from it.
    val components = SdkComponents.getInstance()
    components.authUiData = transactionType
    val configuration: Configuration = transactionType.authChannel.getConfiguration(transactionType.challengeId)!!
    val sdkKey = configuration.sdkKey
    // The same readiness check as above, this time on the SDK's client, guarding the creation of
    // the service behind the SDK key client.
    val keyApiReady = currentSdk.retrofit != null
    val keyAppInfo = ApplicationInfoHolder.applicationInfo
    if (keyAppInfo == null || (keyAppInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
      if (!keyApiReady) {
        throw AssertionError("ApiClient is not initialised. Call initialise first.")
      }
    }
    val deobfuscateService = currentSdk.retrofit!!.create(EventService::class.java)
    // Replaces the components' client with one that combines the created service, the configured
    // SDK key and the result type.
    components.challengeVerifier = ChallengeVerifier(deobfuscateService, sdkKey, resultType)
    val store = ContextHolder(context)
    val token = PushTokenSource(store, authMetadata)
    val channel = SdkComponents.getInstance().getChannelCache()
    // Device ids are hashed and written as lowercase hex, so the hash text is stable no matter
    // what case the converter would otherwise use.
    val converter = HexConverter(HexConverter.OutputCase.LOWERCASE)
    val hasher = StringResolver(channel, converter)
    val hash = FormHasher(transactionType, hasher, unifiedUserId)
    hashHolder = hash
    // The last dispatch argument here is the current time truncated to Int, not an identity hash.
    val deviceInstanceId = SdkComponents.dispatch(arrayOf<Any?>(context), 1808341762, -1808341758, System.currentTimeMillis().toInt()) as DeviceAccessor
    // The transaction id source needs the configuration, push token, hash and device instance id,
    // so it must come after all four are built.
    obfuscator = container.createPolicyResultHandler(context, configuration, token, hash, deviceInstanceId)
    val registry = mechanismRegistry
    // These `!!` reads throw NullPointerException if the context, the challenge data or the
    // registration values stored above are null.
    val registryContext = context!!
    val registryChallengeData = challengeData!!
    val registryValues = valuesHolder!!
    // The registry gets the context before any handler is added; the TOUCH_ID handler also
    // receives it directly.
    registry.context = registryContext
    // Each mechanism type gets its own handler object bound to the registry, with a null third
    // argument for the plain types.
    registry.dispatchMetadata(registryChallengeData, MechanismType.OTP, null, DisplayFlags(registry))
    registry.dispatchMetadata(registryChallengeData, MechanismType.PIN, null, PinAuthenticator(registry))
    registry.dispatchMetadata(registryChallengeData, MechanismType.KNOWLEDGE, null, KnowledgeAuthenticator(registry))
    registry.dispatchMetadata(registryChallengeData, MechanismType.TOUCH_ID, null, AnonymousCollectionDetailsBuilder(registry, registryContext))
    registry.dispatchMetadata(registryChallengeData, MechanismType.APPROVAL, null, ApprovalChallengeHandler(registry))
    registry.dispatchMetadata(registryChallengeData, MechanismType.SWIPE, null, BehaviorTrackingEditText(registry))
    registry.dispatchMetadata(registryChallengeData, MechanismType.PASSCODE, null, SensorTrackerConfigSensor(registry))
    registry.dispatchMetadata(registryChallengeData, MechanismType.PATTERN, null, DisplayState(registry))
    // Requirement handlers go through a static call rather than the registry method; the wait
    // handler needs the registration values and the challenge data.
    CallsignError.registerRequirement(registryChallengeData, RequirementType.INTERVENTION, InterventionHandler(registry))
    CallsignError.registerRequirement(registryChallengeData, RequirementType.WAIT, AltMethodWaitHandler(registryValues, registryChallengeData))
    registry.androidPresenterFactory = registryChallengeData.services
    // One orientation handler serves both TAC and the MANAGED_EXTERNAL entry keyed by "P1_TAC".
    val orientation = ScreenOrientation(registry)
    registry.dispatchMetadata(registryChallengeData, MechanismType.TAC, null, orientation)
    registry.dispatchMetadata(registryChallengeData, MechanismType.MANAGED_EXTERNAL, "P1_TAC", orientation)
    // Requirement data is assembled only after every handler is registered, and it combines the
    // registry, channel, metadata, pending request, user id, values and challenge data.
    val requirementData = SdkComponents.createRequirementData(mechanismRegistry, this.channel, metadata, pendingRequest, userId, registryValues, registryChallengeData)
    requirementDataHolder = requirementData
    val resetValues = valuesHolder!!
    val resetSdk = resetValues.sdk
    val resetApiReady = resetSdk.retrofit != null
    val resetAppInfo = ApplicationInfoHolder.applicationInfo
    // The third readiness check guards the client that the authorize service is created from.
    if (resetAppInfo == null || (resetAppInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
      if (!resetApiReady) {
        throw AssertionError("ApiClient is not initialised. Call initialise first.")
      }
    }
    val reset = resetSdk.retrofit!!.create(AuthorizeApi::class.java)
    val resetResultType = resetValues.resultType
    val args = arrayOf<Any?>(OpenIdTransactionClient(reset, resetResultType), requirementData, userId)
    // The collection mode is built by dispatch from the OpenID transaction client, the requirement data
    // and the user id, and is the last field setup assigns.
    collectionMode = SdkComponents.dispatch(args, -586773248, 586773248, System.currentTimeMillis().toInt()) as CollectionMode
  }

  /**
   * Builds the subject from the details, then throws when the second counter is even. For example,
   * `AuthMechanismFactorType` 0 gives 21, then 21 + 123 = 144, which is even, so the call throws.
   */
  @Throws(Exception::class)
  private fun getDisplayValue(details: CollectionDetails): f {
    getAuthMechanismType = (AuthMechanismFactorType + 21) % 128
    val result: io.reactivex.subjects.b_2 = getAuthenticatorChallengeData(details)
    val counter = getAuthMechanismType + 123
    AuthMechanismFactorType = counter % 128
    if (counter % 2 == 0) {
      throw NullPointerException()
    }
    return result
  }

  /**
   * With `useLocal` set, builds a local authenticate request and returns a subject that is filled
   * through the holder's callback; otherwise it returns the channel's user id with errors
   * remapped.
   */
  private fun getDisplayValue(useLocal: Boolean): o_2<String> {
    val counter = AuthMechanismFactorType + 11
    getAuthMechanismType = counter % 128
    if (counter % 2 != 0) {
      val trap = 34 / 0
    }
    if (useLocal) {
      // `identityHolder` is set only in setup, so calling this before setup throws here.
      val holder = identityHolder!!
      val subject: io.reactivex.subjects.e_2<String> = io.reactivex.subjects.e_2.H()
      // The subject is handed to the system value object and also returned, so the caller sees
      // whatever that object emits into it.
      val systemValue = PasscodeResultHandler(holder.getDisplayValue, holder.getId, subject)
      val holderChallengeData = holder.getDisplayValue
      val challengeProvider = holder.getAuthenticatorChallengeData
      val request = Requirement()
      // The request is a single requirement combination holding one AUTHENTICATE requirement, run
      // in LOCAL mode.
      request.setCombinationType(RequirementsCombinationType.REQUIREMENT)
      val requirement = com.lannono.sdk.internal.AuthMechanismFactorType()
      requirement.setType(RequirementType.AUTHENTICATE)
      requirement.setAuthenticator(com.lannono.sdk.internal.AuthenticatorChallengeData.passcodeAuthenticator())
      request.setRequirement(requirement)
      request.setRequirementId(com.lannono.sdk.internal.AuthenticatorChallengeData.newRequestId())
      request.setRequirementMode(RequirementMode.LOCAL)
      val result: RequirementsCombinationResult = com.lannono.sdk.internal.AuthenticatorChallengeData.requirementsResult(request)
      // The provider's current value is cast to `RequirementRunPlanner`; any other type throws
      // ClassCastException.
      val metadata = (challengeProvider.getAuthenticatorChallengeData.value as RequirementRunPlanner).getDisplayValue(result)
      holderChallengeData.getAuthenticatorChallengeData.getAuthenticatorChallengeData(metadata, systemValue)
      return subject
    }
    // Errors from the channel's user id source are passed to the lambda, which replaces them with
    // its own result.
    @Suppress("UNCHECKED_CAST")
    val transactions = channel.getAdditionalMetadata().v { error -> `lambda$made$89`(this, error as Throwable) as s_2<String> }
    getAuthMechanismType = (AuthMechanismFactorType + 17) % 128
    return transactions
  }

  /**
   * Wraps the throwable with PASSCODE_ERROR, then throws NullPointerException when the stepped
   * counter is odd.
   */
  @Throws(Exception::class)
  private fun getDisplayValue(e: Throwable): s_2<*> {
    getAuthMechanismType = (AuthMechanismFactorType + 117) % 128
    val result = getId(com.lannono.sdk.CallsignError.PASSCODE_ERROR, e)
    val counter = AuthMechanismFactorType + 125
    getAuthMechanismType = counter % 128
    if (counter % 2 != 0) {
      throw NullPointerException()
    }
    return result
  }

  @Throws(Exception::class)
  private fun getDisplayValue(value: String): s_2<*> {
    return getDisplayValue(arrayOf<Any?>(this, value), -1025879441, 1025879459, System.identityHashCode(this)) as s_2<*>
  }

  /**
   * Forwards the profile, the text and the request details under one key pair.
   */
  @Throws(Exception::class)
  private fun getId(profile: Profile, text: String, details: RequestDetails?): f {
    return getDisplayValue(arrayOf<Any?>(this, profile, text, details), 1954890203, -1954890184, System.identityHashCode(this)) as f
  }

  /**
   * Forwards the map and the target class so the dispatcher can build a typed result.
   */
  @Throws(Exception::class)
  private fun getId(map: Map<*, *>, type: Class<*>): s_2<*> {
    return getDisplayValue(arrayOf<Any?>(this, map, type), -911862130, 911862147, System.identityHashCode(this)) as s_2<*>
  }

  @Throws(Exception::class)
  private fun getId(flag: Boolean?): f {
    return getDisplayValue(arrayOf<Any?>(this, flag), -2106570016, 2106570038, System.identityHashCode(this)) as f
  }

  /**
   * Both keys here are the same number with opposite signs.
   */
  private fun getId(e: Throwable): b_2 {
    return getDisplayValue(arrayOf<Any?>(this, e), -706578179, 706578179, System.identityHashCode(this)) as b_2
  }

  private fun getId(first: String, second: String): b_2 {
    return getDisplayValue(arrayOf<Any?>(this, first, second), 210648297, -210648283, System.identityHashCode(this)) as b_2
  }

  /**
   * Whether the error says no push token is available: the push-token registration failure (the
   * predicate PushTokenAvailabilityChecker names).
   */
  private fun AuthenticatorChallengeData(e: Throwable): Boolean =
    e is SdkException && e.getMechanismError() == com.lannono.sdk.CallsignError.PUSH_TOKEN_REGISTRATION_FAILED

  /**
   * The bound authenticators' names: the dispatcher's case 1 (the keys add up to the case), which
   * fetches them afresh when the flag is set and reads the stored list otherwise.
   */
  private fun getAuthenticatorChallengeData(flag: Boolean): s_2<*> {
    return getDisplayValue(arrayOf<Any?>(this, flag), 1, 0, System.identityHashCode(this)) as s_2<*>
  }
    private var initializationGate: AuthUiDataBuilder? = null
    private var sdkComponent: SdkComponents? = null
    private var simpleUnprotect: StorageProvider? = null
    private var pinChallengeRespond: ChallengeResponder? = null
    private var toHash: FormHasher? = null
    private var eventLogger: PendingRequest? = null
    private var sdkState: SdkStateStore? = null
    private var initializer: ChallengeResponderBuilder? = null
    private var sdkModule: TransactionRepository? = null
    private var deviceInfoCollection: DeviceInfoCollection? = null
    private val container: SdkComponents
    private val schedulers: SchedulerSource
    private val detachHandler: DetachedState


    init {
        val args = arrayOfNulls<Any>(1)
        container = SdkComponents.getInstance()
        args[0] = container
        schedulers = SdkComponents.createRequirementSetup()
        channel = container.getChannelCache()
        callsignError = SdkComponents.dispatch(args, -392157638, 392157652,
            System.identityHashCode(container)) as CallsignError
        mechanismRegistry = callsignError
        detachHandler = container.getDetachedState()
        authMetadata = container.getAuthMetadata()
        mechanismType = TextChecks()
    }

    @Throws(Exception::class)
    private fun toInitializationError(e: Throwable): s_2<*> {
        flowState = (flowStep + 95) % 128
        val error = getId(com.lannono.sdk.CallsignError.INITIALIZATION_ERROR, e)
        flowState = (flowStep + 121) % 128
        return error
    }

    @Throws(Exception::class)
    private fun asInitializationError(e: Throwable): s_2<*> {
        flowState = (flowStep + 33) % 128
        val error = getId(com.lannono.sdk.CallsignError.INITIALIZATION_ERROR, e)
        val step = flowState + 49
        flowStep = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return error
    }

    @Throws(Exception::class)
    private fun onInitializeError(e: Throwable): s_2<*> {
        val step = flowState + 61
        flowStep = step % 128
        if (step % 2 == 0) {
            getId(com.lannono.sdk.CallsignError.INITIALIZATION_ERROR, e)
            throw NullPointerException()
        }
        val error = getId(com.lannono.sdk.CallsignError.INITIALIZATION_ERROR, e)
        flowState = (flowStep + 85) % 128
        return error
    }

    @Throws(Exception::class)
    private fun toRequestError(e: Throwable): s_2<*> {
        flowState = (flowStep + 103) % 128
        val error = getId(com.lannono.sdk.CallsignError.REQUEST_ERROR, e)
        flowState = (flowStep + 27) % 128
        return error
    }

    override fun fetchAuthenticators(): o_2<List<com.lannono.sdk.authentication.domain.model.authenticator.BoundAuthenticator>> {
        val step = flowStep + 105
        flowState = step % 128
        val single: o_2<List<com.lannono.sdk.authentication.domain.model.authenticator.BoundAuthenticator>>
        if (step % 2 != 0) {
            single = uiBuilder.validate().d(o_2.f { resolveResult() as s_2<List<com.lannono.sdk.authentication.domain.model.authenticator.BoundAuthenticator>> })
                .B(schedulers.getAuthenticatorChallengeData())
            val ignored = 37 / 0
        } else {
            single = uiBuilder.validate().d(o_2.f { resolveResult() as s_2<List<com.lannono.sdk.authentication.domain.model.authenticator.BoundAuthenticator>> })
                .B(schedulers.getAuthenticatorChallengeData())
        }
        return single
    }

    override fun generatePasscode(): o_2<String> {
        val step = flowStep + 33
        flowState = step % 128
        if (step % 2 != 0) {
            uiBuilder.validate().d(o_2.f { setTenantId() as s_2<String> })
            throw NullPointerException()
        }
        val single = uiBuilder.validate().d(o_2.f { setTenantId() as s_2<String> })
        flowStep = (flowState + 105) % 128
        return single
    }

    override fun getBoundAuthenticators(flag: Boolean): o_2<List<String>> {
        flowStep = (flowState + 93) % 128
        @Suppress("UNCHECKED_CAST")
        val single = uiBuilder.validate().d(o_2.f { getAuthenticatorChallengeData(flag) as s_2<List<String>> })
        val step = flowStep + 97
        flowState = step % 128
        if (step % 2 != 0) {
            val ignored = 53 / 0
        }
        return single
    }

    override fun getDevices(): o_2<List<Device>> {
        flowState = (flowStep + 69) % 128
        val single = uiBuilder.validate()
            .d(o_2.f { loadDetails() as s_2<List<Device>> }.B(schedulers.getAuthenticatorChallengeData()))
        flowStep = (flowState + 23) % 128
        return single
    }

    override fun getEarlierActivityItems(count: Int?,
                                     timestamp: Long?): o_2<com.lannono.sdk.activityfeed.data.model.ActivityResponse> {
        flowState = (flowStep + 109) % 128
        val single = uiBuilder.validate().d(o_2.f { getId(timestamp, count) as s_2<com.lannono.sdk.activityfeed.data.model.ActivityResponse> })
            .B(schedulers.getAuthenticatorChallengeData())
        val step = flowState + 63
        flowStep = step % 128
        if (step % 2 == 0) {
            val ignored = 41 / 0
        }
        return single
    }

    override fun getLatestActivityItems(count: Int?,
                                    timestamp: Long?): o_2<com.lannono.sdk.activityfeed.data.model.ActivityResponse> {
        val step = flowState + 57
        flowStep = step % 128
        if (step % 2 == 0) {
            uiBuilder.validate().d(o_2.f { getAuthenticatorChallengeData(timestamp, count) as s_2<com.lannono.sdk.activityfeed.data.model.ActivityResponse> })
                .B(schedulers.getAuthenticatorChallengeData())
            throw NullPointerException()
        }
        return uiBuilder.validate().d(o_2.f { getAuthenticatorChallengeData(timestamp, count) as s_2<com.lannono.sdk.activityfeed.data.model.ActivityResponse> })
            .B(schedulers.getAuthenticatorChallengeData())
    }

    override fun getState(): com.lannono.sdk.CallsignSdkState {
        flowStep = (flowState + 121) % 128
        val stateHolder = sdkState!!
        if (stateHolder.sessionId != null) {
            val state = stateHolder.state
            val logger = eventLogger
            val builder = StringBuilder()
            val key = 192563392 - View.resolveSizeAndState(0, 0, 0)
            val mask = KeyEvent.getDeadChar(0, 0).toChar()
            val decoded = arrayOfNulls<Any>(1)
            decodeWithKey("", key, mask, "\u0000\u0000\u0000\u0000",
                "", decoded)
            val message = builder.append((decoded[0] as String).intern()).append(state).toString()
            logger!!.addItem(BehaviorEvent(1070, message))
            val step = flowStep + 75
            flowState = step % 128
            if (step % 2 != 0) {
                val ignored = 54 / 0
            }
            return state
        }
        val codes = intArrayOf()
        val decoded = arrayOfNulls<Any>(1)
        decodeFromTable(false, codes,
            "",
            decoded)
        val message = (decoded[0] as String).intern()
        throw CallsignSdkNotInitializedException(message)
    }

    override fun getSubscriber(): o_2<com.lannono.sdk.activation.Profile> {
        val step = flowStep + 105
        flowState = step % 128
        val single: o_2<com.lannono.sdk.activation.Profile>
        if (step % 2 != 0) {
            single = uiBuilder.validate().d(o_2.f { loadState() as s_2<com.lannono.sdk.activation.Profile> })
            val ignored = 69 / 0
        } else {
            single = uiBuilder.validate().d(o_2.f { loadState() as s_2<com.lannono.sdk.activation.Profile> })
        }
        val nextStep = flowState + 85
        flowStep = nextStep % 128
        if (nextStep % 2 == 0) {
            throw NullPointerException()
        }
        return single
    }

    override fun getUserDevices(): o_2<UserDevices> {
        flowState = (flowStep + 29) % 128
        val single = uiBuilder.validate()
            .d(o_2.f { setUserId() as s_2<UserDevices> }.B(schedulers.getAuthenticatorChallengeData()))
        flowState = (flowStep + 107) % 128
        return single
    }

    @Suppress("UNCHECKED_CAST")
    override fun initializeWithConfiguration(configuration: Configuration): b_2 {
        val step = flowStep + 67
        flowState = step % 128
        val completable: b_2
        if (step % 2 != 0) {
            completable = initializer!!.AuthenticatorChallengeData(configuration)
                .B(schedulers.getAuthenticatorChallengeData())
                .d { `lambda$made$8`(this, it) }
                .v { `lambda$made$69`(this, it) as s_2<ChallengeResponder> }.r()
            val ignored = 33 / 0
        } else {
            completable = initializer!!.AuthenticatorChallengeData(configuration)
                .B(schedulers.getAuthenticatorChallengeData())
                .d { `lambda$made$8`(this, it) }
                .v { `lambda$made$69`(this, it) as s_2<ChallengeResponder> }.r()
        }
        return completable
    }
    private lateinit var errorFragmentRegistry: CustomErrorDialogResolver

    override fun initiateContinuousScamDetection() {
        val counter = getAuthMechanismType + 79
        AuthMechanismFactorType = counter % 128
        if (counter % 2 == 0) {
            container.getCollectorAuth().register()
            val unused = 51 / 0
        } else {
            container.getCollectorAuth().register()
        }
        getAuthMechanismType = (AuthMechanismFactorType + 17) % 128
    }

    override fun initiateOpenIdRequest(details: OpenIdRequestDetails): o_2<OpenIdResult> {
        getAuthMechanismType = (AuthMechanismFactorType + 41) % 128
        if (getAuthenticatorChallengeData()) {
            val key = intArrayOf()
            val decoded = arrayOfNulls<Any>(1)
            decodeFromTable(false, key, "", decoded)
            val message = (decoded[0] as java.lang.String).intern()
            val single = o_2.l<OpenIdResult>(CallsignSdkNotInitializedException(message))
            getAuthMechanismType = (AuthMechanismFactorType + 49) % 128
            return single
        }
        if (!details.clientId.isEmpty()) {
            val completable = uiBuilder.validate().l { callsignError.incrementPendingCount() }
            val collectionMode = this.collectionMode
            return completable.d(i_2.b(collectionMode.dispatcher) { collectionMode.openIdResult(details) })
                .g(callsignError::decrementPendingCount).d { `lambda$made$18`(this, it) }
                .v { `lambda$made$25`(this, it) as s_2<OpenIdResult> }
        }
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val offset = (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) - 1
        val keyChar = ((ViewConfiguration.getJumpTapTimeout() shr 16) + 27397).toChar()
        val decoded = arrayOfNulls<Any>(1)
        decodeWithKey("", offset, keyChar, "", "", decoded)
        val message = (decoded[0] as java.lang.String).intern()
        throw IllegalArgumentException(message)
    }

    override fun initiateRequestWithResult(request: String, details: RequestDetails?): o_2<TransactionResult> {
        AuthMechanismFactorType = (getAuthMechanismType + 95) % 128
        getAuthenticatorChallengeData(request)
        val single = uiBuilder.validate().l { callsignError.incrementPendingCount() }
            .k(callsignError::decrementPendingCount).d(o_2.f { getAuthenticatorChallengeData(request, details) as s_2<TransactionResult> })
            .v { `lambda$made$60`(this, it) as s_2<TransactionResult> }
        getAuthMechanismType = (AuthMechanismFactorType + 1) % 128
        return single
    }

    @Suppress("UNCHECKED_CAST")
    override fun isCurrentDevice(deviceId: String): o_2<Boolean> {
        getAuthMechanismType = (AuthMechanismFactorType + 25) % 128
        val completable = uiBuilder.validate()
        val currentDeviceId = getDisplayValue(arrayOf<Any?>(this), 1461686672, -1461686652,
            System.identityHashCode(this)) as o_2<String>
        val single = completable.d(currentDeviceId.t { deviceId == it }
            .v { `lambda$made$30`(this, it) as s_2<Boolean> }).B(schedulers.getAuthenticatorChallengeData())
        AuthMechanismFactorType = (getAuthMechanismType + 43) % 128
        return single
    }

    override fun isRegistered(username: String): o_2<UsernameAvailability> {
        val pendingRequest = this.getTimestamp
        val builder = StringBuilder()
        val key = intArrayOf()
        val decoded = arrayOfNulls<Any>(1)
        decodeFromTable(false, key, "", decoded)
        val message = builder.append((decoded[0] as java.lang.String).intern()).append(username).toString()
        pendingRequest.addItem(BehaviorEvent(3000, message))
        if (TextChecks.isNullOrEmpty(username)) {
            val error = com.lannono.sdk.CallsignError.INVALID_PROFILE_DATA
            val errorKey = intArrayOf()
            val errorDecoded = arrayOfNulls<Any>(1)
            decodeFromTable(true, errorKey, "", errorDecoded)
            val reason = (errorDecoded[0] as java.lang.String).intern()
            val errorDetails = CallsignErrorDetails(error, reason, null)
            val single = o_2.l<UsernameAvailability>(CallsignException(errorDetails))
            val counter = AuthMechanismFactorType + 45
            getAuthMechanismType = counter % 128
            if (counter % 2 != 0) {
                throw NullPointerException()
            }
            return single
        }
        val sanitized = Profile.sanitizeInput(username)
        if (!Profile.isUsernameValid(sanitized)) {
            val error = com.lannono.sdk.CallsignError.INVALID_PROFILE_DATA
            val errorKey = intArrayOf()
            val errorDecoded = arrayOfNulls<Any>(1)
            decodeFromTable(true, errorKey, "", errorDecoded)
            val reason = (errorDecoded[0] as java.lang.String).intern()
            val errorDetails = CallsignErrorDetails(error, reason, null)
            val single = o_2.l<UsernameAvailability>(CallsignException(errorDetails))
            getAuthMechanismType = (AuthMechanismFactorType + 89) % 128
            return single
        }
        val single = uiBuilder.ensureConfigured().d(o_2.f { getDisplayValue(sanitized) as s_2<UsernameAvailability> })
        val counter = AuthMechanismFactorType + 9
        getAuthMechanismType = counter % 128
        if (counter % 2 != 0) {
            throw NullPointerException()
        }
        return single
    }

    override fun logoutUser(): b_2 {
        AuthMechanismFactorType = (getAuthMechanismType + 1) % 128
        val completable = wipeData()
        AuthMechanismFactorType = (getAuthMechanismType + 79) % 128
        return completable
    }

    override fun <T> observe(type: Class<T>): k_2<T> {
        val counter = getAuthMechanismType + 27
        AuthMechanismFactorType = counter % 128
        if (counter % 2 == 0) {
            container.getOrgDisplayName().observe(type)
            throw NullPointerException()
        }
        val observable = container.getOrgDisplayName().observe(type)
        getAuthMechanismType = (AuthMechanismFactorType + 15) % 128
        return observable
    }

    override fun performAnonymousDataCollection(details: AnonymousCollectionDetails): b_2 {
        val counter = getAuthMechanismType + 77
        AuthMechanismFactorType = counter % 128
        val completable: b_2
        if (counter % 2 == 0) {
            completable = uiBuilder.ensureConfigured()
                .c(b_2.h { AuthenticatorChallengeData(details) }.s(schedulers.getId())
                    .v { `lambda$made$83`(this, it) })
            val unused = 86 / 0
        } else {
            completable = uiBuilder.ensureConfigured()
                .c(b_2.h { AuthenticatorChallengeData(details) }.s(schedulers.getId())
                    .v { `lambda$made$83`(this, it) })
        }
        return completable
    }

    override fun performDataCollection(details: CollectionDetails): b_2 {
        AuthMechanismFactorType = (getAuthMechanismType + 99) % 128
        val completable = uiBuilder.ensureConfigured()
            .c(b_2.h { detailsCompletable(details) }.s(schedulers.getId())
                .v { `lambda$made$65`(this, it) })
        val counter = AuthMechanismFactorType + 19
        getAuthMechanismType = counter % 128
        if (counter % 2 != 0) {
            val unused = 40 / 0
        }
        return completable
    }

    override fun performDeviceInfoCollection(details: CollectionDetails): b_2 {
        getAuthMechanismType = (AuthMechanismFactorType + 117) % 128
        val completable = uiBuilder.ensureConfigured()
            .c(b_2.h { getDisplayValue(details) }.v { `lambda$made$22`(this, it) })
        AuthMechanismFactorType = (getAuthMechanismType + 89) % 128
        return completable
    }

    override fun processRequest(request: String): b_2 {
        if (getAuthenticatorChallengeData()) {
            val key = intArrayOf()
            val decoded = arrayOfNulls<Any>(1)
            decodeFromTable(false, key, "", decoded)
            val message = (decoded[0] as java.lang.String).intern()
            return b_2.o(CallsignSdkNotInitializedException(message))
        }
        val completable = uiBuilder.validate().c(b_2.h { hashCode(request) })
            .z(schedulers.getAuthenticatorChallengeData()).l { touchRegistration() }
            .v { `lambda$made$84`(this, it) }
        if (channel.hasConfiguration()) {
            val counter = AuthMechanismFactorType + 5
            getAuthMechanismType = counter % 128
            if (counter % 2 != 0) {
                throw NullPointerException()
            }
            return completable
        }
        // An SDK channel not yet configured runs the setup chain first.
        val chained = b_2.from(runSetupChain()).c(completable)
        getAuthMechanismType = (AuthMechanismFactorType + 113) % 128
        return chained
    }

    override fun reactivateAccountWithResult(profile: Profile, details: RequestDetails?): o_2<TransactionResult> {
        getAuthMechanismType = (AuthMechanismFactorType + 45) % 128
        val offset = ExpandableListView.getPackedPositionGroup(0L) + 251716347
        val keyChar = ((ViewConfiguration.getLongPressTimeout() shr 16) + 25184).toChar()
        val decoded = arrayOfNulls<Any>(1)
        decodeWithKey("", offset, keyChar, "", "", decoded)
        val channel = (decoded[0] as java.lang.String).intern()
        val builder = uiBuilder
        val completable = builder.ensureConfigured().c(builder.ensureNotActivated())
        val single = completable.d(o_2.f { AuthenticatorChallengeData(profile, channel, details) })
        val counter = AuthMechanismFactorType + 53
        getAuthMechanismType = counter % 128
        if (counter % 2 != 0) {
            val unused = 61 / 0
        }
        return single
    }

    override fun registerAccountWithResult(profile: Profile, details: RequestDetails?): o_2<TransactionResult> {
        AuthMechanismFactorType = (getAuthMechanismType + 3) % 128
        val key = intArrayOf()
        val decoded = arrayOfNulls<Any>(1)
        decodeFromTable(true, key, "", decoded)
        val channel = (decoded[0] as java.lang.String).intern()
        val builder = uiBuilder
        val completable = builder.ensureConfigured().c(builder.ensureNotActivated())
        val single = completable.d(o_2.f { AuthenticatorChallengeData(profile, channel, details) })
        getAuthMechanismType = (AuthMechanismFactorType + 7) % 128
        return single
    }

    override fun registerCustomErrorFragments(fragments: List<CustomErrorDialogFragment>) {
        AuthMechanismFactorType = (getAuthMechanismType + 111) % 128
        // The locator's error-dialog resolver, which the authentication screens read.
        val registry = container.errorDialogProvider()
        registry.customErrorDialogFragments = fragments
        val counter = AuthMechanismFactorType + 49
        getAuthMechanismType = counter % 128
        if (counter % 2 != 0) {
            val unused = 32 / 0
        }
    }

    override fun registerIntervention(factory: InterventionFactory) {
        AuthMechanismFactorType = (getAuthMechanismType + 107) % 128
        val errorHandler = this.callsignError
        errorHandler.interventionFactory = factory
        val counter = getAuthMechanismType + 117
        AuthMechanismFactorType = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
    }

    override fun setIncludeLegacyProfileId(include: Boolean) {
        val counter = getAuthMechanismType + 91
        AuthMechanismFactorType = counter % 128
        if (counter % 2 == 0) {
            obfuscator.setIncludeLegacyProfileId(include)
            val unused = 29 / 0
        } else {
            obfuscator.setIncludeLegacyProfileId(include)
        }
    }

    override fun setPushNotificationToken(token: String): b_2 {
        getAuthMechanismType = (AuthMechanismFactorType + 15) % 128
        if (!channel.hasConfiguration()) {
            val error = com.lannono.sdk.CallsignError.NOT_INITIALIZED
            val key = intArrayOf()
            val decoded = arrayOfNulls<Any>(1)
            decodeFromTable(false, key, "", decoded)
            val message = (decoded[0] as java.lang.String).intern()
            val completable = getDisplayName(error, CallsignSdkNotInitializedException(message))
            getAuthMechanismType = (AuthMechanismFactorType + 27) % 128
            return completable
        }
        return channel.getId().d(channel.getDisplayValue(token))
            .p { `lambda$made$49`(this, it) }
            .v { `lambda$made$81`(this, it) }
    }

    override fun wipeData(): b_2 {
        val pendingRequest = this.getTimestamp
        val offset = TextUtils.indexOf("", "")
        val keyChar = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
        val decoded = arrayOfNulls<Any>(1)
        decodeWithKey("", offset, keyChar, "", "", decoded)
        val message = (decoded[0] as java.lang.String).intern()
        pendingRequest.addItem(BehaviorEvent(7008, message))
        val completable = b_2.from(CompletionTask.fromAction { touchRegistration() }).c(uiBuilder.ensureConfigured())
            .c(b_2.h { queryChannel() }).z(schedulers.getAuthenticatorChallengeData())
        val counter = AuthMechanismFactorType + 67
        getAuthMechanismType = counter % 128
        if (counter % 2 != 0) {
            throw NullPointerException()
        }
        return completable
    }


    companion object {
        /**
         * Character table that decodeFromTable maps through a reflected function before copying
         * its slice out.
         */
        private var mechanismChars: CharArray? = null
        /**
         * Folded into every character produced by decodeWithKey, together with factorKey and
         * transactionKey.
         */
        private var mechanismKeyChar: Char = '\u0000'
        private var factorKey: Long = 0L
        private var transactionKey: Int = 0

        // Call counters; the parity of each update selects between paths, some of which always fail.
        private var flagB: Int = 0
        private var flagA: Int = 0
        private var counterAlt: Int = 0
        private var counter: Int = 0

        /**
         * Decodes a string from the character table: params holds offset, length, shift and rotation;
         * the result is stored in out[0].
         */
        private fun decodeFromTable(reverse: Boolean, params: IntArray, mask: String?, out: Array<Any?>) {
            // ISO_8859_1 maps each char with a code up to 255 to one byte, so mask positions line
            // up one to one with the decoded characters.
            var maskBytes: ByteArray? = null
            if (mask != null) {
                val next = flagB + 123
                flagA = next % 128
                if (next % 2 == 0) {
                    mask.toByteArray(Charsets.ISO_8859_1)
                    throw NullPointerException()
                }
                maskBytes = mask.toByteArray(Charsets.ISO_8859_1)
            }
            val cursor = DecodeCursor()
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table = mechanismChars
            if (table != null) {
                val size = table.size
                val mapped = CharArray(size)
                // Every table character is passed through the reflected one-argument function
                // before any slice is taken, so offset and length index into the mapped table.
                for (i in 0 until size) {
                    val c = table[i]
                    val value: Char
                    try {
                        val methods = ReflectionCache.methods
                        // Methods are looked up by reflection once and cached under a fixed
                        // integer key, so later calls skip the class load and getMethod.
                        var method = methods[-238381925]
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(50 - Color.red(0),
                                554 - (ViewConfiguration.getTouchSlop() shr 8),
                                View.getDefaultSize(0, 0).toChar()) as Class<*>
                            val b: Byte = 0
                            val b2: Byte = b
                            method = owner.getMethod(decodeString(b.toShort(), b2.toInt(), b2.toShort()),
                                Int::class.javaPrimitiveType)
                            methods[-238381925] = method
                        }
                        value = (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions thrown by the invoked method; rethrowing the
                        // cause lets callers see the original exception.
                        throw e.cause ?: e
                    }
                    mapped[i] = value
                }
                table = mapped
            }
            var result = CharArray(length)
            // Takes length characters starting at offset; offset + length must not exceed the
            // table size, or arraycopy throws IndexOutOfBoundsException.
            System.arraycopy(table, offset, result, 0, length)
            if (maskBytes != null) {
                flagA = (flagB + 87) % 128
                val decoded = CharArray(length)
                cursor.index = 0
                var previous = '\u0000'
                while (true) {
                    val position = cursor.index
                    if (position >= length) {
                        result = decoded
                        break
                    }
                    // A mask byte of 1 selects one reflected two-argument function, and any other
                    // byte selects a second one; both receive the current character and the
                    // previously decoded character, so each output depends on the one before it.
                    if (maskBytes[position] == 1.toByte()) {
                        val current = result[position]
                        val value: Char
                        try {
                            val methods = ReflectionCache.methods
                            var method = methods[1028871760]
                            if (method == null) {
                                val classId = ExpandableListView.getPackedPositionType(0L) + 50
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val owner = ReflectionCache.loadClass(classId,
                                    (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 962,
                                    (21095 - View.combineMeasuredStates(0, 0)).toChar()) as Class<*>
                                val b: Byte = 0
                                val name = decodeString(b.toShort(), b.toInt() or 0x39, b.toShort())
                                method = owner.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                methods[1028871760] = method
                            }
                            value = (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[position] = value
                    } else {
                        val current = result[position]
                        val value: Char
                        try {
                            val methods = ReflectionCache.methods
                            var method = methods[288089819]
                            if (method == null) {
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val owner = ReflectionCache.loadClass(
                                    (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 42,
                                    2896 - View.combineMeasuredStates(0, 0),
                                    (6355 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar()) as Class<*>
                                val b: Byte = 0
                                val b2 = (b + 2).toByte()
                                val name = decodeString(b.toShort(), b2.toInt(), (b2 - 2).toShort())
                                method = owner.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                methods[288089819] = method
                            }
                            value = (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[position] = value
                    }
                    // The character just decoded becomes the chaining input for the next position.
                    previous = decoded[cursor.index]
                    try {
                        val methods = ReflectionCache.methods
                        var method = methods[77259615]
                        if (method == null) {
                            // The loop only ends when cursor.index reaches length, so it advances
                            // solely through this reflected method, which is given the cursor as
                            // both arguments.
                            val owner = ReflectionCache.loadClass(TextUtils.getOffsetAfter("", 0) + 39,
                                2411 - TextUtils.indexOf("", '0', 0),
                                (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar()) as Class<*>
                            val b: Byte = 0
                            val b2 = (b + 1).toByte()
                            method = owner.getMethod(decodeString(b.toShort(), b2.toInt(), (b2 - 1).toShort()),
                                Any::class.java, Any::class.java)
                            methods[77259615] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Rotates left by rotation places: for "abcde" with rotation 2, split is 3, "ab" moves
            // to positions 3..4 and "cde" to 0..2, giving "cdeab". Rotation must not exceed
            // length.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
            }
            // Reversal comes after rotation, so swapping the two steps gives a different string
            // for the same params.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = result[length - cursor.index - 1]
                    cursor.index++
                }
                result = reversed
            }
            // Subtracts params[2] from each character last; for example, 'd' with shift 3 becomes
            // 'a'.
            if (shift > 0) {
                cursor.index = 0
                while (cursor.index < length) {
                    flagA = (flagB + 101) % 128
                    result[cursor.index] = result[cursor.index] - params[2]
                    cursor.index++
                }
            }
            out[0] = String(result)
        }

        /**
         * Decodes [payload] with a key stream built from [keyText] and [tableText]; the result is stored in out[0].
         */
        private fun decodeWithKey(
            keyText: String?, keyShift: Int, keyMask: Char, tableText: String?, payload: String?, out: Array<Any?>
        ) {
            // keyText, tableText and payload must all be non-null: the !! operators below throw
            // NullPointerException for any null.
            val payloadChars: CharArray?
            if (payload != null) {
                val next = flagA + 23
                flagB = next % 128
                if (next % 2 != 0) {
                    payloadChars = payload.toCharArray()
                    28 / 0
                } else {
                    payloadChars = payload.toCharArray()
                }
            } else {
                payloadChars = null
            }
            val tableChars = tableText?.toCharArray()
            val keyChars = keyText?.toCharArray()
            val tags = TransactionTags()
            val keyLength = keyChars!!.size
            val key = CharArray(keyLength)
            val tableLength = tableChars!!.size
            val table = CharArray(tableLength)
            // Working copies are changed in place: the first key char is XORed with keyMask and
            // the third table char is raised by keyShift, so tableText needs at least three
            // characters.
            System.arraycopy(keyChars, 0, key, 0, keyLength)
            System.arraycopy(tableChars, 0, table, 0, tableLength)
            key[0] = (key[0].code xor keyMask.code).toChar()
            table[2] = table[2] + keyShift
            val payloadLength = payloadChars!!.size
            val decoded = CharArray(payloadLength)
            val mask = 0xA5521F15500FF2F2uL.toLong()
            tags.key = 0
            while (tags.key < payloadLength) {
                flagA = (flagB + 27) % 128
                val methods = ReflectionCache.methods
                val tableIndex: Int
                val keyIndex: Int
                try {
                    var first = methods[-1961971902]
                    if (first == null) {
                        val owner = ReflectionCache.loadClass(41 - TextUtils.indexOf("", "", 0),
                            1523 - Color.blue(0),
                            ExpandableListView.getPackedPositionGroup(0L).toChar()) as Class<*>
                        val b: Byte = 0
                        first = owner.getMethod(decodeString(b.toShort(), b.toInt() or 0x32, b.toShort()), Any::class.java)
                        methods[-1961971902] = first
                    }
                    // Both indices come from reflected functions of tags, and each is used
                    // directly as an array index into table or key.
                    tableIndex = (first as Method).invoke(null, tags) as Int
                    var second = methods[1494927494]
                    if (second == null) {
                        second = (ReflectionCache.loadClass(43 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            424 - TextUtils.lastIndexOf("", '0', 0),
                            TextUtils.getTrimmedLength("").toChar()) as Class<*>)
                            .getMethod("t", Any::class.java)
                        methods[1494927494] = second
                    }
                    keyIndex = (second as Method).invoke(null, tags) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // key[tags.key % 4] cycles through the first four key characters, so keyText
                // needs at least four; each key char is scaled by 32718 before use.
                val keyValue = key[tags.key % 4].code * 32718
                val tableChar = table[tableIndex]
                try {
                    var method = methods[-867019725]
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val owner = ReflectionCache.loadClass(
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 40,
                            2772 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            KeyEvent.keyCodeFromString("").toChar()) as Class<*>
                        val b: Byte = 0
                        val name = decodeString(b.toShort(), b.toInt() or 0x38, b.toShort())
                        method = owner.getMethod(name, Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        methods[-867019725] = method
                    }
                    (method as Method).invoke(null, tags, keyValue, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixedValue = key[keyIndex].code * 32718
                val tableChar2 = table[tableIndex]
                val replacement: Char
                try {
                    var method = methods[-1209395465]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 44,
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1302,
                            (ImageFormat.getBitsPerPixel(0) + 1).toChar()) as Class<*>
                        val b: Byte = 0
                        val name = decodeString(b.toShort(), b.toInt() or 0x34, b.toShort())
                        method = owner.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        methods[-1209395465] = method
                    }
                    replacement = (method as Method).invoke(null, mixedValue, tableChar2.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Table and key both change as the payload is decoded, so each output character
                // depends on every earlier step; decoding must start at index 0 and cannot skip
                // positions.
                table[keyIndex] = replacement
                val nextChar = tags.value.toChar()
                key[keyIndex] = nextChar
                val position = tags.key
                // Each output character XORs the payload character with tags.value and the three
                // static keys, each masked with the same constant; the final toInt().toChar()
                // keeps only the low 16 bits, so only the low 16 bits of each term affect the
                // result.
                decoded[position] = ((nextChar.code xor payloadChars[position].code).toLong()
                        xor (factorKey xor mask)
                        xor (transactionKey.toLong() xor mask).toInt().toLong()
                        xor (mechanismKeyChar.code.toLong() xor mask).toInt().toChar().code.toLong()).toInt().toChar()
                tags.key = position + 1
            }
            out[0] = String(decoded)
        }

        private fun checkMapAsync(args: Array<Any?>): Any {
            // args must hold, in order, the controller, a Map and a Class; any other type makes
            // these casts throw ClassCastException.
            val controller = args[0] as SdkCore
            val map = args[1] as Map<*, *>
            val type = args[2] as Class<*>
            counter = (counterAlt + 59) % 128
            // Recognises the push as the controller's push handling does, for the receiver class
            // given, and sends errors to the request error mapper.
            @Suppress("UNCHECKED_CAST")
            val single = o_2.from(controller.AuthenticatorChallengeData(map as Map<String, String>,
                type as Class<out CallsignBroadcastReceiver>?))
                .v { error -> controller.toRequestError(error as Throwable) as s_2<Boolean> }
            val next = counter + 23
            counterAlt = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return single
        }
        private val encodedBytes: ByteArray? = null
        private const val encodedBytesOffset: Int = 0
        private var AuthMechanism: CharArray? = null
        private var AuthMechanismType: Char = '\u0000'
        private var getFactorTypes: Long = 0
        private var setTransactionType: Int = 0
        private var decoderState: Int = 0
        private var decoderNextState: Int = 0
        // Counters stepped on every call; their parity selects between equivalent branches.
        private var getAuthMechanismType: Int = 0
        private var AuthMechanismFactorType: Int = 0

        init {
            initKeys()
            decoderState = 0
            decoderNextState = 1
            getAuthMechanismType = 0
            AuthMechanismFactorType = 1
            getDisplayName()
            ViewConfiguration.getLongPressTimeout()
            android.os.Process.getThreadPriority(0)
            AuthMechanismFactorType = (getAuthMechanismType + 123) % 128
        }

        @JvmStatic
        @NonNull
        fun getInstance(): SdkCore {
            AuthMechanismFactorType = (getAuthMechanismType + 107) % 128
            val pin = Holder.instance
            getAuthMechanismType = (AuthMechanismFactorType + 81) % 128
            return pin
        }

        @JvmStatic
        private fun MechanismMode(args: Array<Any?>): Any? {
            val pin = args[0] as SdkCore
            val step = getAuthMechanismType + 123
            AuthMechanismFactorType = step % 128
            if (step % 2 == 0) {
                o_2.q { pin.requireStoredValue() }
                throw NullPointerException()
            }
            return o_2.q { pin.requireStoredValue() }
        }

        @JvmStatic
        fun onValueOfError(pin: SdkCore, e: Throwable): s_2<*> {
            return pin.values(e)
        }

        @JvmStatic
        private fun describeContents(args: Array<Any?>): Any? {
            val pin = args[0] as SdkCore
            val e = args[1] as Throwable
            val step = getAuthMechanismType + 31
            AuthMechanismFactorType = step % 128
            val displayName: b_2
            if (step % 2 == 0) {
                displayName = pin.getDisplayName(com.lannono.sdk.CallsignError.ACCOUNT_ACTIVATION_ERROR, e)
                val trap = 36 / 0
            } else {
                displayName = pin.getDisplayName(com.lannono.sdk.CallsignError.ACCOUNT_ACTIVATION_ERROR, e)
            }
            return displayName
        }

        @JvmStatic
        private fun equals(args: Array<Any?>): Any? {
            val pin = args[0] as SdkCore
            val e = args[1] as Throwable
            AuthMechanismFactorType = (getAuthMechanismType + 47) % 128
            val id = pin.getId(com.lannono.sdk.CallsignError.ACCOUNT_ACTIVATION_ERROR, e)
            val step = AuthMechanismFactorType + 75
            getAuthMechanismType = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return id
        }

        // Runs the body selected by the combination of the three keys
        @JvmStatic
        fun getDisplayValue(args: Array<Any?>, selector: Int, mask: Int, identity: Int): Any? {
            val maskInverse = mask.inv()
            var result: Any? = null
            var hasClient = 1
            when (selector * -300 + mask * 302 + (selector or mask or identity).inv() * -301 +
                    ((maskInverse or identity).inv() or (identity.inv() or selector).inv()) * -301 +
                    ((selector.inv() or identity).inv() or maskInverse) * 301) {
                1 -> {
                    val pin = args[0] as SdkCore
                    val booleanValue = args[1] as Boolean
                    AuthMechanismFactorType = (getAuthMechanismType + 15) % 128
                    val base = pin.valueOf()
                    // valueOf() has just built the authenticators manager into tenantPattern.
                    val getTenantId = pin.tenantPattern
                    val displayValue = if (booleanValue) {
                        getAuthMechanismType = (AuthMechanismFactorType + 33) % 128
                        getTenantId.authenticatorNames()
                    } else {
                        getTenantId.storedAuthenticatorNames()
                    }
                    @Suppress("UNCHECKED_CAST")
                    result = b_2.from(base).d(displayValue).v { error -> pin.getTenantId(error) as s_2<List<String>> }
                }
                2 -> {
                    val pin = args[0] as SdkCore
                    AuthMechanismFactorType = (getAuthMechanismType + 9) % 128
                    val setTransactionId = pin.setTransactionId
                    if (setTransactionId != null) {
                        decryptDataScienceConfig.getAuthenticatorChallengeData(
                            arrayOf<Any?>(setTransactionId), -1212845079,
                            1212845081, System.identityHashCode(setTransactionId)
                        )
                        getAuthMechanismType = (AuthMechanismFactorType + 79) % 128
                    }
                    result = b_2.f()
                }
                3 -> result = AuthenticatorChallengeData(args)
                4 -> {
                    val pin = args[0] as SdkCore
                    val details = args[1] as com.lannono.datacollector.CollectionDetails
                    AuthMechanismFactorType = (getAuthMechanismType + 89) % 128
                    result = pin.getAuthenticatorChallengeData(details)
                    AuthMechanismFactorType = (getAuthMechanismType + 33) % 128
                }
                5 -> result = getDisplayName(args)
                6 -> {
                    val pin = args[0] as SdkCore
                    val single = pin.RequirementResultType!!.getDisplayName()
                        .v { error -> pin.RequirementResultType(error) as s_2<UserProfile> }
                    val mapper = ProfileMapper()
                    result = single.t { value -> mapper.toProfile(value) }
                    getAuthMechanismType = (AuthMechanismFactorType + 77) % 128
                }
                7 -> result = getAuthenticatorChallengeData(args)
                8 -> result = getDisplayValue(args)
                9 -> result = equals(args)
                10 -> {
                    val pin = args[0] as SdkCore
                    val s = args[1] as String
                    AuthMechanismFactorType = (getAuthMechanismType + 125) % 128
                    pin.AuthenticatorChallengeData(s)
                    AuthMechanismFactorType = (getAuthMechanismType + 59) % 128
                }
                11 -> result = describeContents(args)
                12 -> {
                    val pin = args[0] as SdkCore
                    val step = getAuthMechanismType + 77
                    AuthMechanismFactorType = step % 128
                    val parity = step % 2
                    pin.resultTypeHolder!!.logState(true)
                    getAuthMechanismType = (AuthMechanismFactorType + 27) % 128
                }
                13 -> result = writeToParcel(args)
                14 -> {
                    val pin = args[0] as SdkCore
                    val s = args[1] as String
                    val s1 = args[2] as String
                    val step = getAuthMechanismType + 109
                    AuthMechanismFactorType = step % 128
                    val stored = if (step % 2 == 0) {
                        val setUnifiedUserId = pin.setUnifiedUserId
                        val seed = ViewConfiguration.getScrollBarSize() * -949550112
                        val c = KeyEvent.normalizeMetaState(0).toChar()
                        val decoded = arrayOfNulls<Any>(1)
                        decodeWithKey("", seed, c, "", "", decoded)
                        setUnifiedUserId!!.getDisplayName((decoded[0] as String).intern(), s)
                    } else {
                        val setUnifiedUserId = pin.setUnifiedUserId
                        val seed = 727880524 - (ViewConfiguration.getScrollBarSize() shr 8)
                        val c = KeyEvent.normalizeMetaState(0).toChar()
                        val decoded = arrayOfNulls<Any>(1)
                        decodeWithKey("", seed, c, "", "", decoded)
                        setUnifiedUserId!!.getDisplayName((decoded[0] as String).intern(), s)
                    }
                    if (!stored) {
                        val resolveOpacity = Drawable.resolveOpacity(0, 0)
                        val c = View.combineMeasuredStates(0, 0).toChar()
                        val decoded = arrayOfNulls<Any>(1)
                        decodeWithKey("", resolveOpacity, c, "", "", decoded)
                        pin.setUnifiedUserId!!.getDisplayName((decoded[0] as String).intern(), s1)
                        getAuthMechanismType = (AuthMechanismFactorType + 29) % 128
                    }
                    result = b_2.f()
                }
                15 -> {
                    val pin = args[0] as SdkCore
                    val e = args[1] as Throwable
                    AuthMechanismFactorType = (getAuthMechanismType + 81) % 128
                    result = pin.getId(com.lannono.sdk.CallsignError.REQUEST_ERROR, e)
                    getAuthMechanismType = (AuthMechanismFactorType + 37) % 128
                }
                16 -> {
                    val aliasNamespace = (args[0] as com.lannono.sdk.activation.Profile).aliasNamespace
                    if (!aliasNamespace.isNullOrEmpty()) {
                        AuthMechanismFactorType = (getAuthMechanismType + 73) % 128
                        result = true
                    } else {
                        result = false
                    }
                }
                17 -> result = checkMapAsync(args)
                18 -> {
                    val pin = args[0] as SdkCore
                    val s = args[1] as String
                    val values = pin.valuesHolder!!
                    val sdk = values.sdk
                    if (sdk.retrofit == null) {
                        hasClient = 0
                    }
                    val appInfo: ApplicationInfo? = ApplicationInfoHolder.applicationInfo
                    // 2 is ApplicationInfo.FLAG_DEBUGGABLE: only non-debuggable builds skip the client check
                    if (appInfo == null || (2 and appInfo.flags) != 0) {
                        if (hasClient == 0) {
                            throw AssertionError("")
                        }
                    }
                    val message = sdk.retrofit!!.create(UsernameService::class.java) as UsernameService
                    val type = values.resultType
                    result = UsernameAvailabilityService(message, type).checkAvailability(s)
                }
                19 -> {
                    val pin = args[0] as SdkCore
                    val profile = args[1] as com.lannono.sdk.activation.Profile
                    val s = args[2] as String
                    val details = args[3] as com.lannono.sdk.authentication.domain.model.RequestDetails
                    AuthMechanismFactorType = (getAuthMechanismType + 85) % 128
                    result = pin.getDisplayValue(profile.userName, s)
                        .c(pin.RequirementResultType!!.getAuthenticatorChallengeData(profile, details).r())
                        .c(pin.getDisplayName(profile))
                        .k { pin.AroProcessingState(s) }
                        .v { error -> pin.handleDataCollectionError(error) }
                        .v { error -> pin.getUserId(error) }
                    AuthMechanismFactorType = (getAuthMechanismType + 23) % 128
                }
                20 -> result = MechanismMode(args)
                21 -> {
                    val pin = args[0] as SdkCore
                    val respond = args[1] as ChallengeResponder
                    getAuthMechanismType = (AuthMechanismFactorType + 85) % 128
                    pin.getId(respond)
                    AuthMechanismFactorType = (getAuthMechanismType + 87) % 128
                }
                22 -> result = values(args)
                23 -> result = MechanismType(args)
                else -> result = getId(args)
            }
            return result
        }

        /**
         * Case 5: the user's devices, listed by the device service for the subscriber id the
         * pattern source gives; errors become DEVICE_MANAGEMENT_ERROR.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        private fun getDisplayName(args: Array<Any?>): Any {
            val pin = args[0] as SdkCore
            return pin.patternBackOne!!.subscriberId().o { subscriberId ->
                val registration = pin.valuesHolder!!
                val repository = registration.sdk.retrofit!!.create(DeviceApi::class.java)
                UserDeviceService(repository, registration.resultType).listDevices(subscriberId)
            }.v { error -> pin.deviceManagementOutcome(error) as s_2<List<Device>> }
        }

        /**
         * Case 23: the step the setup chain ends with and the device-error recovery starts with:
         * the stored SDK state is reloaded.
         */
        @JvmStatic
        private fun MechanismType(args: Array<Any?>): Any {
            val pin = args[0] as SdkCore
            return b_2.from(CompletionTask.fromAction { pin.refreshResultType() })
        }

        private var mechanismCounter: Int = 0
        private var factorCounter: Int = 0

        private fun writeToParcel(os: Array<Any?>): Any? {
            val pin = os[0] as SdkCore
            val s = os[1] as String
            val i1 = factorCounter + 71
            mechanismCounter = i1 % 128
            val i2 = i1 % 2
            pin.AuthenticatorChallengeData(s)
            if (i2 != 0) {
                throw NullPointerException()
            }
            val i3 = mechanismCounter + 65
            factorCounter = i3 % 128
            if (i3 % 2 == 0) {
                throw NullPointerException()
            }
            return null
        }

        private fun getId(os: Array<Any?>): Any? {
            val pin = os[0] as SdkCore
            val e = os[1] as Throwable
            var i1 = (factorCounter + 93) % 128
            mechanismCounter = i1
            if (e is SdkException) {
                i1 += 17
                factorCounter = i1 % 128
                if (i1 % 2 == 0) {
                    val authenticatorChallengeData = e.getMechanismError()
                    val deviceError = com.lannono.sdk.CallsignError.DEVICE_ERROR
                    val i2 = 23 / 0
                    if (authenticatorChallengeData != deviceError) {
                        return CompletionTask.error(e)
                    }
                } else if (e.getMechanismError() != com.lannono.sdk.CallsignError.DEVICE_ERROR) {
                    return CompletionTask.error(e)
                }
                val authUiData = pin.uiData
                val configuration: Configuration =
                    authUiData.authChannel.getConfiguration(authUiData.challengeId)!!
                val pendingRequest = pin.pendingRequest
                val i2 = (ViewConfiguration.getScrollBarSize() shr 8) + 600680387
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val c = (35988 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar()
                val os1 = arrayOfNulls<Any>(1)
                decodeWithKey("", i2, c, "", "", os1)
                val s = (os1[0] as String).intern()
                pendingRequest.addItem(BehaviorEvent(5000, s))
                val completion = (getDisplayValue(arrayOf<Any?>(pin), 903992162, -903992139, System.identityHashCode(pin)) as CompletionTask)
                    .andThen(pin.initializeWithConfiguration(configuration)).andThen(CompletionTask.error(e))
                val i3 = mechanismCounter + 45
                factorCounter = i3 % 128
                if (i3 % 2 == 0) {
                    throw NullPointerException()
                }
                return completion
            }
            return CompletionTask.error(e)
        }

        private fun values(os: Array<Any?>): Any? {
            val pin = os[0] as SdkCore
            val flag = os[1] as Boolean?
            val i1 = mechanismCounter + 99
            factorCounter = i1 % 128
            if (i1 % 2 == 0) {
                pin.RequirementMode()
                throw NullPointerException()
            }
            val completion = pin.RequirementMode()
            mechanismCounter = (factorCounter + 105) % 128
            return completion
        }
        // Counters that decide which of the paired branches below runs.
        private var authMechanismType: Int = 0

        @JvmField
        var authMechanismFactorType: Int = 0

        @JvmStatic
        private fun getAuthenticatorChallengeData(args: Array<Any?>): Any {
            val pin = args[0] as SdkCore
            val respond = args[1] as ChallengeResponder
            val next = authMechanismFactorType + 25
            authMechanismType = next % 128
            if (next % 2 != 0) {
                b_2.from(CompletionTask.fromAction { pin.getId(respond) })
                throw NullPointerException()
            }
            return b_2.from(CompletionTask.fromAction { pin.getId(respond) })
        }

        @JvmStatic
        @Throws(Exception::class)
        private fun getDisplayName(result: TransactionResult, profile: Profile): TransactionResult {
            authMechanismType = (authMechanismFactorType + 113) % 128
            authMechanismFactorType = (authMechanismType + 49) % 128
            return result
        }

        @JvmStatic
        private fun AuthenticatorChallengeData(args: Array<Any?>): Any {
            val pin = args[0] as SdkCore
            val next = authMechanismType + 89
            authMechanismFactorType = next % 128
            if (next % 2 == 0) {
                b_2.from(CompletionTask.fromCallable { pin.setTransactionId() })
                throw NullPointerException()
            }
            val completable = b_2.from(CompletionTask.fromCallable { pin.setTransactionId() })
            val inner = authMechanismType + 101
            authMechanismFactorType = inner % 128
            if (inner % 2 == 0) {
                throw NullPointerException()
            }
            return completable
        }

  /**
   * Companion state is shared by every instance, so the counters advance across all objects and
   * threads without locking.
   */

    /**
     * Fills the char table and the numeric constants; anything reading them before this call sees
     * null or zero.
     */
    @JvmStatic
    internal fun getDisplayName() {
      AuthMechanism = charArrayOf('\u2241', '\u22d8', '\u22e4', '\u22e4', '\u22d8', '\u22c3', '\u22ec', '\u22e9',
        '\u22c0', '\u22c6', '\u22ef', '\u22ef', '\u22ec', '\u22ec', '\u22e5', '\u22e4', '\u22e0', '\u22e9',
        '\u22eb', '\u22f6', '\u22c8', '\u22e4', '\u22ee', '\u22eb', '\u22ec', '\u22e2', '\u22e0', '\u22c3',
        '\u22d1', '\u22cf', '\u22c3', '\u2225', '\u2255', '\u2253', '\u2279', '\u2275', '\u224c', '\u2271',
        '\u227f', '\u2279', '\u2264', '\u227b', '\u227c', '\u227c', '\u227e', '\u22c1', '\u22c3', '\u22c3',
        '\u22ca', '\u22cf', '\u22ce', '\u22c6', '\u22b0', '\u22b8', '\u22c4', '\u22c0', '\u22c4', '\u22cf',
        '\u22c8', '\u22df', '\u2286', '\u2308', '\u2308', '\u2334', '\u230c', '\u231d', '\u231b', '\u230a',
        '\u230a', '\u2318', '\u2303', '\u2337', '\u2337', '\u2336', '\u230f', '\u2305', '\u2316', '\u231f',
        '\u230d', '\u230c', '\u2335', '\u230a', '\u2300', '\u2302', '\u230d', '\u2201', '\u2231', '\u2201',
        '\u2231', '\u225e', '\u2264', '\u227d', '\u2275', '\u2270', '\u2248', '\u2274', '\u227e', '\u2275',
        '\u2273', '\u2258', '\u223a')
      getFactorTypes = -6534125932963171598L
      setTransactionType = 1343222514
      AuthMechanismType = '\u477e'
    }

    /**
     * Builds a fresh value, dispatches it, and uses that value's identity hash as the final key.
     */
    @JvmStatic
    fun getDisplayValue(): CallsignRxSdk {
      AuthMechanismFactorType = (getAuthMechanismType + 123) % 128
      val args = arrayOfNulls<Any>(1)
      args[0] = SdkComponents.getInstance()
      val sdk = SdkComponents.dispatch(args, -392157638, 392157652, System.identityHashCode(args[0])) as CallsignError
      getAuthMechanismType = (AuthMechanismFactorType + 63) % 128
      return sdk
    }

    /**
     * Expects the array as [instance, error code, cause]. A cause that is already a
     * CallsignException is reused, while any other cause is wrapped with the error code first.
     * Either way the exception is returned.
     */
    private fun getDisplayValue(args: Array<Any?>): Any {
      val pin = args[0] as SdkCore
      val error = args[1] as com.lannono.sdk.CallsignError
      val cause = args[2] as Throwable
      var counter = (AuthMechanismFactorType + 113) % 128
      getAuthMechanismType = counter
      val exception: CallsignException
      if (cause is CallsignException) {
        counter += 27
        AuthMechanismFactorType = counter % 128
        if (counter % 2 == 0) {
          throw NullPointerException()
        }
        exception = cause
      } else {
        exception = SdkException.fromErrorWithCause(error, cause).toCallsignException()
        AuthMechanismFactorType = (getAuthMechanismType + 81) % 128
      }
      return exception
    }

    private fun getId(profile: Profile): Boolean {
      return getDisplayValue(arrayOf<Any?>(profile), -1093366365, 1093366381, System.currentTimeMillis().toInt()) as Boolean
    }

    // Rebuilds a string from a seed value and the running differences stored in encodedBytes.
    private fun decodeString(offsetSeed: Short, seed: Int, lengthSeed: Short): String {
      // The first output byte is `seed + 65` truncated to a byte.
      var current = seed + 65
      val source = encodedBytes
      // Output length is `lengthSeed * 3 + 1`, so a `lengthSeed` of 2 yields 7 bytes.
      val length = lengthSeed * 3 + 1
      // Reading starts at `offsetSeed * 2 + 4`, so an `offsetSeed` of 1 starts at index 6.
      var index = offsetSeed * 2 + 4
      val output = ByteArray(length)
      var position: Int
      // Without a source array, position, index and current are reset before the loop, which then
      // writes one byte before reading the source.
      if (source == null) {
        var next = index
        next++
        position = 0
        current = -index + length
        index = next
      } else {
        position = 0
      }
      while (true) {
        val next = position + 1
        // Each step writes the running value as a byte, then subtracts the next source byte. For
        // example, a current value of 70 and a delta of 3 give 67 next.
        output[position] = current.toByte()
        if (next == length) {
          // The hibyte constructor with 0 maps each byte to the char with the same low 8 bits, so
          // no charset is involved.
          return java.lang.String(output, 0).toString()
        }
        val delta = source!![index]
        index++
        position = next
        current = -delta + current
      }
    }
        private var keyBytes: ByteArray? = null
        private var keyOffset = 0
        private var decodeChars: CharArray? = null
        private var decodeSeed = 0L
        private var decodeIndex = 0

        // Counters that drive the obfuscated control flow.
        private var flowState = 0
        private var flowStep = 0

        @JvmStatic
        fun `lambda$made$5`(pin: SdkCore, type: Class<*>, flag: Boolean?) {
            pin.getAuthenticatorChallengeData(type, flag)
        }

        @JvmStatic
        fun `lambda$made$6`(pin: SdkCore, flag: Boolean): o_2<*> {
            return pin.getDisplayValue(flag)
        }

        @JvmStatic
        fun `lambda$made$8`(pin: SdkCore, respond: ChallengeResponder) {
            pin.getId(respond)
        }

        @JvmStatic
        fun `lambda$made$9`(pin: SdkCore, e: Throwable): s_2<*> {
            return pin.getDisplayName(e)
        }

        @JvmStatic
        fun `lambda$made$10`(pin: SdkCore, e: Throwable): f {
            return pin.getTimestamp(e)
        }

        @JvmStatic
        fun `lambda$made$12`(pin: SdkCore, e: Throwable): f {
            return pin.getUserId(e)
        }

        @JvmStatic
        fun `lambda$made$13`(pin: SdkCore, e: Throwable): s_2<*> {
            return pin.setTenantId(e)
        }

        @JvmStatic
        fun `lambda$made$15`(pin: SdkCore, value: String?): s_2<*> {
            return pin.getDisplayValue(value!!)
        }

        @JvmStatic
        fun `lambda$made$16`(pin: SdkCore, e: Throwable): f {
            return pin.getTransactionId(e)
        }

        @JvmStatic
        fun `lambda$made$17`(pin: SdkCore, e: Throwable): s_2<*> {
            return pin.handleRequestError(e)
        }

        @JvmStatic
        fun `lambda$made$18`(pin: SdkCore, result: OpenIdResult) {
            pin.AuthenticatorChallengeData(result)
        }

        @JvmStatic
        fun `lambda$made$19`(pin: SdkCore, profile: com.lannono.sdk.activation.Profile,
                             result: TransactionResult): s_2<*> {
            return pin.AuthenticatorChallengeData(profile, result)
        }

        @JvmStatic
        fun `lambda$made$21`(pin: SdkCore, e: Throwable): b_2 {
            return pin.getId(e)
        }

        @JvmStatic
        fun `lambda$made$22`(pin: SdkCore, e: Throwable): f {
            return pin.handleDataCollectionError(e)
        }

        @JvmStatic
        fun `lambda$made$23`(pin: SdkCore, e: Throwable): s_2<*> {
            return pin.asInitializationError(e)
        }

        @JvmStatic
        fun `lambda$made$25`(pin: SdkCore, e: Throwable): s_2<*> {
            return pin.RequirementResultType(e)
        }

        @JvmStatic
        fun `lambda$made$28`(pin: SdkCore, e: Throwable): f {
            return pin.getAdditionalContext(e)
        }

        @JvmStatic
        fun `lambda$made$30`(pin: SdkCore, e: Throwable): s_2<*> {
            return o_2.from(pin.deviceManagementOutcome(e))
        }

        @JvmStatic
        fun `lambda$made$31`(pin: SdkCore, e: Throwable): s_2<*> {
            return o_2.from(pin.describeContents(e))
        }

        @JvmStatic
        fun `lambda$made$33`(pin: SdkCore, e: Throwable): s_2<*> {
            return pin.getExternalSessionId(e)
        }

        @JvmStatic
        fun `lambda$made$36`(pin: SdkCore, flag: Boolean): b_2 {
            return b_2.from(pin.getId(flag))
        }

        @JvmStatic
        fun `lambda$made$37`(pin: SdkCore, value: String): s_2<*> {
            return pin.getDisplayValue(value)
        }

        @JvmStatic
        fun `lambda$made$40`(pin: SdkCore, e: Throwable): f {
            return pin.setAdditionalMetadata(e)
        }

        @JvmStatic
        fun `lambda$made$41`(pin: SdkCore, e: Throwable): s_2<*> {
            return pin.toRequestError(e)
        }

        @JvmStatic
        fun `lambda$made$46`(pin: SdkCore, e: Throwable): s_2<*> {
            return pin.values(e)
        }

        @JvmStatic
        fun `lambda$made$49`(pin: SdkCore, flag: Boolean?): f {
            return pin.getId(flag)
        }

        @JvmStatic
        fun `lambda$made$53`(pin: SdkCore, e: Throwable): o_2<*> {
            return o_2.from(pin.getAuthenticatorChallengeData(e))
        }

        @JvmStatic
        fun `lambda$made$54`(pin: SdkCore, timestamp: Long?, count: Int?, value: String): s_2<*> {
            return pin.getDisplayName(timestamp, count, value)
        }

        @JvmStatic
        fun `lambda$made$57`(pin: SdkCore, e: Throwable): f {
            return pin.setExternalSessionId(e)
        }

        @JvmStatic
        fun `lambda$made$58`(pin: SdkCore, e: Throwable): f {
            return pin.getTransactionType(e)
        }

        @JvmStatic
        internal fun initKeys() {
            keyBytes = byteArrayOf()
            keyOffset = 10
        }

        @JvmStatic
        fun `lambda$made$60`(pin: SdkCore, e: Throwable): s_2<*> {
            return pin.getTenantId(e)
        }

        @JvmStatic
        fun `lambda$made$65`(pin: SdkCore, e: Throwable): f {
            return b_2.from(pin.dataCollectionCompletable(e))
        }

        @JvmStatic
        fun `lambda$made$66`(pin: SdkCore, e: Throwable): s_2<*> {
            return pin.MechanismType(e)
        }

        @JvmStatic
        fun `lambda$made$67`(pin: SdkCore, timestamp: Long?, count: Int?, value: String): s_2<*> {
            return pin.getId(timestamp, count, value)
        }

        @JvmStatic
        fun `lambda$made$68`(pin: SdkCore, e: Throwable): Boolean {
            return pin.AuthenticatorChallengeData(e)
        }

        @JvmStatic
        fun `lambda$made$69`(pin: SdkCore, e: Throwable): s_2<*> {
            return pin.onInitializeError(e)
        }

        @JvmStatic
        fun `lambda$made$71`(pin: SdkCore, e: Throwable): s_2<*> {
            return pin.MechanismType(e)
        }

        @JvmStatic
        fun `lambda$made$74`(pin: SdkCore, e: Throwable): s_2<*> {
            return pin.getExternalSessionId(e)
        }

        @JvmStatic
        fun `lambda$made$75`(pin: SdkCore, e: Throwable): s_2<*> {
            return pin.toInitializationError(e)
        }

        @JvmStatic
        fun `lambda$made$76`(result: TransactionResult,
                             profile: com.lannono.sdk.activation.Profile): TransactionResult {
            return getDisplayName(result, profile)
        }

        @JvmStatic
        fun `lambda$made$81`(pin: SdkCore, e: Throwable): f {
            return b_2.from(pin.recoveryCompletable(e))
        }

        @JvmStatic
        fun `lambda$made$83`(pin: SdkCore, e: Throwable): f {
            return b_2.from(pin.writeToParcel(e))
        }

        @JvmStatic
        fun `lambda$made$84`(pin: SdkCore, e: Throwable): f {
            return pin.Metadata(e)
        }

        @JvmStatic
        fun `lambda$made$85`(pin: SdkCore, event: MechanismIdentity) {
            pin.getId(event)
        }

        @JvmStatic
        fun `lambda$made$87`(pin: SdkCore, e: Throwable): s_2<*> {
            return pin.getAdditionalMetadata(e)
        }

        @JvmStatic
        fun `lambda$made$88`(pin: SdkCore, value: String): f {
            return b_2.from(pin.MechanismMode(value))
        }

        @JvmStatic
        fun `lambda$made$89`(pin: SdkCore, e: Throwable): s_2<*> {
            return pin.getDisplayValue(e)
        }

        @JvmStatic
        fun `lambda$made$92`(pin: SdkCore, respond: ChallengeResponder): f {
            return pin.respondCompletable(respond)
        }
    }

    /**
     * The push's notification (moved from the controller's AccountManager rendering; its context is the start's): creates the
     * transaction channel once, and for a transaction push posts the notification that opens
     * AuthenticationActivity with the push's entries; true when it was shown.
     */
    @Throws(Exception::class)
    private fun showTransactionNotification(map: Map<String, String>): Boolean {
        flowStep = (flowState + 51) % 128
        val context = this.context
        var shown = false
        val sharedPreferences = context.getSharedPreferences("NotificationHandler", 0)
        // The notification channel is created once and remembered in preferences
        if (!sharedPreferences.contains("ARE_CHANNELS_CREATED")) {
            val args = arrayOfNulls<Any>(1)
            args[0] = SdkComponents.getInstance()
            val deviceInfo = SdkComponents.dispatch(args, -658253551, 658253560, System.identityHashCode(args[0])) as ExternalAuthFragmentFactory
            if (deviceInfo.mCurrentVersion >= 26) {
                SdkComponents.getInstance()
                val manager = SdkComponents.dispatch(arrayOf<Any?>(context),
                    1334860518, -1334860506, System.currentTimeMillis().toInt()) as androidx.core.app.NotificationManagerCompat
                val channelName = context.getString(callsign.api.StringIds.transactionChannelName)
                val channelId = context.getString(callsign.api.StringIds.transactionChannelId)
                val channel = android.app.NotificationChannel(channelId, channelName, 4)
                channel.lockscreenVisibility = 1
                channel.setShowBadge(true)
                manager.createNotificationChannel(channel)
                sharedPreferences.edit().putBoolean("ARE_CHANNELS_CREATED", true).apply()
            }
        }
        if ("cs_transaction" == map["cs_type"]) {
            val message = map["message"]
            val intent = android.content.Intent(context, AuthenticationActivity::class.java)
            val bundle = Bundle()
            intent.addFlags(872415232)
            intent.putExtra("notification_mode", bundle)
            for (entry in map.entries) {
                intent.putExtra(entry.key, entry.value)
            }
            SdkComponents.getInstance()
            val manager = SdkComponents.dispatch(arrayOf<Any?>(context),
                1334860518, -1334860506, System.currentTimeMillis().toInt()) as androidx.core.app.NotificationManagerCompat
            val title = context.getString(callsign.api.StringIds.transactionNotificationTitle)
            val contentIntent = android.content.Intent(intent)
            val next = flowStep + 21
            flowState = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            val pendingIntent = android.app.PendingIntent.getActivity(context, 99, contentIntent, 201326592)
            SdkComponents.getInstance()
            val notification = SdkComponents.createNotificationBuilder(context, "transaction-channel-id")
                .setColor(androidx.core.content.ContextCompat.getColor(context, callsign.api.ColorIds.notificationColor))
                .setAutoCancel(true).setCategory("call").setSmallIcon(callsign.api.DrawableResourceIds.notificationIcon)
                .setContentTitle(title)
                .setContentText(message).setDefaults(6).setContentIntent(pendingIntent).setPriority(1).build()
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != 0) {
                val builder = SdkException.Builder(com.lannono.sdk.CallsignError.NOTIFICATION_PERMISSION_NOT_GRANTED)
                builder.operationMessage = "POST_NOTIFICATIONS permission not granted"
                throw builder.build()
            }
            manager.notify(99, notification)
            flowState = (flowStep + 97) % 128
            shown = true
        }
        return shown
    }

    /**
     * The SDK's start (CallsignInitProvider, when the app starts): keeps the context, makes the
     * challenge data the setup registers its handlers with, the initializer that builds the SDK's
     * parts for a configuration (initializeWithConfiguration) and, until that setup replaces them,
     * the state store and the precondition checks the jobs run first (not yet initialised).
     */
    fun getDisplayName(context: Context) {
        this.context = context
        challengeData = com.lannono.sdk.internal.ChallengeSource()
        initializer = SdkComponents.createBuilderWithChallengeData(context)
        sdkState = SdkComponents.createActivities(0)
        uiBuilder = SdkComponents.createAuthUiDataBuilder(channel, sdkState!!)
    }

    /**
     * Sends an atomic initialisation request (the request suppliers'): SDN initialisation for its
     * payload (the sdn, with the customer key and tokens when it has them), else initialisation
     * with its configuration.
     */
    internal fun sendRequest(request: AtomicRequest): b_2 {
        val payload = request.payload ?: return initializeWithConfiguration(request.configuration!!)
        val credentials = payload.credentials
        return initializeWithSdn(payload.sdn!!, credentials?.name ?: "", credentials?.values ?: emptyList())
    }

    /** What a sent atomic request ends with. */
    internal fun requestResult(): AtomicRequestResult = AtomicRequestResult.Success

    /** An atomic request's error: the initialisation error, as the SDK's exception (the companion's error mapper). */
    internal fun handleAtomicRequestException(e: Throwable): ValueTask<AtomicRequestResult> = ValueTask.just(
        AtomicRequestResult.Failure(getDisplayValue(arrayOf<Any?>(this, com.lannono.sdk.CallsignError.INITIALIZATION_ERROR, e)) as Throwable))

    /** The session's reset on an error (ErrorLoggingHandler): the locator's cached components go. */
    internal fun resetState() = resultTypeHolder!!.clear()

    /** The crypto module's loading error: the initialisation error. */
    internal fun onLoadCryptoError(e: Throwable): b_2 = getDisplayName(com.lannono.sdk.CallsignError.INITIALIZATION_ERROR, e)

    /** The service configuration's error: the service discovery error. */
    @Suppress("UNCHECKED_CAST")
    internal fun onServiceConfigurationError(e: Throwable): ValueTask<String> =
        getId(com.lannono.sdk.CallsignError.SERVICE_DISCOVERY_ERROR, e) as ValueTask<String>

    /**
     * The discovered service configuration is set on the SDK channel's crypto engine, the engine
     * made first when it could not be made before.
     */
    internal fun configureServiceAndInitializeIfNeeded(serviceConfiguration: String): b_2 = b_2.from(CompletionTask.fromAction {
        val crypto = SdkComponents.getInstance().authUiData!!.crypto
        if (!crypto.isLoaded()) crypto.load()
        crypto.setServiceConfiguration(serviceConfiguration)
    })
}
