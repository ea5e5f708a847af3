package com.lannono.sdk.internal

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import androidx.annotation.NonNull
import androidx.fragment.app.DialogFragment
import api.SdkClient
import com.lannono.arocontroller.model.RequirementMode
import com.lannono.arocontroller.model.policy.requirements.RequirementType
import com.lannono.arocontroller.model.policy.requirements.RequirementsCombinationType
import com.lannono.datacollector.CollectionDetails
import com.lannono.sdk.activation.Profile
import com.lannono.sdk.authentication.domain.model.RequestDetails
import com.lannono.sdk.authentication.domain.model.TransactionRequest
import com.lannono.sdk.authentication.domain.model.openid.OpenIdResult
import com.lannono.sdk.authentication.domain.model.transactioncontext.CollectorType
import com.lannono.sdk.common.data.network.model.TransactionResult
import ia.b_2
import ia.f
import ia.o_2
import ia.s_2

open class clearStoredPin : SdkClient {

    companion object {
        // Counters that decide which of the paired branches below runs.
        private var authMechanismType: Int = 0

        private var authMechanismFactorType: Int = 0

        @JvmStatic
        private fun getAuthenticatorChallengeData(args: Array<Any?>): Any {
            val pin = args[0] as clearStoredPin
            val respond = args[1] as pinChallengeRespond
            val next = authMechanismFactorType + 25
            authMechanismType = next % 128
            if (next % 2 != 0) {
                b_2.p { pin.AuthenticatorChallengeData(respond) }
                throw NullPointerException()
            }
            return b_2.p { pin.AuthenticatorChallengeData(respond) }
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
            val pin = args[0] as clearStoredPin
            val next = authMechanismType + 89
            authMechanismFactorType = next % 128
            if (next % 2 == 0) {
                b_2.q { pin.setTransactionId() }
                throw NullPointerException()
            }
            val completable = b_2.q { pin.setTransactionId() }
            val inner = authMechanismType + 101
            authMechanismFactorType = inner % 128
            if (inner % 2 == 0) {
                throw NullPointerException()
            }
            return completable
        }
    }

    // Holds the single instance until it is first asked for.
    private class getDisplayName {
        companion object {
            @SuppressLint("StaticFieldLeak")
            val instance: clearStoredPin = clearStoredPin()
        }
    }

    private lateinit var context: Context

    @NonNull
    private val channel: getChannel = getChannel()

    @NonNull
    private val showBehavior = showBehaviorUi()

    @NonNull
    private val authMetadata: getAuthMetadata = getAuthMetadata()

    @NonNull
    private val callsignError: CallsignError = CallsignError()

    private lateinit var resultType: ResultType

    private lateinit var unifiedUser: FlagStore

    private lateinit var AuthUiData: AuthUiData

    private lateinit var authUiDataBuilder: AuthUiDataBuilder

    private lateinit var requirementResult: simpleUnprotect

    private lateinit var patternBack: patternBackOne

    private lateinit var builderWithChallenge: getBuilderWithChallengeData

    private lateinit var activities: getActivities

    private lateinit var userIdHolder: performDeviceInfoCollection

    private lateinit var forRegistrationHolder: forRegistration

    private lateinit var pendingRequest: PendingRequest

    private lateinit var displayNameHolder : com.lannono.sdk.internal.getDisplayName

    private lateinit var toHashHelper : toHash

    private lateinit var transactionIdHolder : getRequirementData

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
            CallsignError.AuthenticatorChallengeData(callsignError, implementation)
            val i2 = 3 / 0
        } else {
            val callsignError = this.callsignError
            CallsignError.AuthenticatorChallengeData(callsignError, implementation)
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
    private fun getAuthenticatorChallengeData(s: String, challenge: RequestDetails): s_2<*> {
        val next = authMechanismType + 23
        authMechanismFactorType = next % 128
        if (next % 2 == 0) {
            transactionIdHolder.getAuthenticatorChallengeData(s, challenge)
            throw NullPointerException()
        }
        val authenticatorChallengeData: o_2<TransactionResult> = transactionIdHolder.getAuthenticatorChallengeData(s, challenge)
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
    private fun getDisplayName(profile: Profile, s: String, details: RequestDetails): f {
        authMechanismType = (authMechanismFactorType + 55) % 128
        val subscription: b_2 = getDisplayValue(profile.getUserName(), s)
                .c(requirementResult.getDisplayValue(profile, details).r())
                .k { MechanismType(s) }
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
        val amp = AuthUiData.AuthenticatorChallengeData.writeToParcel(AuthUiData.getAuthenticatorChallengeData)
        val dataCollectorHolder = this.displayNameHolder
        val collectionDataSubject = io.reactivex.subjects.b_2.G()
        val getAuthenticatorChallengeData = dataCollectorHolder.getAuthenticatorChallengeData
        val combination = getDisplayId()
        combination.AuthenticatorChallengeData(RequirementsCombinationType.REQUIREMENT)
        combination.AuthenticatorChallengeData(AuthenticatorChallengeData.getId(amp, details))
        val collectors: List<CollectorType> = details.collectors
        val factorType = AuthMechanismFactorType()
        factorType.getAuthenticatorChallengeData(RequirementType.COLLECT)
        factorType.getId(AuthenticatorChallengeData.getDisplayName(collectors))
        combination.getAuthenticatorChallengeData(factorType)
        combination.getAuthenticatorChallengeData(AuthenticatorChallengeData.getId())
        combination.getAuthenticatorChallengeData(RequirementMode.LOCAL)
        val requirement = AuthenticatorChallengeData.AuthenticatorChallengeData(combination)
        val collectSubscription = getAuthenticatorChallengeData.getAuthenticatorChallengeData.value
                .getAuthenticatorChallengeData(requirement, details.activityInfo)

        val disposable = com.lannono.sdk.internal.hashCode(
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

    open fun setLoadingIndicator(@NonNull implementation: Class<out DialogFragment>, @NonNull bundle: Bundle) {
        authMechanismType = (authMechanismFactorType + 51) % 128
        val callsignError = this.callsignError
        showBehaviorUi.AuthenticatorChallengeData()
        callsignError.getId = showBehaviorUi.createDialog(implementation, bundle)
        authMechanismFactorType = (authMechanismType + 37) % 128
    }

    @Throws(getLogoUrl::class)
    private fun getId(@NonNull info: MechanismIdentity) {
        AuthenticatorChallengeData(info)
        updateUserIdIfNeeded(info)
        authMechanismFactorType = (authMechanismType + 71) % 128
    }

    private fun updateUserIdIfNeeded(@NonNull info: MechanismIdentity) {
        val patternBack = this.patternBack
        val newId = info.getDisplayName()
        val currentId = patternBack.AuthenticatorChallengeData.getDisplayValue()
        if (newId != null && !newId.isBlank()) {
            val next = authMechanismFactorType + 115
            authMechanismType = next % 128
            if (next % 2 != 0) {
                newId == currentId
                throw NullPointerException()
            }
            if (newId != currentId) {
                patternBack.getDisplayValue(newId)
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
            decodeString("", offset, key, "", "", out)
            if (unifiedUser.getAuthenticatorChallengeData((out[0] as String).intern())) {
                return
            }
        } else {
            val unifiedUser = this.unifiedUser
            val offset = TextUtils.indexOf("", "", 0) + 727880524
            val complexToFloat = TypedValue.complexToFloat(0)
            val key = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString("", offset, key, "", "", out)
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
            decodeString("", offset, key, "", "", out)
            decoded = out[0]
        } else {
            val offset = 730131802 - (KeyEvent.getMaxKeyCode() shr 16)
            val key = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString("", offset, key, "", "", out)
            decoded = out[0]
        }
        completeSuccessfulAuthentication.getDisplayName((decoded as String).intern(), s)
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

    @Throws(getLogoUrl::class)
    private fun AuthenticatorChallengeData(@NonNull info: MechanismIdentity) {
        authMechanismType = (authMechanismFactorType + 37) % 128
        val authMechanismUuid = info.getId()
        val mechanismUuid = channel.writeToParcel()

        if (authMechanismUuid != null) {
            authMechanismType = (authMechanismFactorType + 31) % 128
            if (authMechanismUuid != mechanismUuid) {
                val providedCredentials = channel.AuthenticatorChallengeData(authMechanismUuid)
                val pendingRequest = this.pendingRequest
                val builder = StringBuilder()
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val offset = 1 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
                val key = (17581 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar()
                val out = arrayOfNulls<Any>(1)
                decodeString("", offset, key, "", "", out)
                val message = builder.append((out[0] as String).intern()).append(providedCredentials).toString()
                pendingRequest.getDisplayValue(accessgetBehaviorTracker(6010, message))
                if (!providedCredentials) {
                    val error = com.lannono.sdk.CallsignError.INTERNAL_ERROR
                    val errorBuilder = getLogoUrl.getId(error)
                    val errorOffset = ViewConfiguration.getMinimumFlingVelocity() shr 16
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val errorKey = ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 55549).toChar()
                    val errorOut = arrayOfNulls<Any>(1)
                    decodeString("", errorOffset, errorKey, "", "", errorOut)
                    errorBuilder.getDisplayValue = (errorOut[0] as String).intern()
                    throw errorBuilder.AuthenticatorChallengeData()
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
            single = patternBack.getAuthenticatorChallengeData()
                    .o { s: String -> getId(longValue, intValue, s) }
                    .v { handleRequestError(it) }
            val i2 = 52 / 0
        } else {
            single = patternBack.getAuthenticatorChallengeData()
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
        val sdk = registration.getDisplayName
        val hasContainer = sdk.getDisplayName != null
        val appInfo: ApplicationInfo? = createBehaviorDataCollector.getAuthenticatorChallengeData
        // Unless the app is known to be non-debuggable, the container has to be present.
        if (appInfo == null || (appInfo.flags and 2) != 0) {
            if (!hasContainer) {
                throw AssertionError("")
            }
        }
        val data = sdk.getDisplayName.b(signData::class.java) as signData
        val type = registration.AuthenticatorChallengeData
        return SigningRequestBuilder(data, type).getId(s, longValue, intValue)
    }

    @Throws(Exception::class)
    private fun getId(longValue: Long?, intValue: Int?, s: String): s_2<*> {
        val registration = this.forRegistrationHolder
        val sdk = registration.getDisplayName
        val hasContainer = sdk.getDisplayName != null
        val appInfo: ApplicationInfo? = createBehaviorDataCollector.getAuthenticatorChallengeData
        // Unless the app is known to be non-debuggable, the container has to be present.
        if (appInfo == null || (appInfo.flags and 2) != 0) {
            if (!hasContainer) {
                throw AssertionError("")
            }
        }
        val data = sdk.getDisplayName.b(signData::class.java) as signData
        val type = registration.AuthenticatorChallengeData
        return SigningRequestBuilder(data, type).getDisplayName(s, longValue, intValue)
    }

    @Throws(Exception::class)
    private fun clearStoredPin(request: TransactionRequest): f {
        authMechanismType = (authMechanismFactorType + 103) % 128
        val displayValue: b_2 = transactionIdHolder.getDisplayValue(request)
        authMechanismFactorType = (authMechanismType + 119) % 128
        return displayValue
    }

    @Throws(Exception::class)
    private fun AuthenticatorChallengeData(result: OpenIdResult) {
        authMechanismType = (authMechanismFactorType + 71) % 128
        AroProcessingState()
        authMechanismFactorType = (authMechanismType + 9) % 128
    }
}
