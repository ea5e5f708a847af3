package com.lannono.sdk.internal

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.drawable.Drawable
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.annotation.NonNull
import callsign.api.a_2
import ia.b_2
import ia.f
import ia.o_2
import ia.s_2

open class clearStoredPin : a_2 {

    internal object getDisplayName {
        @SuppressLint("StaticFieldLeak")
        val AuthenticatorChallengeData: clearStoredPin = clearStoredPin()
    }

    private var AroProcessingState: Context? = null
    private var MechanismMode: AuthUiDataBuilder? = null
    private var displayNameSource: com.lannono.sdk.internal.getDisplayName? = null
    private var Metadata: MetadataHolder? = null
    private var callsignSdk: CallsignSdk? = null
    private var RequirementResultType: simpleUnprotect? = null
    private var equals: pinChallengeRespond? = null
    private var getAdditionalContext: toHash? = null
    private var getAdditionalMetadata: getAuthenticatorChallengeData? = null
    private var getExternalSessionId: addGenericChallengeData? = null
    private var getTenantId: patternStart? = null
    private var getTimestamp: PendingRequest? = null
    private var getTransactionId: obfuscate? = null
    private var getTransactionType: AuthUiData? = null
    private var getUnifiedUserId: startCollectingData? = null
    private var getUserId: patternBackOne? = null
    private var hashCode: getActivities? = null
    private var setAdditionalMetadata: getBuilderWithChallengeData? = null
    private var setExternalSessionId: CollectionMode? = null
    private var setTenantId: createTestBundle? = null
    private var setTransactionId: getRequirementData? = null
    private var setUnifiedUserId: StoredValueChecker? = null
    private var setUserId: performDeviceInfoCollection? = null
    private var valueOf: ResultType? = null
    private var values: forRegistration? = null

    @NonNull
    private val getId: showBehaviorUi

    @NonNull
    private val writeToParcel: getAuthRequirementData

    @NonNull
    private val getAuthenticatorChallengeData: getChannel

    @NonNull
    private val callsignError: CallsignError

    @NonNull
    private val detachedFromWindow: onDetachedFromWindow

    @NonNull
    private val getDisplayValue: getAuthMetadata

    @NonNull
    private val describeContents: accessmechanismType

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
        if (AroProcessingState != null && setAdditionalMetadata != null) {
            var step = AuthMechanismFactorType
            val nextStep = step + 1
            getAuthMechanismType = nextStep % 128
            if (nextStep % 2 != 0) {
                throw NullPointerException()
            }
            if (getAdditionalMetadata != null && this.hashCode != null && MechanismMode != null) {
                val lastStep = step + 17
                getAuthMechanismType = lastStep % 128
                if (lastStep % 2 != 0) {
                    throw NullPointerException()
                }
                if (getTimestamp != null && setUserId != null && getExternalSessionId != null) {
                    step += 89
                    getAuthMechanismType = step % 128
                    if (step % 2 != 0) {
                        val getUnifiedUserId = this.getUnifiedUserId
                        val trap = 53 / 0
                        if (getUnifiedUserId == null) {
                            return true
                        }
                    } else if (this.getUnifiedUserId == null) {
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

    companion object {
        private val encodedBytes: ByteArray? = null
        private const val encodedBytesOffset: Int = 0
        private var AuthMechanism: CharArray? = null
        private var AuthMechanismType: Char = '\u0000'
        private var getFactorTypes: Long = 0
        private var setTransactionType: Int = 0
        private var decoderState: Int = 0
        private var decoderNextState: Int = 0
        private var getAuthMechanismType: Int = 0
        private var AuthMechanismFactorType: Int = 0

        init {
            initStaticData()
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
        fun AuthenticatorChallengeData(): clearStoredPin {
            AuthMechanismFactorType = (getAuthMechanismType + 107) % 128
            val pin = getDisplayName.AuthenticatorChallengeData
            getAuthMechanismType = (AuthMechanismFactorType + 81) % 128
            return pin
        }

        @JvmStatic
        private fun MechanismMode(args: Array<Any?>): Any? {
            val pin = args[0] as clearStoredPin
            val step = getAuthMechanismType + 123
            AuthMechanismFactorType = step % 128
            if (step % 2 == 0) {
                o_2.q { pin.setAdditionalMetadata() }
                throw NullPointerException()
            }
            return o_2.q { pin.setAdditionalMetadata() }
        }

        @JvmStatic
        fun onValueOfError(pin: clearStoredPin, e: Throwable): s_2<*> {
            return pin.valueOf(e)
        }

        @JvmStatic
        private fun describeContents(args: Array<Any?>): Any? {
            val pin = args[0] as clearStoredPin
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
            val pin = args[0] as clearStoredPin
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
                    val pin = args[0] as clearStoredPin
                    val booleanValue = args[1] as Boolean
                    AuthMechanismFactorType = (getAuthMechanismType + 15) % 128
                    val base = pin.valueOf()
                    val getTenantId = pin.getTenantId
                    val displayValue = if (booleanValue) {
                        getAuthMechanismType = (AuthMechanismFactorType + 33) % 128
                        getTenantId!!.getDisplayValue()
                    } else {
                        getTenantId!!.AuthenticatorChallengeData()
                    }
                    result = base.d(displayValue).v { error -> onTenantLoadError(pin, error) }
                }
                2 -> {
                    val pin = args[0] as clearStoredPin
                    AuthMechanismFactorType = (getAuthMechanismType + 9) % 128
                    val setTransactionId = pin.setTransactionId
                    if (setTransactionId != null) {
                        getRequirementData.getAuthenticatorChallengeData(
                            arrayOf<Any?>(setTransactionId), -1212845079,
                            1212845081, System.identityHashCode(setTransactionId)
                        )
                        getAuthMechanismType = (AuthMechanismFactorType + 79) % 128
                    }
                    result = b_2.f()
                }
                3 -> result = AuthenticatorChallengeData(args)
                4 -> {
                    val pin = args[0] as clearStoredPin
                    val details = args[1] as com.lannono.datacollector.CollectionDetails
                    AuthMechanismFactorType = (getAuthMechanismType + 89) % 128
                    result = pin.getAuthenticatorChallengeData(details)
                    AuthMechanismFactorType = (getAuthMechanismType + 33) % 128
                }
                5 -> result = getDisplayName(args)
                6 -> {
                    val pin = args[0] as clearStoredPin
                    val single = pin.RequirementResultType!!.getDisplayName()
                        .k { value -> onUnprotectedResult(pin, value) }
                    val mapper = UnprotectedResultMapper()
                    result = single.t { value -> mapper.getDisplayName(value) }
                    getAuthMechanismType = (AuthMechanismFactorType + 77) % 128
                }
                7 -> result = getAuthenticatorChallengeData(args)
                8 -> result = getDisplayValue(args)
                9 -> result = equals(args)
                10 -> {
                    val pin = args[0] as clearStoredPin
                    val s = args[1] as String
                    AuthMechanismFactorType = (getAuthMechanismType + 125) % 128
                    pin.AuthenticatorChallengeData(s)
                    AuthMechanismFactorType = (getAuthMechanismType + 59) % 128
                }
                11 -> result = describeContents(args)
                12 -> {
                    val pin = args[0] as clearStoredPin
                    val step = getAuthMechanismType + 77
                    AuthMechanismFactorType = step % 128
                    val parity = step % 2
                    pin.valueOf!!.AuthenticatorChallengeData(true)
                    getAuthMechanismType = (AuthMechanismFactorType + 27) % 128
                }
                13 -> result = writeToParcel(args)
                14 -> {
                    val pin = args[0] as clearStoredPin
                    val s = args[1] as String
                    val s1 = args[2] as String
                    val step = getAuthMechanismType + 109
                    AuthMechanismFactorType = step % 128
                    val stored = if (step % 2 == 0) {
                        val setUnifiedUserId = pin.setUnifiedUserId
                        val seed = ViewConfiguration.getScrollBarSize() * -949550112
                        val c = KeyEvent.normalizeMetaState(0).toChar()
                        val decoded = arrayOfNulls<Any>(1)
                        decodeString("", seed, c, "", "", decoded)
                        setUnifiedUserId!!.getDisplayName((decoded[0] as String).intern(), s)
                    } else {
                        val setUnifiedUserId = pin.setUnifiedUserId
                        val seed = 727880524 - (ViewConfiguration.getScrollBarSize() shr 8)
                        val c = KeyEvent.normalizeMetaState(0).toChar()
                        val decoded = arrayOfNulls<Any>(1)
                        decodeString("", seed, c, "", "", decoded)
                        setUnifiedUserId!!.getDisplayName((decoded[0] as String).intern(), s)
                    }
                    if (!stored) {
                        val resolveOpacity = Drawable.resolveOpacity(0, 0)
                        val c = View.combineMeasuredStates(0, 0).toChar()
                        val decoded = arrayOfNulls<Any>(1)
                        decodeString("", resolveOpacity, c, "", "", decoded)
                        completeSuccessfulAuthentication.getDisplayName((decoded[0] as String).intern(), s1)
                        getAuthMechanismType = (AuthMechanismFactorType + 29) % 128
                    }
                    result = b_2.f()
                }
                15 -> {
                    val pin = args[0] as clearStoredPin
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
                17 -> result = hashCode(args)
                18 -> {
                    val pin = args[0] as clearStoredPin
                    val s = args[1] as String
                    val values = pin.values!!
                    val sdk = values.getDisplayName
                    if (sdk.getDisplayName == null) {
                        hasClient = 0
                    }
                    val appInfo: ApplicationInfo? = createBehaviorDataCollector.getAuthenticatorChallengeData
                    // 2 is ApplicationInfo.FLAG_DEBUGGABLE: only non-debuggable builds skip the client check
                    if (appInfo == null || (2 and appInfo.flags) != 0) {
                        if (hasClient == 0) {
                            throw AssertionError("")
                        }
                    }
                    val message = sdk.getDisplayName.b(getMessage::class.java) as getMessage
                    val type = values.AuthenticatorChallengeData
                    result = getDescription(message, type).getDisplayValue(s)
                }
                19 -> {
                    val pin = args[0] as clearStoredPin
                    val profile = args[1] as com.lannono.sdk.activation.Profile
                    val s = args[2] as String
                    val details = args[3] as com.lannono.sdk.authentication.domain.model.RequestDetails
                    AuthMechanismFactorType = (getAuthMechanismType + 85) % 128
                    result = pin.getDisplayValue(profile.userName, s)
                        .c(pin.RequirementResultType!!.getAuthenticatorChallengeData(profile, details).r())
                        .c(pin.getDisplayName(profile))
                        .k { pin.writeToParcel(s) }
                        .v { error -> onActivationError(pin, error) }
                        .v { error -> onActivationErrorFallback(pin, error) }
                    AuthMechanismFactorType = (getAuthMechanismType + 23) % 128
                }
                20 -> result = MechanismMode(args)
                21 -> {
                    val pin = args[0] as clearStoredPin
                    val respond = args[1] as pinChallengeRespond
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
    }
}
