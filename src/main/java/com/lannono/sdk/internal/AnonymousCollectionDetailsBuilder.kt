/*
 * Handles authenticate and bind requirements with biometric prompting and turns the prompt's
 * outcomes into requirement results. authenticate and bind take a request carrying the mechanism's
 * challenge and build a screen from it. The screen is a BiometricAuthFragment made with create, or
 * with newInstance for a bind without strong biometrics, and is handed to displayFragment. The UI
 * then calls attachPrompter, which registers this object as the screen's listener and returns the
 * shared prompter (the locator's BiometricPrompter), so later callbacks come back here. Each callback
 * either cancels or builds a RequirementResultType result and passes it to completeRequirement.
 */
package com.lannono.sdk.internal

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import androidx.annotation.NonNull
import androidx.annotation.RequiresApi
import androidx.biometric.BiometricManager
import com.lannono.arocontroller.authentication.model.AuthenticatorChallengeData
import com.lannono.arocontroller.authentication.model.MechanismMode
import com.lannono.arocontroller.model.RequirementResultType
import com.lannono.arocontroller.model.policy.requirements.RequirementType
import com.lannono.sdk.authentication.AuthUiData

/**
 * Runs authenticate and bind requirements, using the biometric prompt where it can be used.
 */
open class AnonymousCollectionDetailsBuilder @TargetApi(23) constructor(
    @NonNull sdk: CallsignRxSdk, @NonNull context: Context
) :
    BaseAuthController(sdk), BiometricPrompter.Listener {
    private val tag: String = AnonymousCollectionDetailsBuilder::class.java.simpleName

    @NonNull
    private val prompter: BiometricPrompter

    /**
     * The prompter receives the application context rather than the passed context, and this one
     * instance serves every request that the controller shows.
     */
    init {
        SdkComponents.getInstance()
        prompter = SdkComponents.dispatch(
            arrayOf<Any?>(context.applicationContext), 13900940, -13900924, System.currentTimeMillis().toInt()
        ) as BiometricPrompter
    }

    @SuppressLint("MissingPermission")
    @RequiresApi(api = Build.VERSION_CODES.P)
    final override fun authenticate(@NonNull id: AuthRequest) {
        super.authenticate(id)
        val getAuthenticatorChallengeData: EncryptedPayload? = id.mechanism
        // In debuggable builds, or when the application info is unknown, a missing challenge fails fast
        val appInfo: ApplicationInfo? = ApplicationInfoHolder.applicationInfo
        // The null check and AssertionError run only when applicationInfo is unknown or the app is
        // debuggable; in other builds a null challenge reaches the !! below and fails with
        // NullPointerException instead.
        if (appInfo == null || (appInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            if (getAuthenticatorChallengeData == null) {
                throw AssertionError("Required value is null")
            }
        }
        val challenges: List<AuthenticatorChallengeData> = getAuthenticatorChallengeData!!.challenges
        // Any key state other than 1 (strong biometrics and a usable key) is reported as
        // CREDENTIAL_CHANGED without showing a prompt.
        if (prompter.canAuthenticate() != 1) {
            completeRequirement(
                resultBuilder(RequirementResultType.CREDENTIAL_CHANGED).build()
            )
            return
        }
        val currentAppInfo: ApplicationInfo? = ApplicationInfoHolder.applicationInfo
        if (currentAppInfo == null || (currentAppInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            if (id.mechanism == null) {
                throw AssertionError("Required value is null")
            }
        }
        // The challenge's mechanism mode sets the request's primary-behaviour flag, which is
        // passed with the challenges typed as AUTHENTICATE and with the original payload.
        val isPrimaryBehaviour =
            id.mechanism!!.mechanismMode == MechanismMode.PRIMARY_BEHAVIOUR
        displayFragment(
            BiometricAuthFragment.create(
                AuthUiData.fromChallengeData(
                    challenges,
                    RequirementType.AUTHENTICATE
                ),
                isPrimaryBehaviour,
                id
            )
        )
    }

    /**
     * Success ignores the payload and reports SUCCESS through the same forwarding path that
     * failure, unknown outcome and credential change use.
     */
    final override fun performChallenge(@NonNull id: AuthRequest) {
        completeRequirement(
            resultBuilder(RequirementResultType.SUCCESS).build()
        )
    }

    /**
     * Stop and dismiss both end the requirement through finish() instead of producing a result.
     */
    final override fun stop() {
        finish()
    }

    final override fun onSuccess() {
        completeRequirement(
            resultBuilder(RequirementResultType.SUCCESS).build()
        )
    }

    final override fun onUnknownOutcome() {
        completeRequirement(
            resultBuilder(RequirementResultType.COMPLETED_UNKNOWN_OUTCOME).build()
        )
    }

    @SuppressLint("MissingPermission")
    final override fun bind(@NonNull id: AuthRequest) {
        super.bind(id)
        val getAuthenticatorChallengeData: EncryptedPayload? = id.mechanism
        // In debuggable builds, or when the application info is unknown, a missing challenge fails fast
        val appInfo: ApplicationInfo? = ApplicationInfoHolder.applicationInfo
        if (appInfo == null || (appInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            if (getAuthenticatorChallengeData == null) {
                throw AssertionError("Required value is null")
            }
        }
        val challenges: List<AuthenticatorChallengeData> = getAuthenticatorChallengeData!!.challenges
        val biometricManager: BiometricManager =
            BiometricManager.from(prompter.context)
        // A key is generated only when strong biometrics can be used right now; otherwise no key
        // is generated and the bind requirement goes to the fallback UI with the same challenges.
        if (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS) {
            prompter.userInfo.generateKey()
            val currentAppInfo: ApplicationInfo? = ApplicationInfoHolder.applicationInfo
            if (currentAppInfo == null || (currentAppInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                if (id.mechanism == null) {
                    throw AssertionError("Required value is null")
                }
            }
            val isPrimaryBehaviour: MechanismMode? =
                id.mechanism!!.mechanismMode
            val isPrimaryBehaviour1 =
                isPrimaryBehaviour == MechanismMode.PRIMARY_BEHAVIOUR
            displayFragment(
                BiometricAuthFragment.create(
                    AuthUiData.fromChallengeData(
                        challenges,
                        RequirementType.BIND
                    ),
                    isPrimaryBehaviour1,
                    id
                )
            )
            return
        }
        displayFragment(
            BiometricAuthFragment.newInstance(
                AuthUiData.fromChallengeData(challenges, RequirementType.BIND), id
            )
        )
    }

    final override fun onFailure() {
        completeRequirement(
            resultBuilder(RequirementResultType.FAILURE).build()
        )
    }

    final override fun onDismissed() {
        finish()
    }

    final override fun onCredentialChanged() {
        completeRequirement(
            resultBuilder(RequirementResultType.CREDENTIAL_CHANGED).build()
        )
    }

    /**
     * The shown UI calls this method, and setting the listener before returning ensures that the
     * prompt's outcome is delivered to this controller's callbacks.
     */
    @NonNull
    fun attachPrompter(@NonNull start: BiometricAuthFragment): BiometricPrompter {
        val appInfo: ApplicationInfo? = ApplicationInfoHolder.applicationInfo
        if (appInfo == null || (appInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            if (prompter == null) {
                throw AssertionError("Required value is null")
            }
        }
        start.listener = this
        return prompter
    }
}
