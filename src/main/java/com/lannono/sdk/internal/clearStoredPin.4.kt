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
package com.lannono.sdk.internal

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo

import callsign.api.a_2
import com.lannono.arocontroller.authentication.model.MechanismType
import com.lannono.arocontroller.model.RequirementMode
import com.lannono.arocontroller.model.policy.requirements.RequirementType
import com.lannono.arocontroller.model.policy.requirements.RequirementsCombinationResult
import com.lannono.arocontroller.model.policy.requirements.RequirementsCombinationType
import com.lannono.datacollector.AnonymousCollectionDetails
import com.lannono.datacollector.CollectionDetails
import com.lannono.sdk.CallsignException
import com.lannono.sdk.activation.Profile
import com.lannono.sdk.authentication.domain.model.RequestDetails
import com.lannono.sdk.authentication.domain.usecase.intervention.InterventionHandler
import com.lannono.sdk.authentication.domain.usecase.wait.AltMethodWaitHandler
import com.lannono.sdk.initialization.Configuration
import com.lannono.util.HexConverter

import ia.b_2
import ia.f
import ia.o_2
import ia.s_2

/**
 * Every instance field starts as null and only `getId(respond)` fills most of them, so the
 * instance is not usable until that setup has run.
 */
open class clearStoredPin : a_2 {
  private var context: Context? = null
  private var identityHolder: com.lannono.sdk.internal.getDisplayName? = null
  private var metadataSink: RegistrationMetadata? = null
  private var sdk: CallsignSdk? = null
  /**
   * Holds the object built in setup from the registration's UI data, the registry, the
   * intervention, the name, the app client, the result type and the tenant id.
   */
  private var requirementResult: simpleUnprotect? = null
  private var pinChallengeResponse: pinChallengeRespond? = null
  /**
   * Holds the hash object that combines the transaction type, the device-id hasher and the unified
   * user id.
   */
  private var hashHolder: toHash? = null
  private var challengeData: getAuthenticatorChallengeData? = null
  /**
   * Read in setup as-is when requirement data is built, so a null value is passed along rather
   * than rejected.
   */
  private var pendingRequest: PendingRequest? = null
  private var transactionIdHolder: obfuscate? = null
  private var transactionTypeHolder: AuthUiData? = null
  private var userIdHolder: patternBackOne? = null
  private var builderWithChallenge: getBuilderWithChallengeData? = null
  private var collectionMode: CollectionMode? = null
  private var tenantIdHolder: createTestBundle? = null
  private var requirementDataHolder: getRequirementData? = null
  private var unifiedUserIdHolder: UnifiedUserIdSource? = null
  private var resultTypeHolder: ResultType? = null
  private var valuesHolder: forRegistration? = null
  private val getId: showBehaviorUi
  private val getAuthenticatorChallengeData: getChannel
  private val mechanismRegistry: CallsignError
  /**
   * The dispatch target for most private methods here: it is called with an argument array, two
   * int keys and an identity hash, and its result is cast by the caller.
   */
  private val getDisplayValue: getAuthMetadata

  /**
   * Holds one shared instance in a static field; the lint suppression is needed because that
   * instance keeps a Context field.
   */
  internal class getDisplayName {
    companion object {
      @SuppressLint("StaticFieldLeak")
      @JvmField
      val AuthenticatorChallengeData = clearStoredPin()
    }
  }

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
  private fun dispatchRespond(respond: pinChallengeRespond) {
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
  private fun respondCompletable(respond: pinChallengeRespond): f {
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
  private fun getId(respond: pinChallengeRespond) {
    val currentSdk = respond.hashCode
    val tenantId = respond.getAuthenticatorChallengeData
    val registration = respond.MechanismMode
    val transactionType = respond.getDisplayName
    val resultType = respond.describeContents
    val unifiedUserId = respond.getId
    pinChallengeResponse = respond
    sdk = currentSdk
    tenantIdHolder = tenantId
    valuesHolder = registration
    transactionTypeHolder = transactionType
    resultTypeHolder = resultType
    unifiedUserIdHolder = unifiedUserId
    // The metadata is derived from the registration using the current challenge data and registry,
    // and is stored before any client is created.
    val metadata = registration.getDisplayName(challengeData, mechanismRegistry)
    metadataSink = metadata
    val name = com.lannono.sdk.internal.getDisplayName(challengeData, mechanismRegistry)
    val registrationSdk = registration.getDisplayName
    // Records whether the registration's API client exists, for the check below.
    val protectApiReady = registrationSdk.getDisplayName != null
    val appInfo = createBehaviorDataCollector.getAuthenticatorChallengeData
    // The client check only runs when the app info is unknown or the app is debuggable.
    if (appInfo == null || (appInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
      if (!protectApiReady) {
        throw AssertionError("ApiClient is not initialised. Call initialise first.")
      }
    }
    // The `!!` is reached even when the check above is skipped, so a missing client raises
    // NullPointerException rather than AssertionError in that case.
    val app = registrationSdk.getDisplayName!!.create(simpleProtectForApp::class.java)
    val authUiData = registration.getId
    val intervention = registration.getDisplayName()
    val registrationResultType = registration.AuthenticatorChallengeData
    val unprotect = simpleUnprotect(authUiData, mechanismRegistry, intervention, name, app, registrationResultType, tenantId)
    requirementResult = unprotect
    val userId = showBehaviorUi.getAuthenticatorChallengeData(unprotect, tenantId)
    userIdHolder = userId
    identityHolder = showBehaviorUi.getAuthenticatorChallengeData(challengeData, mechanismRegistry)
    // The shared components object gets the transaction type before the configuration is derived
    // from it.
    val components = SdkComponents.AuthenticatorChallengeData.getAuthenticatorChallengeData
    components.getId = transactionType
    val configuration: Configuration = transactionType.AuthenticatorChallengeData.AuthenticatorChallengeData(transactionType.getAuthenticatorChallengeData)
    val sdkKey = configuration.sdkKey
    // The same readiness check as above, this time on the SDK's client, guarding the creation of
    // the service behind the SDK key client.
    val keyApiReady = currentSdk.AuthenticatorChallengeData != null
    val keyAppInfo = createBehaviorDataCollector.getAuthenticatorChallengeData
    if (keyAppInfo == null || (keyAppInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
      if (!keyApiReady) {
        throw AssertionError("ApiClient is not initialised. Call initialise first.")
      }
    }
    val deobfuscateService = currentSdk.AuthenticatorChallengeData!!.create(deobfuscate::class.java)
    // Replaces the components' client with one that combines the created service, the configured
    // SDK key and the result type.
    components.MechanismMode = SdkKeyClient(deobfuscateService, sdkKey, resultType)
    val store = LocalStore(context)
    val token = setPushNotificationToken2(store, this.getDisplayValue)
    val channel = showBehaviorUi.AuthenticatorChallengeData().describeContents()
    // Device ids are hashed and written as lowercase hex, so the hash text is stable no matter
    // what case the converter would otherwise use.
    val converter = HexConverter(HexConverter.OutputCase.LOWERCASE)
    val hasher = DeviceIdHasher(channel, converter)
    val hash = toHash(transactionType, hasher, unifiedUserId)
    hashHolder = hash
    // The last dispatch argument here is the current time truncated to Int, not an identity hash.
    val deviceInstanceId = showBehaviorUi.getId(arrayOf<Any?>(context), 1808341762, -1808341758, System.currentTimeMillis().toInt()) as withDeviceInstanceId
    // The transaction id source needs the configuration, push token, hash and device instance id,
    // so it must come after all four are built.
    transactionIdHolder = this.getId.getDisplayValue(context, configuration, token, hash, deviceInstanceId)
    val registry = mechanismRegistry
    // These `!!` reads throw NullPointerException if the context, the challenge data or the
    // registration values stored above are null.
    val registryContext = context!!
    val registryChallengeData = challengeData!!
    val registryValues = valuesHolder!!
    // The registry gets the context before any handler is added; the TOUCH_ID handler also
    // receives it directly.
    registry.getDisplayName = registryContext
    // Each mechanism type gets its own handler object bound to the registry, with a null third
    // argument for the plain types.
    registry.getDisplayValue(registryChallengeData, MechanismType.OTP, null, DisplayFlags(registry))
    registry.getDisplayValue(registryChallengeData, MechanismType.PIN, null, sendCollectedData(registry))
    registry.getDisplayValue(registryChallengeData, MechanismType.KNOWLEDGE, null, initialize(registry))
    registry.getDisplayValue(registryChallengeData, MechanismType.TOUCH_ID, null, AnonymousCollectionDetailsBuilder(registry, registryContext))
    registry.getDisplayValue(registryChallengeData, MechanismType.APPROVAL, null, ApprovalChallengeHandler(registry))
    registry.getDisplayValue(registryChallengeData, MechanismType.SWIPE, null, BehaviorTrackingEditText(registry))
    registry.getDisplayValue(registryChallengeData, MechanismType.PASSCODE, null, SensorTrackerConfigSensor(registry))
    registry.getDisplayValue(registryChallengeData, MechanismType.PATTERN, null, DisplayState(registry))
    // Requirement handlers go through a static call rather than the registry method; the wait
    // handler needs the registration values and the challenge data.
    CallsignError.getDisplayName(registryChallengeData, RequirementType.INTERVENTION, InterventionHandler(registry))
    CallsignError.getDisplayName(registryChallengeData, RequirementType.WAIT, AltMethodWaitHandler(registryValues, registryChallengeData))
    // One orientation handler serves both TAC and the MANAGED_EXTERNAL entry keyed by "P1_TAC".
    val orientation = ScreenOrientation(registry)
    registry.getDisplayValue(registryChallengeData, MechanismType.TAC, null, orientation)
    registry.getDisplayValue(registryChallengeData, MechanismType.MANAGED_EXTERNAL, "P1_TAC", orientation)
    // Requirement data is assembled only after every handler is registered, and it combines the
    // registry, channel, metadata, pending request, user id, values and challenge data.
    val requirementData = showBehaviorUi.AuthenticatorChallengeData(mechanismRegistry, this.getAuthenticatorChallengeData, metadata, pendingRequest, userId, valuesHolder, challengeData)
    requirementDataHolder = requirementData
    val resetValues = valuesHolder!!
    val resetSdk = resetValues.getDisplayName
    val resetApiReady = resetSdk.getAuthenticatorChallengeData != null
    val resetAppInfo = createBehaviorDataCollector.getAuthenticatorChallengeData
    // The third readiness check guards the client that the pattern reset service is created from.
    if (resetAppInfo == null || (resetAppInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
      if (!resetApiReady) {
        throw AssertionError("ApiClient is not initialised. Call initialise first.")
      }
    }
    val reset = resetSdk.getAuthenticatorChallengeData!!.create(patternReset::class.java)
    val resetResultType = resetValues.AuthenticatorChallengeData
    val args = arrayOf<Any?>(PatternResetClient(reset, resetResultType), requirementData, userId)
    // The collection mode is built by dispatch from the pattern reset client, the requirement data
    // and the user id, and is the last field setup assigns.
    collectionMode = showBehaviorUi.getId(args, -586773248, 586773248, System.currentTimeMillis().toInt()) as CollectionMode
  }

  /**
   * Builds the subject from the details, then throws when the second counter is even. For example,
   * `AuthMechanismFactorType` 0 gives 21, then 21 + 123 = 144, which is even, so the call throws.
   */
  @Throws(Exception::class)
  private fun getDisplayValue(details: CollectionDetails): f {
    getAuthMechanismType = (AuthMechanismFactorType + 21) % 128
    val result: io.reactivex.subjects.b_2 = getId(details)
    val counter = getAuthMechanismType + 123
    AuthMechanismFactorType = counter % 128
    if (counter % 2 == 0) {
      throw NullPointerException()
    }
    return result
  }

  /**
   * With `useLocal` set, builds a local authenticate request and returns a subject that is filled
   * through the holder's callback; otherwise it returns the channel's transaction id with errors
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
      val systemValue = getSystemValue(holder.getDisplayValue, holder.getId, subject)
      val holderChallengeData = holder.getDisplayValue
      val challengeProvider = holder.getAuthenticatorChallengeData
      val request = getDisplayId()
      // The request is a single requirement combination holding one AUTHENTICATE requirement, run
      // in LOCAL mode.
      request.AuthenticatorChallengeData(RequirementsCombinationType.REQUIREMENT)
      val requirement = com.lannono.sdk.internal.AuthMechanismFactorType()
      requirement.getAuthenticatorChallengeData(RequirementType.AUTHENTICATE)
      requirement.getDisplayValue(com.lannono.sdk.internal.AuthenticatorChallengeData.getAuthenticatorChallengeData())
      request.getAuthenticatorChallengeData(requirement)
      request.getAuthenticatorChallengeData(com.lannono.sdk.internal.AuthenticatorChallengeData.getId())
      request.getAuthenticatorChallengeData(RequirementMode.LOCAL)
      val result: RequirementsCombinationResult = com.lannono.sdk.internal.AuthenticatorChallengeData.AuthenticatorChallengeData(request)
      // The provider's current value is cast to `setAdditionalMetadata`; any other type throws
      // ClassCastException.
      val metadata = (challengeProvider.getAuthenticatorChallengeData.value as setAdditionalMetadata).getDisplayValue(result)
      holderChallengeData.getAuthenticatorChallengeData.getAuthenticatorChallengeData(metadata, systemValue)
      return subject
    }
    // Errors from the transaction id source are passed to the lambda, which replaces them with its
    // own result.
    val transactions = this.getAuthenticatorChallengeData.getTransactionId().v { error -> `lambda$made$89`(this, error as Throwable) }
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
  private fun getId(profile: Profile, text: String, details: RequestDetails): f {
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
   * Companion state is shared by every instance, so the counters advance across all objects and
   * threads without locking.
   */
  companion object {
    private val encodedBytes: ByteArray? = null
    private var AuthMechanism: CharArray? = null
    private var AuthMechanismType: Char = '\u0000'
    private var getFactorTypes: Long = 0L
    private var setTransactionType: Int = 0
    private var getAuthMechanismType: Int = 0
    private var AuthMechanismFactorType: Int = 0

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
      args[0] = showBehaviorUi.AuthenticatorChallengeData()
      val sdk = showBehaviorUi.getId(args, -392157638, 392157652, System.identityHashCode(args[0])) as CallsignError
      getAuthMechanismType = (AuthMechanismFactorType + 63) % 128
      return sdk
    }

    /**
     * Expects the array as [instance, error code, cause]. A cause that is already a
     * CallsignException is reused, while any other cause is wrapped with the error code first.
     * Either way the exception is passed to the instance's handler and then returned.
     */
    private fun getDisplayValue(args: Array<Any?>): Any {
      val pin = args[0] as clearStoredPin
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
        exception = (getLogoUrl.getDisplayName(arrayOf<Any?>(error, cause), -1826657040, 1826657040,
          System.currentTimeMillis().toInt()) as getLogoUrl).getDisplayValue()
        AuthMechanismFactorType = (getAuthMechanismType + 81) % 128
      }
      pin.getDisplayName(exception)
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
  }
}
