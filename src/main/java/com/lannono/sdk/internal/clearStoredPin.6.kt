package com.lannono.sdk.internal

import Qc.i_2
import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import api.SdkClient
import com.lannono.datacollector.AnonymousCollectionDetails
import com.lannono.datacollector.CollectionDetails
import com.lannono.sdk.CallsignException
import com.lannono.sdk.activation.Profile
import com.lannono.sdk.activation.UsernameAvailability
import com.lannono.sdk.authentication.domain.model.RequestDetails
import com.lannono.sdk.authentication.domain.model.openid.OpenIdRequestDetails
import com.lannono.sdk.authentication.domain.model.openid.OpenIdResult
import com.lannono.sdk.authentication.ui.common.view.CustomErrorDialogFragment
import com.lannono.sdk.authentication.ui.intervention.InterventionFactory
import com.lannono.sdk.common.data.network.model.TransactionResult
import com.lannono.sdk.common.domain.error.CallsignErrorDetails
import com.lannono.sdk.initialization.CallsignSdkNotInitializedException
import ia.b_2
import ia.k_2
import ia.o_2

class clearStoredPin internal constructor() : SdkClient {

    private lateinit var AroProcessingState: Context
    private lateinit var MechanismMode: AuthUiDataBuilder
    private lateinit var equals: pinChallengeRespond
    private lateinit var getAdditionalMetadata: getAuthenticatorChallengeData
    private lateinit var getTimestamp: PendingRequest
    private lateinit var getTransactionId: obfuscate
    private lateinit var getUnifiedUserId: startCollectingData
    private lateinit var hashCode: getActivities
    private lateinit var setExternalSessionId: CollectionMode
    private lateinit var values: forRegistration
    private lateinit var getId: showBehaviorUi
    private lateinit var writeToParcel: getAuthRequirementData
    private lateinit var getAuthenticatorChallengeData: getChannel
    private lateinit var callsignError: CallsignError
    private lateinit var errorFragmentRegistry: onDetachedFromWindow
    private lateinit var getDisplayValue: getAuthMetadata
    private lateinit var describeContents: accessmechanismType

    fun initiateContinuousScamDetection() {
        val counter = getAuthMechanismType + 79
        AuthMechanismFactorType = counter % 128
        if (counter % 2 == 0) {
            getUnifiedUserId.getDisplayValue()
            val unused = 51 / 0
        } else {
            getUnifiedUserId.getDisplayValue()
        }
        getAuthMechanismType = (AuthMechanismFactorType + 17) % 128
    }

    fun initiateOpenIdRequest(details: OpenIdRequestDetails): o_2<OpenIdResult> {
        getAuthMechanismType = (AuthMechanismFactorType + 41) % 128
        if (getAuthenticatorChallengeData()) {
            val key = intArrayOf()
            val decoded = arrayOfNulls<Any>(1)
            decryptString(false, key, "", decoded)
            val message = (decoded[0] as java.lang.String).intern()
            val single = o_2.l<OpenIdResult>(CallsignSdkNotInitializedException(message))
            getAuthMechanismType = (AuthMechanismFactorType + 49) % 128
            return single
        }
        if (!details.clientId.isEmpty()) {
            val completable = MechanismMode.getDisplayName().l(callsignError::writeToParcel)
            val collectionMode = this.setExternalSessionId
            return completable.d(i_2.b(collectionMode.getAuthenticatorChallengeData,
                CollectionMode.getId(collectionMode, details, null)))
                .g(callsignError::describeContents).k { `lambda$made$18`(this, it) }
                .v { `lambda$made$25`(this, it) }
        }
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val offset = (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) - 1
        val keyChar = ((ViewConfiguration.getJumpTapTimeout() shr 16) + 27397).toChar()
        val decoded = arrayOfNulls<Any>(1)
        decryptKeyedString("", offset, keyChar, "", "", decoded)
        val message = (decoded[0] as java.lang.String).intern()
        throw IllegalArgumentException(message)
    }

    fun initiateRequestWithResult(request: String, details: RequestDetails?): o_2<TransactionResult> {
        AuthMechanismFactorType = (getAuthMechanismType + 95) % 128
        getAuthenticatorChallengeData(request)
        val single = MechanismMode.getDisplayName().l(callsignError::AuthenticatorChallengeData)
            .k(callsignError::equals).d(o_2.f { getAuthenticatorChallengeData(request, details) })
            .v { `lambda$made$60`(this, it) }
        getAuthMechanismType = (AuthMechanismFactorType + 1) % 128
        return single
    }

    @Suppress("UNCHECKED_CAST")
    fun isCurrentDevice(deviceId: String): o_2<Boolean> {
        getAuthMechanismType = (AuthMechanismFactorType + 25) % 128
        val completable = MechanismMode.getDisplayName()
        val currentDeviceId = getDisplayValue(arrayOf<Any?>(this), 1461686672, -1461686652,
            System.identityHashCode(this)) as o_2<String>
        val single = completable.d(currentDeviceId.t { deviceId == it }
            .v { `lambda$made$30`(this, it) }).B(writeToParcel.getAuthenticatorChallengeData())
        AuthMechanismFactorType = (getAuthMechanismType + 43) % 128
        return single
    }

    fun isRegistered(username: String): o_2<UsernameAvailability> {
        val pendingRequest = this.getTimestamp
        val builder = StringBuilder()
        val key = intArrayOf()
        val decoded = arrayOfNulls<Any>(1)
        decryptString(false, key, "", decoded)
        val message = builder.append((decoded[0] as java.lang.String).intern()).append(username).toString()
        pendingRequest.getDisplayValue(accessgetBehaviorTracker(3000, message))
        if (accessmechanismType.getDisplayValue(username)) {
            val error = com.lannono.sdk.CallsignError.INVALID_PROFILE_DATA
            val errorKey = intArrayOf()
            val errorDecoded = arrayOfNulls<Any>(1)
            decryptString(true, errorKey, "", errorDecoded)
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
            decryptString(true, errorKey, "", errorDecoded)
            val reason = (errorDecoded[0] as java.lang.String).intern()
            val errorDetails = CallsignErrorDetails(error, reason, null)
            val single = o_2.l<UsernameAvailability>(CallsignException(errorDetails))
            getAuthMechanismType = (AuthMechanismFactorType + 89) % 128
            return single
        }
        val single = MechanismMode.AuthenticatorChallengeData().d(o_2.f { values(sanitized) })
        val counter = AuthMechanismFactorType + 9
        getAuthMechanismType = counter % 128
        if (counter % 2 != 0) {
            throw NullPointerException()
        }
        return single
    }

    fun logoutUser(): b_2 {
        AuthMechanismFactorType = (getAuthMechanismType + 1) % 128
        val completable = wipeData()
        AuthMechanismFactorType = (getAuthMechanismType + 79) % 128
        return completable
    }

    fun <T> observe(type: Class<T>): k_2<T> {
        val counter = getAuthMechanismType + 27
        AuthMechanismFactorType = counter % 128
        if (counter % 2 == 0) {
            getId.RequirementMode().getAuthenticatorChallengeData(type)
            throw NullPointerException()
        }
        val observable = getId.RequirementMode().getAuthenticatorChallengeData(type)
        getAuthMechanismType = (AuthMechanismFactorType + 15) % 128
        return observable
    }

    fun performAnonymousDataCollection(details: AnonymousCollectionDetails): b_2 {
        val counter = getAuthMechanismType + 77
        AuthMechanismFactorType = counter % 128
        val completable: b_2
        if (counter % 2 == 0) {
            completable = MechanismMode.AuthenticatorChallengeData()
                .c(b_2.h { AuthenticatorChallengeData(details) }.s(writeToParcel.getId())
                    .v { `lambda$made$83`(this, it) })
            val unused = 86 / 0
        } else {
            completable = MechanismMode.AuthenticatorChallengeData()
                .c(b_2.h { AuthenticatorChallengeData(details) }.s(writeToParcel.getId())
                    .v { `lambda$made$83`(this, it) })
        }
        return completable
    }

    fun performDataCollection(details: CollectionDetails): b_2 {
        AuthMechanismFactorType = (getAuthMechanismType + 99) % 128
        val completable = MechanismMode.AuthenticatorChallengeData()
            .c(b_2.h { getDisplayName(details) }.s(writeToParcel.getId())
                .v { `lambda$made$65`(this, it) })
        val counter = AuthMechanismFactorType + 19
        getAuthMechanismType = counter % 128
        if (counter % 2 != 0) {
            val unused = 40 / 0
        }
        return completable
    }

    fun performDeviceInfoCollection(details: CollectionDetails): b_2 {
        getAuthMechanismType = (AuthMechanismFactorType + 117) % 128
        val completable = MechanismMode.AuthenticatorChallengeData()
            .c(b_2.h { getDisplayValue(details) }.v { `lambda$made$22`(this, it) })
        AuthMechanismFactorType = (getAuthMechanismType + 89) % 128
        return completable
    }

    fun processRequest(request: String): b_2 {
        if (getAuthenticatorChallengeData()) {
            val key = intArrayOf()
            val decoded = arrayOfNulls<Any>(1)
            decryptString(false, key, "", decoded)
            val message = (decoded[0] as java.lang.String).intern()
            return b_2.o(CallsignSdkNotInitializedException(message))
        }
        val completable = MechanismMode.getDisplayName().c(b_2.h { hashCode(request) })
            .z(writeToParcel.getAuthenticatorChallengeData()).l { AroProcessingState() }
            .v { `lambda$made$84`(this, it) }
        if (writeToParcel()) {
            val counter = AuthMechanismFactorType + 5
            getAuthMechanismType = counter % 128
            if (counter % 2 != 0) {
                throw NullPointerException()
            }
            return completable
        }
        val chained = MechanismMode().c(completable)
        getAuthMechanismType = (AuthMechanismFactorType + 113) % 128
        return chained
    }

    fun reactivateAccountWithResult(profile: Profile, details: RequestDetails?): o_2<TransactionResult> {
        getAuthMechanismType = (AuthMechanismFactorType + 45) % 128
        val offset = ExpandableListView.getPackedPositionGroup(0L) + 251716347
        val keyChar = ((ViewConfiguration.getLongPressTimeout() shr 16) + 25184).toChar()
        val decoded = arrayOfNulls<Any>(1)
        decryptKeyedString("", offset, keyChar, "", "", decoded)
        val channel = (decoded[0] as java.lang.String).intern()
        val builder = MechanismMode
        val completable = builder.AuthenticatorChallengeData().c(builder.getId())
        val single = completable.d(o_2.f { getDisplayValue(profile, channel, details) })
        val counter = AuthMechanismFactorType + 53
        getAuthMechanismType = counter % 128
        if (counter % 2 != 0) {
            val unused = 61 / 0
        }
        return single
    }

    fun registerAccountWithResult(profile: Profile, details: RequestDetails?): o_2<TransactionResult> {
        AuthMechanismFactorType = (getAuthMechanismType + 3) % 128
        val key = intArrayOf()
        val decoded = arrayOfNulls<Any>(1)
        decryptString(true, key, "", decoded)
        val channel = (decoded[0] as java.lang.String).intern()
        val builder = MechanismMode
        val completable = builder.AuthenticatorChallengeData().c(builder.getId())
        val single = completable.d(o_2.f { AuthenticatorChallengeData(profile, channel, details) })
        getAuthMechanismType = (AuthMechanismFactorType + 7) % 128
        return single
    }

    fun registerCustomErrorFragments(fragments: List<CustomErrorDialogFragment>) {
        AuthMechanismFactorType = (getAuthMechanismType + 111) % 128
        val registry = errorFragmentRegistry
        registry.getDisplayName = fragments
        val counter = AuthMechanismFactorType + 49
        getAuthMechanismType = counter % 128
        if (counter % 2 != 0) {
            val unused = 32 / 0
        }
    }

    fun registerIntervention(factory: InterventionFactory) {
        AuthMechanismFactorType = (getAuthMechanismType + 107) % 128
        val errorHandler = this.callsignError
        errorHandler.hashCode = factory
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
            getTransactionId.getAuthenticatorChallengeData(include)
            val unused = 29 / 0
        } else {
            getTransactionId.getAuthenticatorChallengeData(include)
        }
    }

    fun setPushNotificationToken(token: String): b_2 {
        getAuthMechanismType = (AuthMechanismFactorType + 15) % 128
        if (!MechanismMode.getAuthenticatorChallengeData.getDisplayValue()) {
            val error = com.lannono.sdk.CallsignError.NOT_INITIALIZED
            val key = intArrayOf()
            val decoded = arrayOfNulls<Any>(1)
            decryptString(false, key, "", decoded)
            val message = (decoded[0] as java.lang.String).intern()
            val completable = getDisplayName(error, CallsignSdkNotInitializedException(message))
            getAuthMechanismType = (AuthMechanismFactorType + 27) % 128
            return completable
        }
        return getAuthenticatorChallengeData.getId().d(getAuthenticatorChallengeData.getDisplayValue(token))
            .p { `lambda$made$49`(this, it) }
            .v { `lambda$made$81`(this, it) }
    }

    fun wipeData(): b_2 {
        val pendingRequest = this.getTimestamp
        val offset = TextUtils.indexOf("", "")
        val keyChar = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
        val decoded = arrayOfNulls<Any>(1)
        decryptKeyedString("", offset, keyChar, "", "", decoded)
        val message = (decoded[0] as java.lang.String).intern()
        pendingRequest.getDisplayValue(accessgetBehaviorTracker(7008, message))
        val completable = b_2.p { values() }.c(MechanismMode.AuthenticatorChallengeData())
            .c(b_2.h { getAdditionalMetadata() }).z(writeToParcel.getAuthenticatorChallengeData())
        val counter = AuthMechanismFactorType + 67
        getAuthMechanismType = counter % 128
        if (counter % 2 != 0) {
            throw NullPointerException()
        }
        return completable
    }

    internal class getDisplayName {
        companion object {
            @SuppressLint("StaticFieldLeak")
            val AuthenticatorChallengeData = clearStoredPin()
        }
    }

    companion object {
        // Counters stepped on every call; their parity selects between equivalent branches.
        private var getAuthMechanismType = 0
        private var AuthMechanismFactorType = 0
    }
}
