package com.lannono.sdk.internal

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import api.SdkFacade
import com.lannono.sdk.broadcaster.CallsignBroadcastReceiver
import com.lannono.sdk.common.data.network.model.TransactionResult
import com.lannono.sdk.initialization.Configuration
import reactive.CompletionTask
import reactive.CompletionTaskSource
import reactive.ValueTask
import reactive.ValueTaskSource

open class clearStoredPin private constructor() : SdkFacade {

    companion object {

        private var mechanismCounter: Int = 0
        private var factorCounter: Int = 0

        private fun writeToParcel(os: Array<Any?>): Any? {
            val pin = os[0] as clearStoredPin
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
            val pin = os[0] as clearStoredPin
            val e = os[1] as Throwable
            var i1 = (factorCounter + 93) % 128
            mechanismCounter = i1
            if (e is getLogoUrl) {
                i1 += 17
                factorCounter = i1 % 128
                if (i1 % 2 == 0) {
                    val authenticatorChallengeData = e.getAuthenticatorChallengeData()
                    val deviceError = com.lannono.sdk.CallsignError.DEVICE_ERROR
                    val i2 = 23 / 0
                    if (authenticatorChallengeData != deviceError) {
                        return CompletionTask.error(e)
                    }
                } else if (e.getAuthenticatorChallengeData() != com.lannono.sdk.CallsignError.DEVICE_ERROR) {
                    return CompletionTask.error(e)
                }
                val authUiData = pin.uiData
                val configuration: Configuration =
                    authUiData.AuthenticatorChallengeData.AuthenticatorChallengeData(authUiData.getAuthenticatorChallengeData)
                val pendingRequest = pin.pendingRequest
                val i2 = (ViewConfiguration.getScrollBarSize() shr 8) + 600680387
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val c = (35988 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar()
                val os1 = arrayOfNulls<Any>(1)
                resolveString("", i2, c, "", "", os1)
                val s = (os1[0] as String).intern()
                pendingRequest.getDisplayValue(accessgetBehaviorTracker(5000, s))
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
            val pin = os[0] as clearStoredPin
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
    }

    private lateinit var context: Context
    private lateinit var uiBuilder: AuthUiDataBuilder
    private lateinit var unprotect: simpleUnprotect
    private lateinit var challengeResponder: pinChallengeRespond
    private lateinit var authenticator: getAuthenticatorChallengeData
    private lateinit var tenantPattern: patternStart
    private lateinit var pendingRequest: PendingRequest
    private lateinit var uiData: AuthUiData
    private lateinit var pattern: startCollectingData
    private lateinit var userPattern: patternBackOne
    private lateinit var activities: getActivities
    private lateinit var challengeBuilder: getBuilderWithChallengeData
    private lateinit var testBundle: createTestBundle
    private lateinit var requirementData: getRequirementData
    private lateinit var deviceInfo: performDeviceInfoCollection
    private lateinit var resultType: ResultType
    private lateinit var registration: forRegistration
    private lateinit var behaviorUi: showBehaviorUi
    private lateinit var authRequirement: getAuthRequirementData
    private lateinit var channel: getChannel
    private lateinit var errorHandler: CallsignError
    private lateinit var authMetadata: getAuthMetadata
    private lateinit var mechanismType: accessmechanismType

    object Holder {

        @SuppressLint("StaticFieldLeak")
        val INSTANCE = clearStoredPin()
    }

    private fun setTenantId(): ValueTaskSource<*> {
        factorCounter = (mechanismCounter + 85) % 128
        val task: ValueTask<*> = channel.getAdditionalMetadata()
            .flatMap { given -> onChannelMetadata(this, given) }
            .onErrorResumeNext { error -> onChannelMetadataError(this, error) }
        mechanismCounter = (factorCounter + 117) % 128
        return task
    }

    private fun setTransactionId(): Any? {
        return getDisplayValue(arrayOf<Any?>(this), 500421560, -500421558, System.identityHashCode(this))
    }

    private fun setUserId(): ValueTaskSource<*> {
        factorCounter = (mechanismCounter + 13) % 128
        val task: ValueTask<*> = userPattern.getAuthenticatorChallengeData()
            .flatMap { given -> onUserPatternValue(this, given) }
            .onErrorResumeNext { error -> onUserPatternError(this, error) }
        val i1 = factorCounter + 99
        mechanismCounter = i1 % 128
        if (i1 % 2 != 0) {
            throw NullPointerException()
        }
        return task
    }

    private fun valueOf(): CompletionTask {
        val registrationData = registration
        val sdk = registrationData.getDisplayName
        val hasService = if (sdk.getDisplayName != null) 1 else 0
        val applicationInfo: ApplicationInfo? = createBehaviorDataCollector.getAuthenticatorChallengeData
        // The missing service is only asserted when the app info is absent or the app is debuggable (flag 2)
        if (applicationInfo == null || (applicationInfo.flags and 2) != 0) {
            if (hasService == 0) {
                throw AssertionError("")
            }
        }
        val respond = sdk.getDisplayName.create(authChallengeRespond::class.java) as authChallengeRespond
        val type = registrationData.AuthenticatorChallengeData
        val grid = patternDefineGrid(respond, type)
        tenantPattern = showBehaviorUi.getId(context, grid, unprotect, testBundle)
        return CompletionTask.complete()
    }

    @NonNull
    override fun handlePushNotification(@NonNull map: Map<String, String>, @Nullable c: Class<out CallsignBroadcastReceiver>?): ValueTask<Boolean> {
        factorCounter = (mechanismCounter + 35) % 128
        val pushNotificationData: ValueTask<Boolean> = AuthenticatorChallengeData(map, c)
        val i1 = factorCounter + 35
        mechanismCounter = i1 % 128
        if (i1 % 2 != 0) {
            throw NullPointerException()
        }
        return pushNotificationData
    }

    private fun dispatchWithString(s: String) {
        getDisplayValue(arrayOf<Any?>(this, s), -483516722, 483516732, System.identityHashCode(this))
    }

    private fun RequirementMode(): CompletionTask {
        factorCounter = (mechanismCounter + 27) % 128
        val completion: CompletionTask = channel.getId().andThenValue(channel.hashCode(0))
            .flatMapCompletion { given -> onChannelReady(this, given) }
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
        if (e is getLogoUrl && e.getAuthenticatorChallengeData() == com.lannono.sdk.CallsignError.DEVICE_ERROR) {
            val authUiData = uiData
            val configuration: Configuration =
                authUiData.AuthenticatorChallengeData.AuthenticatorChallengeData(authUiData.getAuthenticatorChallengeData)
            val pendingRequest = this.pendingRequest
            val i1 = Gravity.getAbsoluteGravity(0, 0) + 600680387
            val c = ((android.os.Process.myPid() shr 22) + 35987).toChar()
            val os = arrayOfNulls<Any>(1)
            resolveString("", i1, c, "", "", os)
            val s = (os[0] as String).intern()
            pendingRequest.getDisplayValue(accessgetBehaviorTracker(5001, s))
            return (getDisplayValue(arrayOf<Any?>(this), 903992162, -903992139, System.identityHashCode(this)) as CompletionTask)
                .andThen(initializeWithConfiguration(configuration)).andThenValue(ValueTask.error<TransactionResult>(e))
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
        val sdk = registrationData.getDisplayName
        val hasService = if (sdk.getDisplayName != null) 1 else 0
        val applicationInfo: ApplicationInfo? = createBehaviorDataCollector.getAuthenticatorChallengeData
        // The missing service is only asserted when the app info is absent or the app is debuggable (flag 2)
        if (applicationInfo == null || (applicationInfo.flags and 2) != 0) {
            if (hasService == 0) {
                throw AssertionError("")
            }
        }
        val message = sdk.getDisplayName.create(getMessage::class.java) as getMessage
        val type = registrationData.AuthenticatorChallengeData
        return getDescription(message, type).getId(s)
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
    override fun fetchPendingRequests(@NonNull s: String): ValueTask<List<com.lannono.sdk.authentication.PendingRequest>> {
        factorCounter = (mechanismCounter + 97) % 128
        val pendingFetching: ValueTask<List<com.lannono.sdk.authentication.PendingRequest>> = fetchPendingRequests()
        factorCounter = (mechanismCounter + 43) % 128
        return pendingFetching
    }

    @NonNull
    override fun initializeWithSdn(@NonNull s: String, @NonNull s1: String, @NonNull list: List<String>): CompletionTask {
        factorCounter = (mechanismCounter + 121) % 128
        val initialization: CompletionTask = challengeBuilder.getDisplayValue(s, s1, list)
            .doOnSuccess { challengeResponse -> onSdnChallengeResponse(this, challengeResponse) }
            .onErrorResumeNext { th -> onSdnInitializationError(this, th) }.ignoreElement()
        val i1 = factorCounter + 89
        mechanismCounter = i1 % 128
        if (i1 % 2 != 0) {
            throw NullPointerException()
        }
        return initialization
    }

    fun registerExternalAuthenticator(@NonNull factory: com.lannono.sdk.authentication.ExternalAuthenticatorFactory) {
        mechanismCounter = (factorCounter + 15) % 128
        val externalAuthenticators = this.authenticator
        CallsignError.AuthenticatorChallengeData(externalAuthenticators, factory)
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
    override fun initiateRequest(@NonNull s: String, @Nullable details: com.lannono.sdk.authentication.domain.model.RequestDetails?): CompletionTask {
        factorCounter = (mechanismCounter + 97) % 128
        getAuthenticatorChallengeData(s)
        val pin = this
        var hashFromFile: CompletionTask = uiBuilder.getDisplayName().doOnSubscribe(errorHandler::AuthenticatorChallengeData)
            .doOnComplete(errorHandler::equals)
            .andThen(CompletionTask.defer {
                pin.getDisplayValue(s, details)
            })
            .onErrorResumeNext { throwable -> onInitiateRequestError(this, throwable) }
        mechanismCounter = (factorCounter + 67) % 128
        return hashFromFile
    }

    private fun AuthenticatorChallengeData(
        profile: com.lannono.sdk.activation.Profile,
        s: String,
        details: com.lannono.sdk.authentication.domain.model.RequestDetails?
    ): ValueTaskSource<*> {
        val i1 = mechanismCounter + 73
        factorCounter = i1 % 128
        if (i1 % 2 == 0) {
            val pin = this
            getDisplayValue(profile.userName, s).andThenValue(unprotect.getDisplayValue(profile, details))
                .doFinally { pin.AroProcessingState(s) }
                .onErrorResumeNext { error -> onAccountFlowError(this, error) }
                .onErrorResumeNext { error -> onAccountFlowFallbackError(this, error) }
            throw NullPointerException()
        }
        val pin = this
        val task: ValueTask<*> = getDisplayValue(profile.userName, s).andThenValue(unprotect.getDisplayValue(profile, details))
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
    override fun reactivateAccount(@NonNull profile: com.lannono.sdk.activation.Profile, @Nullable details: com.lannono.sdk.authentication.domain.model.RequestDetails?): CompletionTask {
        factorCounter = (mechanismCounter + 1) % 128
        val i1 = (ViewConfiguration.getJumpTapTimeout() shr 16) + 538786186
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        val c = (23330 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)).toChar()
        val os = arrayOfNulls<Any>(1)
        resolveString("", i1, c, "", "", os)
        val s = (os[0] as String).intern()
        val singleInitialization = uiBuilder
        val dataSingle: CompletionTask = singleInitialization.AuthenticatorChallengeData().andThen(singleInitialization.getId())
        val pin = this
        val single: CompletionTask = dataSingle.andThen(CompletionTask.defer { pin.getId(profile, s, details) })
        val i2 = factorCounter + 97
        mechanismCounter = i2 % 128
        if (i2 % 2 != 0) {
            val i3 = 56 / 0
        }
        return single
    }

    @NonNull
    override fun registerAccount(@NonNull profile: com.lannono.sdk.activation.Profile, @Nullable details: com.lannono.sdk.authentication.domain.model.RequestDetails?): CompletionTask {
        factorCounter = (mechanismCounter + 57) % 128
        val i1 = 1172158567 - View.resolveSize(0, 0)
        val c = (12076 - TextUtils.lastIndexOf("", '0')).toChar()
        val os = arrayOfNulls<Any>(1)
        resolveString("", i1, c, "", "", os)
        val s = (os[0] as String).intern()
        val registrationBuilder = uiBuilder
        val registrationCompletable: CompletionTask = registrationBuilder.AuthenticatorChallengeData().andThen(registrationBuilder.getId())
        val pin = this
        val registerAccount: CompletionTask = registrationCompletable.andThen(CompletionTask.defer {
            pin.getDisplayName(profile, s, details)
        })
        val i2 = mechanismCounter + 39
        factorCounter = i2 % 128
        if (i2 % 2 == 0) {
            throw NullPointerException()
        }
        return registerAccount
    }

    private fun recoveryCompletable(e: Throwable): CompletionTaskSource {
        mechanismCounter = (factorCounter + 55) % 128
        val thenRecoveryCompletable: CompletionTask = getDisplayName(com.lannono.sdk.CallsignError.PUSH_TOKEN_REGISTRATION_FAILED, e)
        mechanismCounter = (factorCounter + 45) % 128
        return thenRecoveryCompletable
    }

    private fun getAuthenticatorChallengeData(l: Long?, integer: Int?): ValueTaskSource<*> {
        mechanismCounter = (factorCounter + 61) % 128
        val task: ValueTask<*> = userPattern.getAuthenticatorChallengeData()
            .flatMap { given -> onTimedUserPatternValue(this, l, integer, given) }
            .onErrorResumeNext { error -> onTimedUserPatternError(this, error) }
        val i1 = mechanismCounter + 1
        factorCounter = i1 % 128
        if (i1 % 2 == 0) {
            val i2 = 32 / 0
        }
        return task
    }

    private fun touchRegistration() {
        mechanismCounter = (factorCounter + 79) % 128
        pattern.getId()
        pattern.equals()
        val i1 = mechanismCounter + 41
        factorCounter = i1 % 128
        if (i1 % 2 == 0) {
            val i2 = 70 / 0
        }
    }
}
