/*
 * Runs the PIN step of an authentication flow: creating a PIN through bind, checking one through
 * authenticate, and reporting through performChallenge whether a registered PIN is usable. bind
 * and authenticate first validate the request with isValid, which needs a userId and a metadata
 * transactionId. They then store the request in currentRequest, set isEnrollment and pass the
 * request to the inherited two-argument authenticate with a default host; createPinUi builds the
 * screen through that host. When input is ready, onAuthStateReady calls verify, then either keeps
 * a first enrollment entry and asks again, or sends the PIN through pinService.register or
 * pinService.authenticate, and submit turns the returned token or error into the outcome. Results
 * end in completeRequirement, except submit errors, which are recorded and posted as an
 * ErrorEvent. currentRequest is lateinit, so bind or authenticate must succeed before
 * onAuthStateReady runs.
 */
package com.lannono.sdk.internal

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.fragment.app.Fragment
import com.lannono.arocontroller.authentication.model.AuthenticatorChallengeData
import com.lannono.arocontroller.model.RequirementResultType
import com.lannono.sdk.CallsignError
import com.lannono.sdk.authentication.domain.usecase.pin.BasePinAuthenticator
import com.lannono.sdk.authentication.domain.usecase.pin.BasePinAuthenticator.PinVerificationResult
import com.lannono.sdk.common.domain.bus.ErrorEvent
import ia.o_2
import ia.s_2
import la.b_2
import util.function.f
import java.lang.ref.WeakReference
import java.lang.reflect.Method

/**
 * PIN authenticator handling PIN creation and PIN verification requests.
 */
open class PinAuthenticator(sdk: CallsignRxSdk) : BasePinAuthenticator(sdk) {

    /**
     * Set only after isValid accepts a request in authenticate or bind, and read throughout
     * onAuthStateReady; reading it before either has stored a request throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentRequest: AuthRequest

    /**
     * true after bind and false after authenticate; onAuthStateReady uses it to choose register or
     * authenticate on pinService, verifyPinArgs uses it to route to checkNewPin, and onBackPressed
     * reads it on the SDK's current authenticator.
     */
    @JvmField
    var isEnrollment = false

    /**
     * Receives one BehaviorEvent with code 7003 per failed submit, built in onSubmitError from a
     * prefix, a decoded text and the error message.
     */
    private val eventRecorder: PendingRequest

    /**
     * Single store for every PIN operation here: registration checks, state loading, register,
     * authenticate and the pinsMatch comparison used during confirmation.
     */
    private val pinService: PinStore = SdkComponents.createPinStore()

    /**
     * The getInstance result is not kept; only createAdditionalContext supplies the value stored
     * in eventRecorder.
     */
    init {
        SdkComponents.getInstance()
        val additionalContext = SdkComponents.createAdditionalContext()
        eventRecorder = additionalContext
    }

    /**
     * Mirrors bind but for checking an existing PIN: the base authenticate runs first, then the
     * request is validated and, only if valid, stored and shown with a default host.
     */
    final override fun authenticate(request: AuthRequest) {
        val i = counterA + 13
        counterB = i % 128
        if (i % 2 == 0) {
            super.authenticate(request)
            isValid(request)
            throw NullPointerException()
        }
        super.authenticate(request)
        // isValid already completes the requirement with FAILURE when it returns false, so an
        // invalid request needs no further handling here.
        if (isValid(request)) {
            isEnrollment = false
            currentRequest = request
            authenticate(AuthenticatorHost.Default(), request)
            counterA = (counterB + 31) % 128
        }
    }

    /**
     * Enrollment entry point: same order as authenticate (base call, validation, store, show), but
     * isEnrollment is set true so onAuthStateReady registers a new PIN instead of checking one.
     */
    final override fun bind(request: AuthRequest) {
        val i = counterB + 47
        counterA = i % 128
        run {
            if (i % 2 != 0) {
                super.bind(request)
                val valid = super.isValid(request)
                98 / 0
                if (!valid) {
                    return@run
                }
            } else {
                super.bind(request)
                if (!super.isValid(request)) {
                    return@run
                }
            }
            // Both fields are set before the screen is requested, so any input callback that
            // reaches onAuthStateReady already sees the enrollment mode and the request.
            isEnrollment = true
            currentRequest = request
            authenticate(AuthenticatorHost.Default(), request)
        }
        val i1 = counterA + 43
        counterB = i1 % 128
        if (i1 % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Reports whether a usable PIN exists for the request's user, completing the requirement with
     * SUCCESS or FAILURE rather than returning a value.
     */
    final override fun performChallenge(request: AuthRequest) {
        counterA = (counterB + 115) % 128
        val user = request.userId
        val userId: String?
        if (user != null) {
            userId = user
        } else {
            counterA = (counterB + 19) % 128
            userId = null
        }
        // The reactive chain below runs only with a userId; without one the method falls through
        // to a FAILURE completion.
        if (userId != null) {
            val requestId = request.requestId
            val compositeDisposable = subscriptions
            val authenticator = this
            // registrationSource asks pinService.isRegistered with authenticatorType(), the userId
            // and the request's requestId.
            val registration = o_2.f { registrationSource(authenticator, userId, requestId) }
            val isRegistered: (Boolean) -> Boolean = { registered -> registered }
            // The filter keeps only true values, so loadPinState is reached only for a registered
            // user; the outcome for an unregistered one depends on how toSingle converts the empty
            // result, and any error lands in onError.
            val registered = registration.filter { value: Boolean -> invokeRegistrationFilter(isRegistered, value) }.toSingle()
            val followUp: (Boolean) -> s_2<Boolean> = { value -> loadPinState(value) }
            // The follow-up goes through invokeFollowUp, which routes the call through dispatch
            // and casts the result back to s_2.
            val stateLoaded = registered.flatMap { value: Boolean -> invokeFollowUp(followUp, value) }
            // The Boolean delivered by loadPinState decides the outcome: true completes with
            // SUCCESS, false with FAILURE.
            val onResult: (Boolean) -> Unit = { success ->
                if (success) {
                    completeRequirement(resultBuilder(RequirementResultType.SUCCESS).build())
                } else {
                    completeRequirement(resultBuilder(RequirementResultType.FAILURE).build())
                }
            }
            val onSuccess = f { value: Boolean -> invokeRegistrationResult(onResult, value) }
            // Any error on the chain, including one from isRegistered or loadState, completes the
            // requirement with FAILURE.
            val onError: (Throwable) -> Unit = {
                completeRequirement(resultBuilder(RequirementResultType.FAILURE).build())
            }
            // The subscription goes to subscriptions.c, the same holder that submit and forgotPin
            // use for their chains.
            compositeDisposable.c(stateLoaded.subscribe(onSuccess, { value: Throwable -> invokeRegistrationError(onError, value) }))
            return
        }
        val key = Color.argb(0, 0, 0, 0) + 44579
        val out = arrayOfNulls<Any>(1)
        decodeChars("", key, out)
        // Reached only when the request has no userId.
        completeRequirement(resultBuilder(RequirementResultType.FAILURE).build())
    }

    /**
     * Called when PIN input is ready; completed is false for a first enrollment entry and true
     * once the entry is final. verify runs first, then the debug checks, then either the
     * enrollment or the authentication branch.
     */
    final override fun onAuthStateReady(pin: OtpBuffer, completed: Boolean) {
        val user = currentRequest.userId
        val verified = verify(pin, completed) == PinVerificationResult.VERIFIED
        // Assertions below are only enforced in debuggable builds
        val preconditionInfo = ApplicationInfoHolder.applicationInfo
        // A null applicationInfo makes this condition false, so the checked branch runs both in
        // debuggable builds and when no application info is held.
        if (preconditionInfo != null && (preconditionInfo.flags and 2) == 0) {
            counterB = (counterA + 111) % 128
        } else {
            val i2 = counterB + 65
            counterA = i2 % 128
            if (i2 % 2 != 0) {
                39 / 0
            }
            // In a debuggable build a PIN that verify did not report as VERIFIED raises
            // AssertionError here.
            if (!verified) {
                throw AssertionError("Required precondition is false")
            }
        }
        val hasRequest = currentRequest != null
        val requestInfo = ApplicationInfoHolder.applicationInfo
        if (requestInfo != null && (requestInfo.flags and 2) == 0) {
            counterA = (counterB + 11) % 128
        } else if (!hasRequest) {
            throw AssertionError("Required value is null")
        }
        // A request whose userId is null raises AssertionError here in a debuggable build, before
        // either branch is chosen.
        val hasUser = user != null
        val userInfo = ApplicationInfoHolder.applicationInfo
        if (!(userInfo != null && (userInfo.flags and 2) == 0) && !hasUser) {
            throw AssertionError("Required value is null")
        }
        // Enrollment takes two passes: the first, not completed, pass keeps the entry and shows
        // the screen again; the completed pass registers the PIN.
        if (isEnrollment) {
            // The confirmation screen is shown only for a NewPinInput; an uncompleted pin of any
            // other type goes straight to registration.
            if (!completed && pin is NewPinInput) {
                // The first entry is stored before the buffer is cleared for the confirmation
                // entry; on the completed pass checkNewPin decides the match through
                // pinService.pinsMatch.
                pin.pinBuffer.store()
                pin.clear()
                ViewConfiguration.getFadingEdgeLength()
                // The confirmation screen reuses the stored currentRequest, so the same request id
                // carries through both entries.
                val confirmScreen = AuthenticatorHost.Default()
                authenticate(confirmScreen, currentRequest)
                return
            }
            val service = pinService
            val type = authenticatorType()
            // Registration needs only the authenticator type and the request id; submit subscribes
            // to the resulting token source and completes the requirement.
            val registration = service.register(type, currentRequest.requestId)
            submit(pin, registration)
            ViewConfiguration.getWindowTouchSlop()
            ViewConfiguration.getDoubleTapTimeout()
            return
        }
        Process.getThreadPriority(0)
        ViewConfiguration.getWindowTouchSlop()
        val userId: String?
        if (user != null) {
            userId = user
        } else {
            counterA = (counterB + 119) % 128
            userId = null
        }
        // The authentication branch needs userId, metadata, its transactionId and the requestId;
        // each null raises AssertionError only in a debuggable build or when no application info
        // is held.
        val metadata = currentRequest.metadata
        val hasUserId = userId != null
        val userIdInfo = ApplicationInfoHolder.applicationInfo
        // release is false when applicationInfo is null, so the userId check below also runs in
        // that case.
        val release = if (userIdInfo != null) (userIdInfo.flags and 2) == 0 else false
        if (!release && !hasUserId) {
            throw AssertionError("Required value is null")
        }
        val hasMetadata = metadata != null
        val metadataInfo = ApplicationInfoHolder.applicationInfo
        if (!(metadataInfo != null && (metadataInfo.flags and 2) == 0)) {
            counterA = (counterB + 55) % 128
            if (!hasMetadata) {
                throw AssertionError("Required value is null")
            }
        }
        // The value checked is metadata.transactionId, the same field isValid required when the
        // request was accepted.
        val hasMetadataValue = (if (metadata != null) metadata.transactionId else null) != null
        val valueInfo = ApplicationInfoHolder.applicationInfo
        if (!(valueInfo != null && (valueInfo.flags and 2) == 0) && !hasMetadataValue) {
            throw AssertionError("Required value is null")
        }
        counterB = (counterA + 91) % 128
        val hasRequestId = currentRequest.requestId != null
        val requestIdInfo = ApplicationInfoHolder.applicationInfo
        var skipRequestIdCheck = false
        if (requestIdInfo != null && (requestIdInfo.flags and 2) == 0) {
            val i8 = counterB + 43
            counterA = i8 % 128
            skipRequestIdCheck = i8 % 2 == 0
        }
        // In a debuggable build, or with no application info, a null requestId always raises
        // AssertionError; skipRequestIdCheck can only become true in a release build.
        if (!skipRequestIdCheck && !hasRequestId) {
            throw AssertionError("Required value is null")
        }
        val service = pinService
        val type = authenticatorType()
        // These !! operators throw NullPointerException in every build if userId or transactionId
        // is null, regardless of the assertion checks above.
        val checkedUserId = userId!!
        val metadataValue = if (metadata != null) metadata.transactionId else null
        val checkedValue = metadataValue!!
        // Authentication uses type, userId, transactionId and requestId; submit then handles the
        // token or the error exactly as for registration.
        val authentication = service.authenticate(type, checkedUserId, checkedValue, currentRequest.requestId)
        submit(pin, authentication)
    }

    /**
     * Builds the PIN screen by asking the host for a request UI, always passing true as the second
     * argument, and returns it unchanged.
     */
    final override fun createPinUi(screen: AuthenticatorHost, request: AuthRequest): UiConfiguration {
        counterA = (counterB + 27) % 128
        val fragment = screen.createRequest(request, true)
        val i = counterB + 83
        counterA = i % 128
        if (i % 2 != 0) {
            96 / 0
        }
        return fragment
    }

    /**
     * Stopping this authenticator only delegates to the inherited finish.
     */
    final override fun stop() {
        finish()
    }

    /**
     * Handles back presses only while a PinFragment is on top; other fragments get no navigation
     * change here.
     */
    fun onBackPressed() {
        counterA = (counterB + 63) % 128
        val view = sdk.currentFragment()
        if (view is PinFragment) {
            // The SDK's current authenticator is cast to PinAuthenticator, so this throws
            // ClassCastException if a different authenticator type is current.
            if ((sdk.currentAuthenticator as PinAuthenticator).isEnrollment) {
                val i = counterB + 121
                counterA = i % 128
                run {
                    val fragment: Fragment?
                    if (i % 2 != 0) {
                        sdk.dismissFragment()
                        fragment = sdk.currentFragment()
                        val isPinView = fragment is PinFragment
                        30 / 0
                        if (!isPinView) {
                            return@run
                        }
                    } else {
                        sdk.dismissFragment()
                        fragment = sdk.currentFragment()
                        // After dismissing one screen during enrollment, finding another
                        // PinFragment on top (for example the first entry under the confirmation)
                        // ends the handling there.
                        if (fragment !is PinFragment) {
                            return@run
                        }
                    }
                    return
                }
                val shift = ViewConfiguration.getLongPressTimeout() shr 16
                val mask = (62720 - View.combineMeasuredStates(0, 0)).toChar()
                val out = arrayOfNulls<Any>(1)
                decodeStream("", shift, mask, "", "", out)
                return
            }
            // Outside enrollment, back on the PIN screen shows the fragment's reject options
            // instead of dismissing anything.
            view.showRejectOptions()
            return
        }
        val key = 57059 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
        val out = arrayOfNulls<Any>(1)
        decodeChars("", key, out)
    }

    /**
     * args carries only this authenticator, the shape forgotPin reads; that helper completes the
     * requirement with CREDENTIAL_FORGOT.
     */
    fun onForgotPin() {
        dispatch(arrayOf<Any?>(this), -2001659893, 2001659898, System.identityHashCode(this))
    }

    /**
     * args carries (this, pin, completed), the shape verifyPinArgs reads; the dispatched result is
     * cast to PinVerificationResult, so any other returned type throws ClassCastException.
     */
    final override fun verify(pin: OtpBuffer, completed: Boolean): PinVerificationResult {
        return dispatch(arrayOf<Any?>(this, pin, completed), 34021490, -34021489,
                System.identityHashCode(this)) as PinVerificationResult
    }

    /**
     * A request is valid only when userId, metadata and metadata.transactionId are all non-null;
     * otherwise this method itself completes the requirement with FAILURE before returning false,
     * so callers must not report the failure again.
     */
    final override fun isValid(request: AuthRequest): Boolean {
        counterA = (counterB + 105) % 128
        val user = request.userId
        val userId: String?
        if (user != null) {
            val i = counterB + 93
            counterA = i % 128
            if (i % 2 != 0) {
                userId = user
                1 / 0
            } else {
                userId = user
            }
        } else {
            userId = null
        }
        if (userId != null) {
            val metadata = request.metadata
            if (metadata != null) {
                val i = counterB + 57
                var i1 = i % 128
                counterA = i1
                if (i % 2 != 0) {
                    val value = metadata.transactionId
                    46 / 0
                    if (value != null) {
                        i1 += 29
                        counterB = i1 % 128
                        return true
                    }
                } else if (metadata.transactionId != null) {
                    i1 += 29
                    counterB = i1 % 128
                    return true
                }
            }
        }
        // The FAILURE result carries a reason text produced by decodeChars, interned before it is
        // passed to withReason.
        val builder = resultBuilder(RequirementResultType.FAILURE)
        val cpuTime = Process.getElapsedCpuTime()
        val key = 43970 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)
        val out = arrayOfNulls<Any>(1)
        decodeChars("", key, out)
        completeRequirement(builder.withReason((out[0] as String).intern()).build())
        return false
    }

    /**
     * The type passed to every pinService call here; subclasses can override it to address a
     * different authenticator type in the store.
     */
    open fun authenticatorType(): Int {
        counterA = (counterB + 33) % 128
        counterB = (counterA + 95) % 128
        return 1
    }

    /**
     * Loads the PIN state from pinService, passes each value through unchanged and attaches
     * onPinStateLoaded through d; the resulting Boolean becomes performChallenge's SUCCESS or
     * FAILURE.
     */
    open fun loadPinState(registered: Boolean): o_2<Boolean> {
        val state = pinService.loadState()
        val toAvailable: (Boolean) -> Boolean = { available -> available }
        val mapped = state.t { value -> invokeStateMapper(toAvailable, value) }
        val onLoaded: (Boolean) -> Unit = { available -> onPinStateLoaded(available) }
        val observed = mapped.d { value: Boolean -> invokeStateLoaded(onLoaded, value) }
        val i = counterB + 119
        counterA = i % 128
        if (i % 2 != 0) {
            82 / 0
        }
        return observed
    }

    /**
     * Lets the companion's verifyPinArgs reach the base class verify, which code outside the class
     * body cannot call through super.
     */
    private fun verifyPinWithBase(pin: OtpBuffer, completed: Boolean): PinVerificationResult {
        return super.verify(pin, completed)
    }

    /**
     * Validates an enrollment entry: the first entry is checked for digit patterns, the
     * confirmation entry for equality with the stored first entry.
     */
    private fun checkNewPin(pin: NewPinInput, completed: Boolean): PinVerificationResult {
        if (!completed) {
            // The consecutive-digit check runs first, so an entry for which both checks are true
            // reports PIN_CONSECUTIVE_DIGITS.
            if (pin.hasConsecutiveDigits()) {
                val result = PinVerificationResult.PIN_CONSECUTIVE_DIGITS
                val i = counterA + 7
                counterB = i % 128
                if (i % 2 == 0) {
                    90 / 0
                }
                return result
            }
            if (!pin.hasIdenticalDigits()) {
                val result = PinVerificationResult.VERIFIED
                val i = counterB + 107
                counterA = i % 128
                if (i % 2 != 0) {
                    throw NullPointerException()
                }
                return result
            }
            return PinVerificationResult.PIN_IDENTICAL_DIGITS
        }
        // On the completed pass only the match matters; the digit rules were already applied to
        // the first entry.
        if (pinService.pinsMatch()) {
            counterB = (counterA + 103) % 128
            return PinVerificationResult.VERIFIED
        }
        return PinVerificationResult.PIN_NON_MATCHING
    }

    /**
     * Side step attached to the loaded PIN state; a true value changes nothing but the counters,
     * so only an unavailable PIN triggers the extra work below.
     */
    private fun onPinStateLoaded(available: Boolean) {
        val i = counterB + 43
        counterA = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        if (!available) {
            val friction = ViewConfiguration.getScrollFriction()
            val shift = (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) - 455334189
            val mask = (34388 - ExpandableListView.getPackedPositionType(0L)).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeStream("", shift, mask, "", "", out)
        }
        counterB = (counterA + 81) % 128
    }

    /**
     * Subscribes to a token source from pinService, completes the requirement on success and hands
     * errors to SubmitErrorHandler, which clears the pin and reports the error.
     */
    private fun submit(pin: OtpBuffer, request: o_2<String>) {
        val compositeDisposable = subscriptions
        // Publishing service activity at subscription time means the SDK is marked active as soon
        // as the request starts, before any token arrives.
        val onSubscribe: (io.reactivex.disposables.Disposable) -> Unit = { sdk.publishServiceActive() }
        val subscribed = request.doOnSubscribe { value -> invokeOnSubscribe(onSubscribe, value) }
        // The pin is cleared before the requirement completes, so the buffer no longer holds the
        // digits once the result is delivered.
        val onToken: (String) -> Unit = { token ->
            pin.clear()
            completeRequirement(tokenResult(token))
        }
        val handled = subscribed.doOnSuccess { value: String -> invokeTokenReceived(onToken, value) }
        val onSuccess: (String) -> Unit = { }
        // The success consumer does nothing because the token was already handled in doOnSuccess
        // above.
        val consumer = f { value: String -> invokeSubmitSuccess(onSuccess, value) }
        val onError = SubmitErrorHandler(this, pin)
        // Errors go through invokeSubmitError, which routes the call through dispatch to
        // SubmitErrorHandler.invoke.
        compositeDisposable.c(handled.subscribe(consumer, { value: Throwable -> invokeSubmitError(onError, value) }))
        val i = counterA + 125
        counterB = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Wraps a token as a COMPLETED_UNKNOWN_OUTCOME result carrying the token as its response.
     */
    private fun tokenResult(token: String): InterventionResult<List<AuthenticatorChallengeData>> {
        counterA = (counterB + 15) % 128
        val result = resultBuilder(RequirementResultType.COMPLETED_UNKNOWN_OUTCOME).withResponse(token).build()
        counterA = (counterB + 89) % 128
        return result
    }

    /**
     * Error path of submit: clears the pin if one is given, records a BehaviorEvent with code
     * 7003, then posts REQUEST_PROCESSING_ERROR on the bus; it does not call completeRequirement.
     */
    private fun onSubmitError(pin: OtpBuffer?, error: Throwable, prefix: String) {
        var i = (counterA + 7) % 128
        counterB = i
        if (pin != null) {
            i += 41
            counterA = i % 128
            pin.clear()
        }
        val recorder = eventRecorder
        // A null message is appended by StringBuilder as the text "null".
        val message = error.message
        // 44 is only the builder's starting capacity; it grows if prefix, decoded text and message
        // are longer.
        val builder = StringBuilder(44).append(prefix)
        val shift = -1 - TextUtils.lastIndexOf("", '0', 0, 0)
        val mask = Color.alpha(0).toChar()
        val out = arrayOfNulls<Any>(1)
        decodeStream("", shift, mask, "", "", out)
        val text = builder.append((out[0] as String).intern()).append(message).toString()
        recorder.addItem(BehaviorEvent(7003, text))
        // The event bus is obtained through getOrgDisplayName on the SDK components instance, and
        // the error is posted after the event is recorded.
        SdkComponents.getInstance().getOrgDisplayName().post(ErrorEvent.create(CallsignError.REQUEST_PROCESSING_ERROR))
    }

    /**
     * Error callback of a submitted PIN request.
     */
    private class SubmitErrorHandler(
            private val authenticator: PinAuthenticator,
            private val pin: OtpBuffer
    ) : (Throwable) -> Unit {

        /**
         * Builds a prefix with decodeTable and forwards pin, error and prefix to onSubmitError;
         * the two branches differ only in the offset passed to decodeTable.
         */
        fun handle(error: Throwable) {
            val i = stepA + 95
            stepB = i % 128
            val target: PinAuthenticator
            val input: OtpBuffer
            val decoded: Any?
            if (i % 2 == 0) {
                target = authenticator
                input = pin
                val offset = 53 shr TextUtils.getOffsetAfter("", 0)
                val out = arrayOfNulls<Any>(1)
                decodeTable(null, null, offset, "", out)
                decoded = out[0]
            } else {
                target = authenticator
                input = pin
                val offset = TextUtils.getOffsetAfter("", 0) + 127
                val out = arrayOfNulls<Any>(1)
                decodeTable(null, null, offset, "", out)
                decoded = out[0]
            }
            // The decoded value is cast to String, which decodeTable always writes into out[0]
            // when it returns normally.
            target.onSubmitError(input, error, (decoded as String).intern())
            val i1 = stepB + 57
            stepA = i1 % 128
            if (i1 % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Lets the handler be passed wherever a (Throwable) -> Unit is expected; it only delegates
         * to handle.
         */
        override fun invoke(error: Throwable) {
            stepA = (stepB + 75) % 128
            handle(error)
            stepB = (stepA + 93) % 128
        }

        companion object {
            /**
             * Byte table read by decodeMethodName; set only in initMethodNames.
             */
            private var methodNameBytes: ByteArray? = null
            private var methodNameSeed = 0
            private var tableCounterA = 0
            private var tableCounterB = 0
            private var stepA = 0
            private var stepB = 0
            /**
             * Character table that decodeTable maps through a reflective call before indexing it;
             * it is set only in init.
             */
            private var alphabet: CharArray? = null
            private var alphabetKey = 0
            /**
             * decodeTable picks its input form from these two flags; init sets both true and
             * nothing else assigns them, so the bytesText path is always taken.
             */
            private var useChars = false
            private var useBytes = false

            /**
             * initMethodNames runs first, so the name table exists before any later code in this
             * companion reads it.
             */
            init {
                initMethodNames()
                tableCounterA = 0
                tableCounterB = 1
                stepA = 0
                stepB = 1
                alphabet = charArrayOf()
                alphabetKey = 916480196
                useChars = true
                useBytes = true
            }

            private fun initMethodNames() {
                methodNameBytes = byteArrayOf()
                methodNameSeed = 68
            }

            // Builds a reflective method name from the name table
            private fun decodeMethodName(start: Short, scale: Byte, position: Short): String {
                // Output length is 1 - 4 * scale bytes; with scale 0 exactly one byte is written
                // and the loop returns before reading the table.
                val shift = scale * 4
                var value = start + 112
                var index = 4 - position * 3
                val source = methodNameBytes
                val bytes = ByteArray(1 - shift)
                val last = 0 - shift
                var written: Int
                // With a null table the first value is derived from the index; later iterations
                // would then fail on the !! read, so only a one-byte result can be built that way.
                if (source == null) {
                    value = -value + index
                    index++
                    written = 0
                } else {
                    written = 0
                }
                while (true) {
                    bytes[written] = value.toByte()
                    if (written == last) {
                        // Each byte becomes one Latin-1 character
                        return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    }
                    // Each following byte is the previous value minus the next table entry, with
                    // the index moving forward by one per byte.
                    val next = source!![index]
                    written++
                    index++
                    value = -next + value
                }
            }

            /**
             * Decodes text through the alphabet table: maps every table character through a
             * reflective call, fetches a shift from alphabetKey, then reads the input backwards,
             * subtracting the shift from each table lookup, and writes the String to out[0].
             */
            private fun decodeTable(ints: IntArray?, text: String?, offset: Int, bytesText: String?, out: Array<Any?>) {
                var raw: ByteArray? = null
                if (bytesText != null) {
                    // ISO-8859-1 maps each char of 0..255 to one byte; Kotlin bytes are signed, so
                    // values from 128 up become negative before the offset is added below.
                    raw = bytesText.toByteArray(Charsets.ISO_8859_1)
                    tableCounterB = (tableCounterA + 117) % 128
                }
                val bytes = raw
                val chars = text?.toCharArray()
                val state = DecodeCursor()
                var table = alphabet
                if (table != null) {
                    val length = table.size
                    val mapped = CharArray(length)
                    for (index in 0 until length) {
                        tableCounterA = (tableCounterB + 25) % 128
                        val c = table[index]
                        val value: Char
                        try {
                            val args = arrayOf<Any?>(c.code)
                            val cache = ReflectionCache.methods
                            // Each reflective method is resolved once, stored in the shared
                            // ReflectionCache.methods map under a fixed key, and reused on later
                            // calls.
                            var method = cache[1296226197]
                            if (method == null) {
                                val type = ReflectionCache.loadClass(57 - ((Process.getThreadPriority(0) + 20) shr 6),
                                        1956 - ImageFormat.getBitsPerPixel(0),
                                        (1671 - ImageFormat.getBitsPerPixel(0)).toChar()) as Class<*>
                                val b1: Byte = 0
                                val b2: Byte = b1
                                method = type.getMethod(decodeMethodName(b1.toShort(), b2, b2.toShort()), Integer.TYPE)
                                cache[1296226197] = method
                            }
                            value = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            // Rethrowing the cause replaces the InvocationTargetException from
                            // Method.invoke with the exception the target method threw.
                            throw e.cause ?: e
                        }
                        mapped[index] = value
                    }
                    table = mapped
                }
                val key = alphabetKey
                val shift: Int
                try {
                    val args = arrayOf<Any?>(key)
                    val cache = ReflectionCache.methods
                    var method = cache[-549382713]
                    if (method == null) {
                        val type = ReflectionCache.loadClass(-16777166 - Color.rgb(0, 0, 0),
                                1769 - TextUtils.indexOf("", "", 0),
                                (33073 - TextUtils.indexOf("", "")).toChar()) as Class<*>
                        val b1: Byte = 1
                        val b2: Byte = (b1 - 1).toByte()
                        method = type.getMethod(decodeMethodName(b1.toShort(), b2, b2.toShort()), Integer.TYPE)
                        cache[-549382713] = method
                    }
                    // The shift comes from a reflective call on alphabetKey and is subtracted from
                    // every decoded character.
                    shift = (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Three input forms: ints when both flags are false, chars when only useChars is
                // set, bytes when useBytes is set.
                if (!useBytes) {
                    if (useChars) {
                        state.length = chars!!.size
                        val result = CharArray(state.length)
                        state.index = 0
                        while (true) {
                            val index = state.index
                            var last = state.length
                            if (index >= last) {
                                out[0] = String(result)
                                return
                            }
                            // Input is read in reverse: with length 3, result index 0 takes
                            // input[2], index 1 takes input[1] and index 2 takes input[0].
                            last--
                            result[index] = (table!![chars[last - index].code - offset].code - shift).toChar()
                            // state.index changes only through this reflective call, so the loop
                            // ends only if that call moves the index forward.
                            try {
                                val args = arrayOf<Any?>(state, state)
                                val cache = ReflectionCache.methods
                                var method = cache[-664867259]
                                if (method == null) {
                                    val type = ReflectionCache.loadClass(View.MeasureSpec.getSize(0) + 43,
                                            KeyEvent.normalizeMetaState(0) + 604,
                                            (2078 - View.MeasureSpec.getMode(0)).toChar()) as Class<*>
                                    val b1: Byte = 2
                                    val b2: Byte = (b1 - 2).toByte()
                                    method = type.getMethod(decodeMethodName(b1.toShort(), b2, b2.toShort()),
                                            Any::class.java, Any::class.java)
                                    cache[-664867259] = method
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                    }
                    // Unlike the char and byte paths, this loop advances with the local position
                    // and writes it into state, with no reflective call.
                    var position = 0
                    state.length = ints!!.size
                    val result = CharArray(state.length)
                    while (true) {
                        state.index = position
                        position = state.index
                        val length = state.length
                        if (position >= length) {
                            break
                        }
                        val i2 = tableCounterB + 49
                        tableCounterA = i2 % 128
                        if (i2 % 2 != 0) {
                            result[position] = (table!![ints[(length ushr 1) shl position] + offset].code shl shift).toChar()
                        } else {
                            // Same reverse order as the other paths, but the offset is subtracted
                            // from the int before the table lookup.
                            val last = length - 1
                            result[position] = (table!![ints[last - position] - offset].code - shift).toChar()
                        }
                        position++
                    }
                    out[0] = String(result)
                    return
                }
                tableCounterB = (tableCounterA + 89) % 128
                // bytesText must be non-null on this path; a null one throws NullPointerException
                // at this !!.
                state.length = bytes!!.size
                val result = CharArray(state.length)
                state.index = 0
                while (true) {
                    val index = state.index
                    var last = state.length
                    if (index >= last) {
                        out[0] = String(result)
                        return
                    }
                    // Same reverse reading as the char path, with the signed byte plus offset used
                    // as the table index.
                    last--
                    result[index] = (table!![bytes[last - index] + offset].code - shift).toChar()
                    try {
                        // As in the char path, the loop relies on this call to advance
                        // state.index.
                        val args = arrayOf<Any?>(state, state)
                        val cache = ReflectionCache.methods
                        var method = cache[-664867259]
                        if (method == null) {
                            val type = ReflectionCache.loadClass(View.MeasureSpec.makeMeasureSpec(0, 0) + 43,
                                    TextUtils.indexOf("", '0') + 605,
                                    (ExpandableListView.getPackedPositionGroup(0L) + 2078).toChar()) as Class<*>
                            val b1: Byte = 2
                            val b2: Byte = (b1 - 2).toByte()
                            method = type.getMethod(decodeMethodName(b1.toShort(), b2, b2.toShort()),
                                    Any::class.java, Any::class.java)
                            cache[-664867259] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
        }
    }

    /**
     * Shared state and helpers for every PinAuthenticator instance: routing through dispatch, the
     * reactive callback wrappers and the decodeChars and decodeStream text builders.
     */
    companion object {
        /**
         * Byte table read by decodeName; assigned only in initNameTable.
         */
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0
        /**
         * The three stream keys and charKey are set in initKeys and only read afterwards, each
         * combined with a fixed mask inside decodeStream or decodeChars.
         */
        private var streamKeyInt = 0
        private var streamKeyLong = 0L
        private var streamKeyChar = '\u0000'
        private var charKey = 0L

        // Counters steering branches that are never taken
        private var decodeCounterA = 0
        private var decodeCounterB = 0
        /**
         * Updates always take the sum modulo 128, so both values stay within 0..127; for example
         * counterB = 1 plus 71 gives counterA = 72 in init.
         */
        private var counterA = 0
        private var counterB = 0

        /**
         * Fully qualified class name, assigned once in init.
         */
        private val TAG: String

        /**
         * initNameTable runs before initKeys and before anything that decodes names, so nameBytes
         * is set before decodeName can read it.
         */
        init {
            initNameTable()
            decodeCounterA = 0
            decodeCounterB = 1
            counterA = 0
            counterB = 1
            initKeys()
            Color.red(0)
            SystemClock.elapsedRealtimeNanos()
            SystemClock.elapsedRealtime()
            TextUtils.lastIndexOf("", '0')
            ViewConfiguration.getLongPressTimeout()
            TAG = PinAuthenticator::class.java.name
            val i = counterB + 71
            counterA = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Routes a call by computing a case number from selector, offset and salt with mixed
         * arithmetic and bitwise terms; cases 1 to 6 reach the helpers below and any other value
         * runs runFollowUp. Callers pass a changing salt (currentTimeMillis or identityHashCode)
         * yet expect one fixed result type, so the expression must come out the same for any salt.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun dispatch(args: Array<Any?>, selector: Int, offset: Int, salt: Int): Any? {
            val notOffset = offset.inv()
            val notSalt = salt.inv()
            var result: Any? = null
            // All multiplications and additions are Int arithmetic that wraps silently on
            // overflow, so the case value is the result modulo 2^32.
            when (selector * 50 + offset * -97 +
                    ((notOffset or notSalt).inv() or (notOffset or selector).inv()) * 98 +
                    ((notSalt or selector.inv()).inv() or notOffset or (selector or salt).inv()) * -49 +
                    ((selector or offset).inv() or (salt or notOffset).inv()) * 49) {
                1 -> result = verifyPinArgs(args)
                // Cases 2 and 3 apply args[0] to args[1] like runConsumer and leave result null.
                2 -> {
                    val function = args[0] as Function1<Any?, Any?>
                    val value = args[1]
                    counterB = (counterA + 93) % 128
                    function(value)
                    counterB = (counterA + 89) % 128
                }
                3 -> {
                    val function = args[0] as Function1<Any?, Any?>
                    val value = args[1]
                    counterB = (counterA + 85) % 128
                    function(value)
                    counterB = (counterA + 57) % 128
                }
                4 -> result = runConsumer(args)
                5 -> result = forgotPin(args)
                6 -> result = checkPinInputArgs(args)
                else -> result = runFollowUp(args)
            }
            return result
        }

        private fun initNameTable() {
            nameBytes = byteArrayOf()
            nameSeed = 73
        }

        private fun initKeys() {
            charKey = 3807685045970509318L
            streamKeyLong = -6534125932963171598L
            streamKeyInt = 1343222514
            streamKeyChar = '\ud534'
        }

        /**
         * Verification core: the base class verify must report VERIFIED or the answer is
         * PIN_INCORRECT; enrollment then applies checkNewPin, and authentication applies the
         * completeness check routed through dispatch.
         */
        private fun verifyPinArgs(args: Array<Any?>): Any? {
            val authenticator = args[0] as PinAuthenticator
            val pin = args[1] as OtpBuffer
            val completed = args[2] as Boolean
            val i = counterB + 109
            counterA = i % 128
            if (i % 2 != 0) {
                val baseResult = authenticator.verifyPinWithBase(pin, completed)
                val verified = PinVerificationResult.VERIFIED
                74 / 0
                if (baseResult != verified) {
                    return PinVerificationResult.PIN_INCORRECT
                }
            } else {
                if (authenticator.verifyPinWithBase(pin, completed) != PinVerificationResult.VERIFIED) {
                    return PinVerificationResult.PIN_INCORRECT
                }
            }
            // In enrollment the pin is cast to NewPinInput, so any other OtpBuffer type throws
            // ClassCastException here.
            if (authenticator.isEnrollment) {
                val result = authenticator.checkNewPin(pin as NewPinInput, completed)
                val i1 = counterB + 105
                counterA = i1 % 128
                if (i1 % 2 != 0) {
                    throw NullPointerException()
                }
                return result
            }
            // args holds only the pin, the shape checkPinInputArgs reads; the same call is made by
            // checkPinInput.
            return dispatch(arrayOf<Any?>(pin), -1880567823, 1880567829,
                    System.currentTimeMillis().toInt()) as PinVerificationResult
        }

        /**
         * Accepts an authentication entry only when every digit slot is filled: isFull gives
         * VERIFIED, anything shorter gives PIN_INCORRECT.
         */
        private fun checkPinInputArgs(args: Array<Any?>): Any? {
            val pin = args[0] as OtpBuffer
            counterB = (counterA + 57) % 128
            if (pin.isFull()) {
                val i = counterA + 107
                counterB = i % 128
                if (i % 2 == 0) {
                    throw NullPointerException()
                }
                return PinVerificationResult.VERIFIED
            }
            val result = PinVerificationResult.PIN_INCORRECT
            counterA = (counterB + 47) % 128
            return result
        }

        private fun checkPinInput(pin: OtpBuffer): PinVerificationResult {
            return dispatch(arrayOf<Any?>(pin), -1880567823, 1880567829,
                    System.currentTimeMillis().toInt()) as PinVerificationResult
        }

        /**
         * Completes the requirement with CREDENTIAL_FORGOT: the result is wrapped by o_2.s, passed
         * to completeRequirement through d, and any error completes it with FAILURE instead; it
         * always returns null.
         */
        private fun forgotPin(args: Array<Any?>): Any? {
            val authenticator = args[0] as PinAuthenticator
            val compositeDisposable = authenticator.subscriptions
            val forgotten = o_2.s(authenticator.resultBuilder(RequirementResultType.CREDENTIAL_FORGOT).build())
            val onResult: (InterventionResult<List<AuthenticatorChallengeData>>) -> Unit = { result -> authenticator.completeRequirement(result) }
            val reported = forgotten.d { value -> invokeForgotPinResult(onResult, value) }
            val onSuccess: (InterventionResult<List<AuthenticatorChallengeData>>) -> Unit = { }
            val consumer = f { value: InterventionResult<List<AuthenticatorChallengeData>> -> invokeForgotPinSuccess(onSuccess, value) }
            val onError: (Throwable) -> Unit = {
                authenticator.completeRequirement(authenticator.resultBuilder(RequirementResultType.FAILURE).build())
            }
            // Subscribed through z with a no-op success consumer, since completion already
            // happened in the d step; the disposable is added to the authenticator's
            // subscriptions.
            compositeDisposable.c(reported.z(consumer, { value -> invokeForgotPinError(onError, value) }))
            val i = counterA + 31
            counterB = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
            return null
        }

        /**
         * Applies args[0] to args[1] and returns null; the function's own result is not passed
         * back.
         */
        @Suppress("UNCHECKED_CAST")
        private fun runConsumer(args: Array<Any?>): Any? {
            val function = args[0] as Function1<Any?, Any?>
            val value = args[1]
            val i = counterA + 19
            counterB = i % 128
            if (i % 2 == 0) {
                function(value)
                throw NullPointerException()
            }
            function(value)
            val i1 = counterA + 1
            counterB = i1 % 128
            if (i1 % 2 == 0) {
                throw NullPointerException()
            }
            return null
        }

        /**
         * Default dispatch case: applies args[0] to args[1] and returns it as s_2, so a function
         * returning another type throws ClassCastException.
         */
        @Suppress("UNCHECKED_CAST")
        private fun runFollowUp(args: Array<Any?>): Any? {
            val function = args[0] as Function1<Any?, Any?>
            val value = args[1]
            counterA = (counterB + 77) % 128
            val source = function(value) as s_2<*>
            val i = counterB + 67
            counterA = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
            return source
        }

        /**
         * Builds the registration check from pinService.isRegistered with this authenticator's
         * type; userId and requestId are passed through, even when null.
         */
        private fun registrationSource(authenticator: PinAuthenticator, userId: String?, requestId: String?): s_2<Boolean> {
            val i = counterA + 35
            counterB = i % 128
            val source: o_2<Boolean>
            if (i % 2 == 0) {
                source = authenticator.pinService.isRegistered(authenticator.authenticatorType(), userId, requestId)
                28 / 0
            } else {
                source = authenticator.pinService.isRegistered(authenticator.authenticatorType(), userId, requestId)
            }
            counterA = (counterB + 55) % 128
            return source
        }

        /**
         * Each invoke helper below applies the given function to the value; the reactive chains
         * use them instead of calling the lambdas directly.
         */
        private fun <T> invokeForgotPinError(function: (T) -> Unit, value: T) {
            counterB = (counterA + 123) % 128
            function(value)
            counterB = (counterA + 109) % 128
        }

        private fun <T> invokeForgotPinResult(function: (T) -> Unit, value: T) {
            val i = counterA + 71
            counterB = i % 128
            if (i % 2 == 0) {
                function(value)
                50 / 0
            } else {
                function(value)
            }
            counterB = (counterA + 23) % 128
        }

        private fun <T> invokeOnSubscribe(function: (T) -> Unit, value: T) {
            counterB = (counterA + 85) % 128
            function(value)
            val i = counterA + 23
            counterB = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
        }

        private fun <T> invokeRegistrationResult(function: (T) -> Unit, value: T) {
            val i = counterB + 31
            counterA = i % 128
            if (i % 2 != 0) {
                function(value)
                throw NullPointerException()
            }
            function(value)
        }

        private fun <T> invokeStateMapper(function: (T) -> Boolean, value: T): Boolean {
            counterA = (counterB + 85) % 128
            val mapped = function(value)
            val i = counterB + 23
            counterA = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
            return mapped
        }

        private fun <T> invokeRegistrationFilter(function: (T) -> Boolean, value: T): Boolean {
            counterB = (counterA + 125) % 128
            val accepted = function(value)
            val i = counterA + 83
            counterB = i % 128
            if (i % 2 == 0) {
                24 / 0
            }
            return accepted
        }

        /**
         * Sends (function, value) through dispatch and casts the returned object to s_2<R>, which
         * flatMap in performChallenge needs as its next source.
         */
        @Suppress("UNCHECKED_CAST")
        private fun <T, R> invokeFollowUp(function: (T) -> s_2<R>, value: T): s_2<R> {
            return dispatch(arrayOf<Any?>(function, value), 1158084087, -1158084087,
                    System.currentTimeMillis().toInt()) as s_2<R>
        }

        private fun <T> invokeRegistrationError(function: (T) -> Unit, value: T) {
            counterB = (counterA + 33) % 128
            function(value)
            val i = counterB + 11
            counterA = i % 128
            if (i % 2 != 0) {
                96 / 0
            }
        }

        /**
         * Routed through dispatch with (function, value); the result, if any, is ignored.
         */
        private fun <T> invokeTokenReceived(function: (T) -> Unit, value: T) {
            dispatch(arrayOf<Any?>(function, value), 1472937135, -1472937131,
                    System.currentTimeMillis().toInt())
        }

        /**
         * Routed through dispatch with (function, value), so SubmitErrorHandler.invoke runs as the
         * function.
         */
        private fun <T> invokeSubmitError(function: (T) -> Unit, value: T) {
            dispatch(arrayOf<Any?>(function, value), 210321732, -210321730, System.currentTimeMillis().toInt())
        }

        /**
         * Routed through dispatch with (function, value) so onPinStateLoaded runs for each loaded
         * state.
         */
        private fun <T> invokeStateLoaded(function: (T) -> Unit, value: T) {
            dispatch(arrayOf<Any?>(function, value), 1075040141, -1075040138,
                    System.currentTimeMillis().toInt())
        }

        private fun <T> invokeSubmitSuccess(function: (T) -> Unit, value: T) {
            counterA = (counterB + 15) % 128
            function(value)
            counterB = (counterA + 21) % 128
        }

        private fun <T> invokeForgotPinSuccess(function: (T) -> Unit, value: T) {
            val i = counterA + 115
            counterB = i % 128
            if (i % 2 == 0) {
                function(value)
                throw NullPointerException()
            }
            function(value)
        }

        // Builds a reflective method name from the name table
        private fun decodeName(scale: Byte, count: Short, start: Short): String {
            // Output length is count * 2 + 1 bytes, so count 0 yields one byte and the table is
            // never read.
            val source = nameBytes
            var value = 121 - start
            // position is increased before each table read, so the first byte read is at index 4 -
            // 4 * scale.
            var position = 3 - scale * 4
            val length = count * 2 + 1
            val bytes = ByteArray(length)
            var index: Int
            // With a null table the start value is raised by the length; only a one-byte result
            // avoids the !! read below.
            if (source == null) {
                value += length
                index = 0
            } else {
                index = 0
            }
            while (true) {
                val next = index + 1
                bytes[index] = value.toByte()
                position++
                if (next == length) {
                    // Each byte becomes one Latin-1 character
                    return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // Each following byte is the previous value plus the next table entry.
                value += source!![position]
                index = next
            }
        }

        /**
         * Two-pass decoder: the first loop turns each input char into a Long through a reflective
         * call and masks it with charKey, the second keeps the low 16 bits of each Long as a char;
         * the String goes to out[0].
         */
        private fun decodeChars(encoded: String?, key: Int, out: Array<Any?>) {
            val chars = encoded?.toCharArray()
            val state = DecodeState()
            state.key = key
            // encoded must be non-null; null throws NullPointerException here, and an empty string
            // skips both loops and writes an empty result.
            val length = chars!!.size
            val longs = LongArray(length)
            state.index = 0
            while (true) {
                val index = state.index
                if (index >= chars.size) {
                    val result = CharArray(length)
                    state.index = 0
                    while (true) {
                        val position = state.index
                        if (position >= chars.size) {
                            val text = String(result)
                            decodeCounterB = (decodeCounterA + 87) % 128
                            out[0] = text
                            return
                        }
                        val i = decodeCounterA + 123
                        decodeCounterB = i % 128
                        if (i % 2 == 0) {
                            // toInt().toChar() keeps only the low 16 bits, so for example 0x10041
                            // becomes the char 0x0041.
                            result[position] = longs[position].toInt().toChar()
                            try {
                                val args = arrayOf<Any?>(state, state)
                                val cache = ReflectionCache.methods
                                var method = cache[2088093917]
                                if (method == null) {
                                    val first = 43 - (ViewConfiguration.getTapTimeout() shr 16)
                                    val second = TextUtils.indexOf("", '0', 0) + 512
                                    val maxVolume = AudioTrack.getMaxVolume()
                                    method = (ReflectionCache.loadClass(first, second,
                                            ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar())
                                            as Class<*>).getMethod("", Any::class.java, Any::class.java)
                                    cache[2088093917] = method
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            throw NullPointerException()
                        }
                        // Both passes depend on the reflective call below to advance state.index;
                        // nothing else in either loop changes it.
                        result[position] = longs[position].toInt().toChar()
                        try {
                            val args = arrayOf<Any?>(state, state)
                            val cache = ReflectionCache.methods
                            var method = cache[2088093917]
                            if (method == null) {
                                method = (ReflectionCache.loadClass((ViewConfiguration.getScrollBarSize() shr 8) + 43,
                                        511 - (ViewConfiguration.getTouchSlop() shr 8),
                                        (ViewConfiguration.getPressedStateDuration() shr 16).toChar()) as Class<*>)
                                        .getMethod("", Any::class.java, Any::class.java)
                                cache[2088093917] = method
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                // state.key was set before this first reflective call, so every call in the first
                // pass sees the key.
                val c = chars[index]
                val cache = ReflectionCache.methods
                val decoded: Long
                try {
                    val args = arrayOf<Any?>(c.code, state, state)
                    var method = cache[-1370889598]
                    if (method == null) {
                        val type = ReflectionCache.loadClass((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 50,
                                1768 - TextUtils.lastIndexOf("", '0'),
                                (33072 - TextUtils.indexOf("", '0', 0)).toChar()) as Class<*>
                        val b1: Byte = 0
                        val b2: Byte = b1
                        method = type.getMethod(decodeName(b1, b2.toShort(), (b2 + 3).toByte().toShort()),
                                Integer.TYPE, Any::class.java, Any::class.java)
                        cache[-1370889598] = method
                    }
                    decoded = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The mask is the same for every character, so each Long differs from the
                // reflective result only by one fixed XOR.
                longs[index] = decoded xor (charKey xor 0xa4b0dcbed47b30f8uL.toLong())
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = cache[2088093917]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(43 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                Color.alpha(0) + 511,
                                (ImageFormat.getBitsPerPixel(0) + 1).toChar()) as Class<*>)
                                .getMethod("", Any::class.java, Any::class.java)
                        cache[2088093917] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        /**
         * Keystream decoder: copies the seed and key, perturbs them with mask and shift, then for
         * each data char derives two indices from state, mixes key and seed, and XORs the result
         * with the data char and the stream keys; the String goes to out[0].
         */
        private fun decodeStream(seedText: String?, shift: Int, mask: Char, keyText: String?, data: String?, out: Array<Any?>) {
            var i1 = decodeCounterA
            val i2 = i1 + 81
            decodeCounterB = i2 % 128
            val rawData: CharArray?
            if (i2 % 2 == 0) {
                22 / 0
                if (data == null) {
                    rawData = null
                } else {
                    i1 += 87
                    decodeCounterB = i1 % 128
                    rawData = data.toCharArray()
                }
            } else if (data == null) {
                rawData = null
            } else {
                i1 += 87
                decodeCounterB = i1 % 128
                rawData = data.toCharArray()
            }
            val chars = rawData
            val rawKey: CharArray?
            if (keyText != null) {
                decodeCounterA = (decodeCounterB + 75) % 128
                rawKey = keyText.toCharArray()
            } else {
                rawKey = null
            }
            val keyChars = rawKey
            val seedChars = seedText?.toCharArray()
            val state = CipherState()
            // seedText, keyText and data must all be non-null; any null throws
            // NullPointerException at the !! reads.
            val seedLength = seedChars!!.size
            val seed = CharArray(seedLength)
            val keyLength = keyChars!!.size
            val key = CharArray(keyLength)
            System.arraycopy(seedChars, 0, seed, 0, seedLength)
            System.arraycopy(keyChars, 0, key, 0, keyLength)
            // seed needs at least one char and key at least three, or these writes throw
            // ArrayIndexOutOfBoundsException.
            seed[0] = (seed[0].code xor mask.code).toChar()
            // shift.toChar() keeps only its low 16 bits and the sum wraps modulo 65536: a shift of
            // -1 becomes 65535, so key[2] drops by one, turning 98 into 97.
            key[2] = (key[2].code + shift.toChar().code).toChar()
            val length = chars!!.size
            val result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val cache = ReflectionCache.methods
                val first: Int
                val second: Int
                try {
                    val args = arrayOf<Any?>(state)
                    var method = cache[-1961971902]
                    if (method == null) {
                        val type = ReflectionCache.loadClass(40 - Process.getGidForName(""),
                                1522 - KeyEvent.getModifierMetaStateMask().toByte(),
                                (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()) as Class<*>
                        val b1: Byte = 0
                        val b2: Byte = b1
                        method = type.getMethod(decodeName(b1, b2.toShort(), (b2.toInt() or 6).toByte().toShort()),
                                Any::class.java)
                        cache[-1961971902] = method
                    }
                    // first and second come from reflective calls on state and are used directly
                    // as indices into key and seed, so they must stay within those arrays.
                    first = (method as Method).invoke(null, *args) as Int
                    val args2 = arrayOf<Any?>(state)
                    var method2 = cache[1494927494]
                    if (method2 == null) {
                        val classIndex = 43 - Drawable.resolveOpacity(0, 0)
                        val classOffset = 425 - KeyEvent.getDeadChar(0, 0)
                        val complex = TypedValue.complexToFloat(0)
                        method2 = (ReflectionCache.loadClass(classIndex, classOffset,
                                (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1).toChar()) as Class<*>)
                                .getMethod("", Any::class.java)
                        cache[1494927494] = method2
                    }
                    second = (method2 as Method).invoke(null, *args2) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // seed is read at index mod 4, so seed needs four chars once data has four or
                // more; the product fits in an Int, since 65535 * 32718 = 2,144,174,130.
                val product = seed[state.index % 4].code * 32718
                val keyChar = key[first]
                try {
                    val args = arrayOf<Any?>(state, product, keyChar.code)
                    var method = cache[-867019725]
                    if (method == null) {
                        val type = ReflectionCache.loadClass(40 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                TextUtils.indexOf("", "", 0, 0) + 2772,
                                (ViewConfiguration.getPressedStateDuration() shr 16).toChar()) as Class<*>
                        val b1: Byte = 0
                        val b2: Byte = b1
                        val name = decodeName(b1, b2.toShort(), b2.toShort())
                        val types = arrayOfNulls<Class<*>>(3)
                        types[0] = Any::class.java
                        types[1] = Integer.TYPE
                        types[2] = types[1]
                        method = type.getMethod(name, *types)
                        cache[-867019725] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val product2 = seed[second].code * 32718
                val keyChar2 = key[first]
                val mixed: Char
                try {
                    val args = arrayOf<Any?>(product2, keyChar2.code)
                    var method = cache[-1209395465]
                    if (method == null) {
                        val type = ReflectionCache.loadClass(43 - TextUtils.indexOf("", '0', 0, 0),
                                1302 - TextUtils.getOffsetAfter("", 0),
                                ExpandableListView.getPackedPositionType(0L).toChar()) as Class<*>
                        val b1: Byte = 0
                        val name = decodeName(b1, b1.toShort(), nameBytes!!.size.toByte().toShort())
                        val types = arrayOfNulls<Class<*>>(2)
                        types[0] = Integer.TYPE
                        types[1] = types[0]
                        method = type.getMethod(name, *types)
                        cache[-1209395465] = method
                    }
                    // The mixed char replaces key[second], so later positions read a key that
                    // changes as decoding proceeds.
                    mixed = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                key[second] = mixed
                // seed[second] takes state.value, which the reflective call above is expected to
                // have set; it feeds the output character below.
                seed[second] = state.value
                val current = seed[second]
                val position = state.index
                // Only the low 16 bits survive the final toInt().toChar(), so each output char is
                // the low half of seed[second] XOR the data char XOR a key term that is the same
                // for every position.
                result[position] = (current.code.toLong() xor chars[position].code.toLong() xor
                        (streamKeyLong xor 0xa5521f15500ff2f2uL.toLong()) xor
                        (streamKeyInt.toLong() xor 0xa5521f15500ff2f2uL.toLong()).toInt().toLong() xor
                        (streamKeyChar.code.toLong() xor 0xa5521f15500ff2f2uL.toLong()).toInt().toChar().code.toLong())
                        .toInt().toChar()
                // Unlike decodeChars, this loop advances state.index itself instead of through a
                // reflective call.
                state.index = position + 1
            }
            val text = String(result)
            val i3 = decodeCounterB + 111
            decodeCounterA = i3 % 128
            if (i3 % 2 != 0) {
                throw NullPointerException()
            }
            // The text is written to out[0] only after the whole data string is processed; callers
            // read it from there.
            out[0] = text
        }
    }
}
