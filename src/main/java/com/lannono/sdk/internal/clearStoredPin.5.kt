package com.lannono.sdk.internal

import android.annotation.SuppressLint
import android.content.Context
import android.view.KeyEvent
import android.view.View
import client.CallsignClient
import com.lannono.sdk.authentication.domain.model.openid.OpenIdResult
import com.lannono.sdk.authentication.domain.model.transactioncontext.device.Device
import com.lannono.sdk.authentication.domain.model.transactioncontext.device.UserDevices
import com.lannono.sdk.common.data.network.model.TransactionResult
import com.lannono.sdk.initialization.CallsignSdkNotInitializedException
import com.lannono.sdk.initialization.Configuration
import ia.b_2
import ia.f
import ia.o_2
import ia.s_2

open class clearStoredPin internal constructor() : CallsignClient {

    private var context: Context? = null
    private var initializationGate: AuthUiDataBuilder? = null
    private var sdkComponent: SdkComponents? = null
    private var simpleUnprotect: simpleUnprotect? = null
    private var pinChallengeRespond: pinChallengeRespond? = null
    private var toHash: toHash? = null
    private var challengeData: getAuthenticatorChallengeData? = null
    private var genericChallengeData: addGenericChallengeData? = null
    private var patternStart: patternStart? = null
    private var eventLogger: PendingRequest? = null
    private var obfuscator: obfuscate? = null
    private var authUiData: AuthUiData? = null
    private var patternBackOne: patternBackOne? = null
    private var sdkState: getActivities? = null
    private var initializer: getBuilderWithChallengeData? = null
    private var collectionMode: CollectionMode? = null
    private var testBundle: createTestBundle? = null
    private var requirementData: getRequirementData? = null
    private var sdkModule: SdkModule? = null
    private var deviceInfoCollection: performDeviceInfoCollection? = null
    private var registration: forRegistration? = null
    private val container: showBehaviorUi
    private val schedulers: getAuthRequirementData
    private val channel: getChannel
    private val callsignError: CallsignError
    private val detachHandler: onDetachedFromWindow
    private val authMetadata: getAuthMetadata
    private val mechanismType: accessmechanismType

    // Holds the single shared instance.
    internal object InstanceHolder {
        @SuppressLint("StaticFieldLeak")
        internal val INSTANCE = clearStoredPin()
    }

    init {
        val args = arrayOfNulls<Any>(1)
        container = showBehaviorUi.AuthenticatorChallengeData()
        args[0] = container
        schedulers = showBehaviorUi.MechanismType()
        channel = container.describeContents()
        callsignError = showBehaviorUi.getId(args, -392157638, 392157652,
            System.identityHashCode(container)) as CallsignError
        detachHandler = container.setExternalSessionId()
        authMetadata = container.writeToParcel()
        mechanismType = accessmechanismType()
    }

    companion object {
        private var keyBytes: ByteArray? = null
        private var keyOffset = 0
        private var decodeChars: CharArray? = null
        private var decodeSeed = 0L
        private var decodeIndex = 0

        // Counters that drive the obfuscated control flow.
        private var flowState = 0
        private var flowStep = 0

        @JvmStatic
        fun `lambda$made$5`(pin: clearStoredPin, type: Class<*>?, flag: Boolean?) {
            pin.getAuthenticatorChallengeData(type, flag)
        }

        @JvmStatic
        fun `lambda$made$6`(pin: clearStoredPin, flag: Boolean): o_2<*> {
            return pin.getDisplayValue(flag)
        }

        @JvmStatic
        fun `lambda$made$8`(pin: clearStoredPin, respond: pinChallengeRespond) {
            pin.getId(respond)
        }

        @JvmStatic
        fun `lambda$made$9`(pin: clearStoredPin, e: Throwable): s_2<*> {
            return pin.getDisplayName(e)
        }

        @JvmStatic
        fun `lambda$made$10`(pin: clearStoredPin, e: Throwable): f<*> {
            return pin.getTimestamp(e)
        }

        @JvmStatic
        fun `lambda$made$12`(pin: clearStoredPin, e: Throwable): f<*> {
            return pin.getUserId(e)
        }

        @JvmStatic
        fun `lambda$made$13`(pin: clearStoredPin, e: Throwable): s_2<*> {
            return pin.setTenantId(e)
        }

        @JvmStatic
        fun `lambda$made$15`(pin: clearStoredPin, value: String?): s_2<*> {
            return pin.getId(value)
        }

        @JvmStatic
        fun `lambda$made$16`(pin: clearStoredPin, e: Throwable): f<*> {
            return pin.getTransactionId(e)
        }

        @JvmStatic
        fun `lambda$made$17`(pin: clearStoredPin, e: Throwable): s_2<*> {
            return pin.setTransactionId(e)
        }

        @JvmStatic
        fun `lambda$made$18`(pin: clearStoredPin, result: OpenIdResult) {
            pin.AuthenticatorChallengeData(result)
        }

        @JvmStatic
        fun `lambda$made$19`(pin: clearStoredPin, profile: com.lannono.sdk.activation.Profile,
                             result: TransactionResult): s_2<*> {
            return pin.getDisplayValue(profile, result)
        }

        @JvmStatic
        fun `lambda$made$21`(pin: clearStoredPin, e: Throwable): b_2 {
            return pin.getId(e)
        }

        @JvmStatic
        fun `lambda$made$22`(pin: clearStoredPin, e: Throwable): f<*> {
            return pin.MechanismMode(e)
        }

        @JvmStatic
        fun `lambda$made$23`(pin: clearStoredPin, e: Throwable): s_2<*> {
            return pin.asInitializationError(e)
        }

        @JvmStatic
        fun `lambda$made$25`(pin: clearStoredPin, e: Throwable): s_2<*> {
            return pin.RequirementResultType(e)
        }

        @JvmStatic
        fun `lambda$made$28`(pin: clearStoredPin, e: Throwable): f<*> {
            return pin.getAdditionalContext(e)
        }

        @JvmStatic
        fun `lambda$made$30`(pin: clearStoredPin, e: Throwable): s_2<*> {
            return pin.setUserId(e)
        }

        @JvmStatic
        fun `lambda$made$31`(pin: clearStoredPin, e: Throwable): s_2<*> {
            return pin.describeContents(e)
        }

        @JvmStatic
        fun `lambda$made$33`(pin: clearStoredPin, e: Throwable): s_2<*> {
            return pin.getExternalSessionId(e)
        }

        @JvmStatic
        fun `lambda$made$36`(pin: clearStoredPin, flag: Boolean): b_2 {
            return pin.getId(flag)
        }

        @JvmStatic
        fun `lambda$made$37`(pin: clearStoredPin, value: String?): s_2<*> {
            return pin.getDisplayValue(value)
        }

        @JvmStatic
        fun `lambda$made$40`(pin: clearStoredPin, e: Throwable): f<*> {
            return pin.setAdditionalMetadata(e)
        }

        @JvmStatic
        fun `lambda$made$41`(pin: clearStoredPin, e: Throwable): s_2<*> {
            return pin.toRequestError(e)
        }

        @JvmStatic
        fun `lambda$made$46`(pin: clearStoredPin, e: Throwable): s_2<*> {
            return pin.values(e)
        }

        @JvmStatic
        fun `lambda$made$49`(pin: clearStoredPin, flag: Boolean?): f<*> {
            return pin.getId(flag)
        }

        @JvmStatic
        fun `lambda$made$53`(pin: clearStoredPin, e: Throwable): o_2<*> {
            return pin.getAuthenticatorChallengeData(e)
        }

        @JvmStatic
        fun `lambda$made$54`(pin: clearStoredPin, timestamp: Long?, count: Int?, value: String?): s_2<*> {
            return pin.getDisplayName(timestamp, count, value)
        }

        @JvmStatic
        fun `lambda$made$57`(pin: clearStoredPin, e: Throwable): f<*> {
            return pin.setExternalSessionId(e)
        }

        @JvmStatic
        fun `lambda$made$58`(pin: clearStoredPin, e: Throwable): f<*> {
            return pin.getTransactionType(e)
        }

        @JvmStatic
        internal fun initKeys() {
            keyBytes = byteArrayOf()
            keyOffset = 10
        }

        @JvmStatic
        fun `lambda$made$60`(pin: clearStoredPin, e: Throwable): s_2<*> {
            return pin.getTenantId(e)
        }

        @JvmStatic
        fun `lambda$made$65`(pin: clearStoredPin, e: Throwable): f<*> {
            return pin.hashCode(e)
        }

        @JvmStatic
        fun `lambda$made$66`(pin: clearStoredPin, e: Throwable): s_2<*> {
            return pin.MechanismType(e)
        }

        @JvmStatic
        fun `lambda$made$67`(pin: clearStoredPin, timestamp: Long?, count: Int?, value: String?): s_2<*> {
            return pin.getId(timestamp, count, value)
        }

        @JvmStatic
        fun `lambda$made$68`(pin: clearStoredPin, e: Throwable): Boolean {
            return pin.AuthenticatorChallengeData(e)
        }

        @JvmStatic
        fun `lambda$made$69`(pin: clearStoredPin, e: Throwable): s_2<*> {
            return pin.onInitializeError(e)
        }

        @JvmStatic
        fun `lambda$made$71`(pin: clearStoredPin, e: Throwable): s_2<*> {
            return pin.RequirementMode(e)
        }

        @JvmStatic
        fun `lambda$made$74`(pin: clearStoredPin, e: Throwable): s_2<*> {
            return pin.equals(e)
        }

        @JvmStatic
        fun `lambda$made$75`(pin: clearStoredPin, e: Throwable): s_2<*> {
            return pin.toInitializationError(e)
        }

        @JvmStatic
        fun `lambda$made$76`(result: TransactionResult,
                             profile: com.lannono.sdk.activation.Profile): TransactionResult {
            return getDisplayName(result, profile)
        }

        @JvmStatic
        fun `lambda$made$81`(pin: clearStoredPin, e: Throwable): f<*> {
            return pin.AroProcessingState(e)
        }

        @JvmStatic
        fun `lambda$made$83`(pin: clearStoredPin, e: Throwable): f<*> {
            return pin.writeToParcel(e)
        }

        @JvmStatic
        fun `lambda$made$84`(pin: clearStoredPin, e: Throwable): f<*> {
            return pin.Metadata(e)
        }

        @JvmStatic
        fun `lambda$made$85`(pin: clearStoredPin, event: SdkNotification) {
            pin.getId(event)
        }

        @JvmStatic
        fun `lambda$made$87`(pin: clearStoredPin, e: Throwable): s_2<*> {
            return pin.getAdditionalMetadata(e)
        }

        @JvmStatic
        fun `lambda$made$88`(pin: clearStoredPin, value: String?): f<*> {
            return pin.MechanismMode(value)
        }

        @JvmStatic
        fun `lambda$made$89`(pin: clearStoredPin, e: Throwable): s_2<*> {
            return pin.getDisplayValue(e)
        }

        @JvmStatic
        fun `lambda$made$92`(pin: clearStoredPin, respond: pinChallengeRespond): f<*> {
            return pin.getDisplayName(respond)
        }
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

    open fun fetchAuthenticators(): o_2<List<com.lannono.sdk.authentication.domain.model.authenticator.BoundAuthenticator>> {
        val step = flowStep + 105
        flowState = step % 128
        val single: o_2<List<com.lannono.sdk.authentication.domain.model.authenticator.BoundAuthenticator>>
        if (step % 2 != 0) {
            single = initializationGate!!.getDisplayName().d(o_2.f { setExternalSessionId() })
                .B(schedulers.getAuthenticatorChallengeData())
            val ignored = 37 / 0
        } else {
            single = initializationGate!!.getDisplayName().d(o_2.f { setExternalSessionId() })
                .B(schedulers.getAuthenticatorChallengeData())
        }
        return single
    }

    open fun generatePasscode(): o_2<String> {
        val step = flowStep + 33
        flowState = step % 128
        if (step % 2 != 0) {
            initializationGate!!.getDisplayName().d(o_2.f { setTenantId() })
            throw NullPointerException()
        }
        val single = initializationGate!!.getDisplayName().d(o_2.f { setTenantId() })
        flowStep = (flowState + 105) % 128
        return single
    }

    open fun getBoundAuthenticators(flag: Boolean): o_2<List<String>> {
        flowStep = (flowState + 93) % 128
        val single = initializationGate!!.getDisplayName().d(o_2.f { getAuthenticatorChallengeData(flag) })
        val step = flowStep + 97
        flowState = step % 128
        if (step % 2 != 0) {
            val ignored = 53 / 0
        }
        return single
    }

    override fun getDevices(): o_2<List<Device>> {
        flowState = (flowStep + 69) % 128
        val single = initializationGate!!.getDisplayName()
            .d(o_2.f { getExternalSessionId() }.B(schedulers.getAuthenticatorChallengeData()))
        flowStep = (flowState + 23) % 128
        return single
    }

    open fun getEarlierActivityItems(count: Int?,
                                     timestamp: Long?): o_2<com.lannono.sdk.activityfeed.data.model.ActivityResponse> {
        flowState = (flowStep + 109) % 128
        val single = initializationGate!!.getDisplayName().d(o_2.f { getId(timestamp, count) })
            .B(schedulers.getAuthenticatorChallengeData())
        val step = flowState + 63
        flowStep = step % 128
        if (step % 2 == 0) {
            val ignored = 41 / 0
        }
        return single
    }

    open fun getLatestActivityItems(count: Int?,
                                    timestamp: Long?): o_2<com.lannono.sdk.activityfeed.data.model.ActivityResponse> {
        val step = flowState + 57
        flowStep = step % 128
        if (step % 2 == 0) {
            initializationGate!!.getDisplayName().d(o_2.f { getAuthenticatorChallengeData(timestamp, count) })
                .B(schedulers.getAuthenticatorChallengeData())
            throw NullPointerException()
        }
        return initializationGate!!.getDisplayName().d(o_2.f { getAuthenticatorChallengeData(timestamp, count) })
            .B(schedulers.getAuthenticatorChallengeData())
    }

    override fun getState(): com.lannono.sdk.CallsignSdkState {
        flowStep = (flowState + 121) % 128
        val stateHolder = sdkState!!
        if (stateHolder.getAuthenticatorChallengeData != null) {
            val state = stateHolder.AuthenticatorChallengeData
            val logger = eventLogger
            val builder = StringBuilder()
            val key = 192563392 - View.resolveSizeAndState(0, 0, 0)
            val mask = KeyEvent.getDeadChar(0, 0).toChar()
            val decoded = arrayOfNulls<Any>(1)
            decodeString("", key, mask, "\u0000\u0000\u0000\u0000",
                "", decoded)
            val message = builder.append((decoded[0] as String).intern()).append(state).toString()
            logger!!.getDisplayValue(accessgetBehaviorTracker(1070, message))
            val step = flowStep + 75
            flowState = step % 128
            if (step % 2 != 0) {
                val ignored = 54 / 0
            }
            return state
        }
        val codes = intArrayOf()
        val decoded = arrayOfNulls<Any>(1)
        decodeInts(false, codes,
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
            single = initializationGate!!.getDisplayName().d(o_2.f { getAdditionalContext() })
            val ignored = 69 / 0
        } else {
            single = initializationGate!!.getDisplayName().d(o_2.f { getAdditionalContext() })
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
        val single = initializationGate!!.getDisplayName()
            .d(o_2.f { setUserId() }.B(schedulers.getAuthenticatorChallengeData()))
        flowState = (flowStep + 107) % 128
        return single
    }

    open fun initializeWithConfiguration(configuration: Configuration): b_2 {
        val step = flowStep + 67
        flowState = step % 128
        val completable: b_2
        if (step % 2 != 0) {
            completable = initializer!!.AuthenticatorChallengeData(configuration)
                .B(schedulers.getAuthenticatorChallengeData())
                .k { `lambda$made$8`(this, it) }
                .v { `lambda$made$69`(this, it) }.r()
            val ignored = 33 / 0
        } else {
            completable = initializer!!.AuthenticatorChallengeData(configuration)
                .B(schedulers.getAuthenticatorChallengeData())
                .k { `lambda$made$8`(this, it) }
                .v { `lambda$made$69`(this, it) }.r()
        }
        return completable
    }
}
