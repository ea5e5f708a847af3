/*
 * Shows a biometric prompt bound to a crypto object and routes its outcome to a prompt view model
 * and a behavior tracker. showPrompt resolves the view model through the component locator, reads
 * the title and description from the fragment arguments, and passes them to showBiometricPrompt,
 * which builds the prompt and runs it on the main executor. The inner callback tracks each
 * outcome. Errors return through onError, and successes pass through sendBehavior into
 * onAuthenticationResult, which finishes the view model. onResume and onRetryEvent decide when the
 * prompt is shown again, using the pending-action and authentication-in-progress checks the
 * fragment inherits.
 */
package com.lannono.sdk.internal

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import resources.XString
import com.lannono.arocontroller.authentication.model.MechanismType
import com.lannono.datacollector.behavior.SourceUi
import com.lannono.sdk.authentication.AuthUiData
import com.lannono.sdk.authentication.ExternalAuthFragment
import com.lannono.sdk.common.domain.bus.ErrorEvent
import java.util.concurrent.Executor

internal class BiometricAuthFragment :
        ExternalAuthFragment(),
        AuthCallback {

    /**
     * Assigned only in onAuthenticationSucceeded, just before the sendBehavior block reads it.
     * Reading it before that assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var authCallback: AuthCallback
    /**
     * Stays null until resolvePromptViewModel finds a PromptFactory, so every path that reports or
     * finishes checks it first.
     */
    private var promptViewModel: PromptViewModel? = null
    private val authMetadata: AuthMetadata = SdkComponents.instance().authMetadata()

    // Looked up indirectly through the component locator.
    private val deviceInfo: DeviceInfo = arrayOfNulls<Any>(1).let { args ->
        args[0] = SdkComponents.instance()
        SdkComponents.dispatch(args, -658253551, 658253560, System.identityHashCode(args[0])) as DeviceInfo
    }
    private val behaviorTracker: BehaviorTracker = run {
        SdkComponents.instance()
        SdkComponents.behaviorTracker()
    }
    /**
     * Re-attached to the view model before each error or finish, so the listener set most recently
     * gets the outcome. It is also told when the prompt appears.
     */
    var promptListener: PromptViewModel.PromptListener? = null

    private fun observePromptShown() {
        // The fragment is the lifecycle owner, so the observer stops when the fragment is
        // destroyed.
        PromptViewModel.promptShown.observe(this) {
            if (it == true) {
                // Resets the flag so only a later true triggers onPromptShown again. The false
                // arrives through a post and is ignored by the check above.
                PromptViewModel.promptShown.postValue(false)
                promptListener?.onPromptShown()
            }
        }
    }

    override fun onError(errorCode: Int, errString: String) {
        // Errors are reported only while the fragment is at least resumed. An error arriving while
        // it is paused or stopped is dropped.
        if (promptViewModel != null && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            promptViewModel?.apply {
                attachListener(promptListener)
                reportError(errorCode, errString)
            }
        }
    }

    private fun trackEvent(message: String) {
        behaviorTracker.track(BehaviorEvent(8017, message))
    }

    fun showPrompt() {
        dismissRejectOptions()
        // The view model is resolved before the isAdded check, so a detached fragment still
        // updates it but shows no prompt.
        resolvePromptViewModel()
        if (!isAdded) return
        // Missing arguments or a missing bundle give null, which makes both text getters fall back
        // to their string resources.
        val uiData = if (arguments != null) arguments?.getBundle("CALLSIGN_UI_DATA_KEY") else null
        val title = getTitleText(uiData)
        val description = getDescriptionText(uiData)
        observePromptShown()
        if (promptViewModel != null) {
            showBiometricPrompt(
                    title,
                    getString(XString.negative_button_text),
                    description,
                    activity,
                    this,
                    promptViewModel?.cryptoObject()
            )
        }
    }

    @SuppressLint("MissingPermission")
    override fun onAuthenticationResult(result: BiometricPrompt.AuthenticationResult) {
        // Marks authentication in progress. A later onResume then returns early instead of marking
        // the pending action completed.
        markAuthenticationEventInProgress()
        promptViewModel?.apply {
            attachListener(promptListener)
            finish()
        }
    }

    private fun showBiometricPrompt(
            title: String,
            negTitle: String,
            description: String,
            activity: FragmentActivity?,
            authCallback: AuthCallback,
            cryptoObject: BiometricPrompt.CryptoObject?
    ) {
        behaviorTracker.track(BehaviorEvent(8017, "Show biometric prompt started."))
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(formatHtml(title))
                .setSubtitle(formatHtml(negTitle))
                .setNegativeButtonText("Cancel")
                .setDescription(formatHtml(description))
                .build()

        // The main executor delivers all callbacks on the UI thread, where the fragment and view
        // model are touched.
        val executor: Executor = ContextCompat.getMainExecutor(requireActivity())
        val biometricPrompt = BiometricPrompt(
                this,
                executor,
                BiometricAuthCallback(authCallback)
                )

        // With no crypto object, the prompt is never shown and error -1 goes straight to the view
        // model, skipping the resumed check in onError.
        when(cryptoObject) {
            null -> {
                promptViewModel?.apply {
                    attachListener(promptListener)
                    reportError(-1, "Unable to retrieve the key. Crypto object is null")
                }
            }
            else -> biometricPrompt.authenticate(promptInfo, cryptoObject)
        }
    }

    private fun formatHtml(html: String): Spanned {
        return when {
            // The version comes from deviceInfo, not read directly from Build.VERSION.
            // FROM_HTML_MODE_LEGACY exists only from API level N.
            deviceInfo.mCurrentVersion >= Build.VERSION_CODES.N -> {
                Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
            }
            else -> {
                Html.fromHtml(html)
            }
        }
    }

    private fun getDescriptionText(uiData: Bundle?): String {
        val defaultDescription = getString(XString.transaction_description)
        return uiData?.getString("TRANSACTION_DESCRIPTION") ?: defaultDescription
    }

    private fun getTitleText(uiData: Bundle?): String {
        val defaultTitle = getString(XString.transaction_title)
        return uiData?.getString("TRANSACTION_TITLE") ?: defaultTitle
    }

    private fun resolvePromptViewModel() {
        val args = arrayOfNulls<Any>(1)
        args[0] = SdkComponents.instance()
        // Only a PromptFactory in the error details creates a view model. Any other value leaves
        // promptViewModel as it was.
        val callsignError = SdkComponents.dispatch(args, -392157638, 392157652, System.identityHashCode(args[0])) as CallsignError
        val errorDetailsObject = callsignError.errorDetails
        when(errorDetailsObject) {
            is PromptFactory -> {
                promptViewModel = errorDetailsObject.create(this)
                if (null != promptListener && null != promptViewModel) {
                    promptViewModel!!.attachListener(promptListener!!)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // With the pending action completed, the prompt is shown again. With authentication in
        // progress, nothing happens. Otherwise the pending action is marked completed and no
        // prompt is shown.
        when {
            hasPendingActionCompleted() -> return showPrompt()
            isAuthenticationInProgress() -> return
        }
        markPendingActionCompleted()
    }

    override fun onRetryEvent(errorEvent: ErrorEvent?) {
        super.onRetryEvent(errorEvent)
        // Marking the pending action completed first means a later onResume will also re-show the
        // prompt.
        markPendingActionCompleted()
        showPrompt()
    }

    inner class BiometricAuthCallback(
            private val authCallback: AuthCallback
    ) : BiometricPrompt.AuthenticationCallback() {

        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            super.onAuthenticationError(errorCode, errString)
            trackEvent("Biometric authentication failed due to some error.")
            authCallback.onError(errorCode, errString.toString())
        }

        /**
         * Called for an unrecognised biometric. The prompt stays open, so this is only tracked and
         * nothing is reported.
         */
        override fun onAuthenticationFailed() {
            super.onAuthenticationFailed()
            trackEvent("Biometric authentication failed.")
        }

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            super.onAuthenticationSucceeded(result)
            this@BiometricAuthFragment.authCallback = authCallback
            trackEvent("Biometric authentication succeeded.")
            // The result is forwarded from inside the block given to sendBehavior, tagged with the
            // BIO mechanism and the Callsign UI source.
            sendBehavior("bioEvent", MechanismType.BIO, SourceUi.CALLSIGN_UI) {
                this@BiometricAuthFragment.authCallback.onAuthenticationResult(result)
            }
        }
    }

    companion object {

        private val TAG: String? = BiometricAuthFragment::class.java.simpleName

        /**
         * Builds the fragment and stores the UI data, the create flag and the transaction id
         * through addCallsignDataForBiometric.
         */
        @JvmStatic
        fun create(
                bundle: AuthUiData,
                create: Boolean,
                transactionId: TransactionId
        ): BiometricAuthFragment = BiometricAuthFragment().apply {
            addCallsignDataForBiometric(bundle, create, transactionId)
        }

    }

}
