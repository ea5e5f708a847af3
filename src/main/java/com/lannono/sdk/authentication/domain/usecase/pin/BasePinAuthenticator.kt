/*
 * Base for PIN authenticators: authenticate reads the request's mechanism data, checks whether its
 * mechanism mode is PRIMARY_BEHAVIOUR, and passes that flag, the request and a subclass-built
 * UiConfiguration to PinFragment.newInstance, whose screen is displayed. Subclasses supply
 * createPinUi and onAuthStateReady (the entered digits), and may override reset and verify, which
 * maps the entered digits to a PinVerificationResult.
 */
package com.lannono.sdk.authentication.domain.usecase.pin

import android.content.pm.ApplicationInfo
import androidx.annotation.CallSuper
import com.lannono.arocontroller.authentication.model.MechanismMode
import com.lannono.sdk.internal.ApplicationInfoHolder
import com.lannono.sdk.internal.AuthRequest
import com.lannono.sdk.internal.AuthenticatorHost
import com.lannono.sdk.internal.BaseAuthController
import com.lannono.sdk.internal.CallsignRxSdk
import com.lannono.sdk.internal.OtpBuffer
import com.lannono.sdk.internal.PinFragment
import com.lannono.sdk.internal.UiConfiguration

abstract class BasePinAuthenticator (sdk: CallsignRxSdk)
    : BaseAuthController(sdk){

    fun authenticate(
        fragment: AuthenticatorHost,
        id: AuthRequest) {

        val challengeData = id.mechanism
        // With applicationInfo null the else branch runs; on either branch a null challengeData
        // throws, as a NullPointerException from !! or as an AssertionError.
        val adb = ApplicationInfoHolder.applicationInfo
        // Non-debuggable builds skip the null assertion on the challenge data
        if(adb != null && adb.flags and ApplicationInfo.FLAG_DEBUGGABLE == 0){
            displayFragment(PinFragment.newInstance(createPinUi(fragment,id),
                challengeData!!.mechanismMode == MechanismMode.PRIMARY_BEHAVIOUR, id))
        }
        else{
            challengeData?: throw AssertionError("Required value is null")
            displayFragment(PinFragment.newInstance(createPinUi(fragment, id),
                challengeData.mechanismMode == MechanismMode.PRIMARY_BEHAVIOUR, id))
        }
    }

    abstract fun createPinUi(fragment: AuthenticatorHost,
                             id: AuthRequest): UiConfiguration

    abstract fun onAuthStateReady(
        authState: OtpBuffer,
        primaryBehaviourRun: Boolean)

    open fun reset(){}

    /**
     * Verification gives a result with the status.
     *
     * @return A result with the status.
     */
    @CallSuper
    open fun verify(authState: OtpBuffer,
                   primaryBehaviourRun: Boolean) : PinVerificationResult {
        // The base check reads only isFull and ignores primaryBehaviourRun, so it returns
        // only VERIFIED or PIN_INCORRECT; the other values are never produced here, and overrides
        // must call super because of @CallSuper.
        return if( !authState.isFull() ){
            PinVerificationResult.PIN_INCORRECT
        } else{
            PinVerificationResult.VERIFIED
        }
    }

    enum class PinVerificationResult{
        VERIFIED,
        PIN_INCORRECT,
        PIN_CONSECUTIVE_DIGITS,
        PIN_IDENTICAL_DIGITS,
        PIN_NON_MATCHING,
        OTP_INCORRECT,
        UNEXPECTED_ERROR,
        NETWORK_ERROR
    }
}
