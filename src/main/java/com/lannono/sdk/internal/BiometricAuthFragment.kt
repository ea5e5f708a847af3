/*
 * Inflates the fragmentBiometric layout and, whenever the fragment starts or a retry event
 * arrives, launches the same work on lifecycleScope: a 50 ms wait, then a "bioEvent" behavior sent
 * through sendBehavior. The block closes an anonymous collection with a NOT_POSSIBLE result, or
 * otherwise, with no such authenticator running, closes the screen. Both paths share one
 * fragment-scoped CollectorsViewModel. On resume, with no action pending, showPrompt shows the
 * biometric prompt on the key's crypto object from the running authenticator's prompter
 * (attachPrompter); the prompt's outcomes go through the prompter to the authenticator.
 */
package com.lannono.sdk.internal

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import callsign.api.LayoutIds
import callsign.api.StringIds
import com.lannono.arocontroller.authentication.model.MechanismType
import com.lannono.arocontroller.model.RequirementResultType
import com.lannono.datacollector.behavior.SourceUi
import com.lannono.sdk.authentication.AuthUiData
import com.lannono.sdk.authentication.ExternalAuthFragment
import com.lannono.sdk.common.domain.bus.ErrorEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.Executor

class BiometricAuthFragment : ExternalAuthFragment(), BiometricResultListener {

    companion object {
        @JvmStatic
        fun newInstance(authUiData: AuthUiData, uuid: AuthRequest): BiometricAuthFragment =
            create(authUiData, false, uuid)

        /**
         * Attaches the UI data, keyguard flag and transaction id before the fragment is returned;
         * newInstance always passes false for the flag.
         */
        fun create(
            authUiData: AuthUiData,
            isKeyguardAvaliable: Boolean,
            uuid: AuthRequest
        ): BiometricAuthFragment =
            BiometricAuthFragment().apply {
                addCallsignData(authUiData, isKeyguardAvaliable, uuid)
            }
    }

    /**
     * Created lazily and scoped to this fragment, so onStart and onRetryEvent read the same
     * instance.
     */
    private val collectors by viewModels<CollectorsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(LayoutIds.fragmentBiometric, container, false)

    /**
     * The errorEvent argument is never read, so a retry repeats exactly what onStart does.
     */
    override fun onRetryEvent(errorEvent: ErrorEvent?) {
        lifecycleScope.launch {
            // Suspends without blocking the main thread; if the lifecycle is destroyed during the
            // wait, lifecycleScope cancels the coroutine and nothing is sent.
            delay(50)

            sendBehavior(
                "bioEvent",
                MechanismType.BIO,
                SourceUi.CALLSIGN_UI
            ) {
                val viewModel = collectors
                val contents = viewModel.callsignError.currentAuthenticator
                // An anonymous builder is closed at once as not possible; without one the screen
                // is closed.
                if (contents is AnonymousCollectionDetailsBuilder) {
                    contents.completeRequirement(
                        contents.resultBuilder(RequirementResultType.NOT_POSSIBLE).build()
                    )
                } else {
                    viewModel.callsignError.finish()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()

        lifecycleScope.launch {
            delay(50)
            sendBehavior(
                "bioEvent",
                MechanismType.BIO,
                SourceUi.CALLSIGN_UI
            ) {
                val viewModel = collectors
                val contents = viewModel.callsignError.currentAuthenticator
                if (contents is AnonymousCollectionDetailsBuilder) {
                    contents.completeRequirement(
                        contents.resultBuilder(RequirementResultType.NOT_POSSIBLE).build()
                    )
                } else {
                    viewModel.callsignError.finish()
                }
            }
        }
    }

    /**
     * The authenticator the prompt's outcomes go to, set by AnonymousCollectionDetailsBuilder.attachPrompter.
     * Re-attached to the prompter before each error or finish, so the listener set most recently
     * gets the outcome. It is also told of a lockout.
     */
    var listener: BiometricPrompter.Listener? = null

    /**
     * Assigned only in onAuthenticationSucceeded, just before the sendBehavior block reads it.
     * Reading it before that assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var authCallback: BiometricResultListener
    /**
     * The prompter (BiometricPrompter); stays null until resolvePromptViewModel finds the biometric
     * authenticator, so every path that reports or finishes checks it first.
     */
    private var promptViewModel: BiometricPrompter? = null

    // Looked up indirectly through the component locator.
    private val deviceInfo: ExternalAuthFragmentFactory = arrayOfNulls<Any>(1).let { args ->
        args[0] = SdkComponents.getInstance()
        SdkComponents.dispatch(args, -658253551, 658253560, System.identityHashCode(args[0])) as ExternalAuthFragmentFactory
    }

    private fun observePromptShown() {
        // The fragment is the lifecycle owner, so the observer stops when the fragment is
        // destroyed.
        BiometricAuthenticator.lockedOut.removeObservers(this)
        BiometricAuthenticator.lockedOut.observe(this) {
            if (it == true) {
                // Resets the flag so only a later true triggers onUnknownOutcome again. The false
                // arrives through a post and is ignored by the check above.
                BiometricAuthenticator.lockedOut.postValue(false)
                listener?.onUnknownOutcome()
            }
        }
    }

    override fun onAuthError(errorCode: Int, error: String) {
        // Errors are reported only while the fragment is at least resumed. An error arriving while
        // it is paused or stopped is dropped.
        if (promptViewModel != null && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            promptViewModel?.apply {
                setCallback(listener)
                onAuthError(errorCode, error)
            }
        }
    }

    private fun trackEvent(message: String) {
        PendingRequest.instance.addItem(BehaviorEvent(8017, message))
    }

    fun showPrompt() {
        dismissRejectOptions()
        // The prompter is resolved before the isAdded check, so a detached fragment still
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
                    getString(StringIds.biometricNegativeButton),
                    description,
                    activity,
                    this,
                    promptViewModel?.cryptoObject
            )
        }
    }

    @SuppressLint("MissingPermission")
    override fun onAuthSucceeded(result: BiometricPrompt.AuthenticationResult) {
        // Marks authentication in progress. A later onResume then returns early instead of marking
        // the pending action completed.
        markAuthenticationEventInProgress()
        promptViewModel?.apply {
            setCallback(listener)
            authenticate()
        }
    }

    private fun showBiometricPrompt(
            title: String,
            negTitle: String,
            description: String,
            activity: FragmentActivity?,
            authCallback: BiometricResultListener,
            cryptoObject: BiometricPrompt.CryptoObject?
    ) {
        trackEvent("Show biometric prompt started.")
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(formatHtml(title))
                .setNegativeButtonText(formatHtml(negTitle))
                .setDescription(formatHtml(description))
                .build()

        // The main executor delivers all callbacks on the UI thread, where the fragment and
        // prompter are touched.
        val executor: Executor = ContextCompat.getMainExecutor(requireActivity())
        val biometricPrompt = BiometricPrompt(
                this,
                executor,
                BiometricAuthCallback(authCallback)
                )

        // With no crypto object, the prompt is never shown and error -1 goes straight to the
        // prompter, skipping the resumed check in onAuthError.
        when(cryptoObject) {
            null -> {
                promptViewModel?.apply {
                    setCallback(listener)
                    onAuthError(-1, "Unable to retrieve the key. Crypto object is null")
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
        val defaultDescription = getString(StringIds.transactionDescription)
        return uiData?.getString("TRANSACTION_DESCRIPTION") ?: defaultDescription
    }

    private fun getTitleText(uiData: Bundle?): String {
        val defaultTitle = getString(StringIds.transactionTitle)
        return uiData?.getString("TRANSACTION_TITLE") ?: defaultTitle
    }

    private fun resolvePromptViewModel() {
        val args = arrayOfNulls<Any>(1)
        args[0] = SdkComponents.getInstance()
        // Only the biometric authenticator as the running one gives a prompter. Any other value
        // leaves promptViewModel as it was.
        val callsignError = SdkComponents.dispatch(args, -392157638, 392157652, System.identityHashCode(args[0])) as CallsignError
        val errorDetailsObject = callsignError.currentAuthenticator
        when(errorDetailsObject) {
            is AnonymousCollectionDetailsBuilder -> {
                promptViewModel = errorDetailsObject.attachPrompter(this)
                if (null != listener && null != promptViewModel) {
                    promptViewModel!!.setCallback(listener!!)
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

    inner class BiometricAuthCallback(
            private val authCallback: BiometricResultListener
    ) : BiometricPrompt.AuthenticationCallback() {

        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            super.onAuthenticationError(errorCode, errString)
            trackEvent("Biometric authentication failed due to some error.")
            authCallback.onAuthError(errorCode, errString.toString())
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
                this@BiometricAuthFragment.authCallback.onAuthSucceeded(result)
            }
        }
    }
}
